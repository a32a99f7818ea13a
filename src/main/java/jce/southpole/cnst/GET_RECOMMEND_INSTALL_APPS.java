package jce.southpole.cnst;

/// 推荐安装应用

public interface GET_RECOMMEND_INSTALL_APPS {

    /// 推荐安装应用

    public static final String value = "getRecommendInstallApps";
}
