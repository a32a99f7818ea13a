package jce.southpole.cnst;

/// 获取应用信息

public interface GET_TENCENT_APP_INFO {

    /// 获取应用信息

    public static final String value = "getTencentAppInfo";
}
