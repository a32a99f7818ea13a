package jce.southpole.cnst;

/// 根据包名列表获取应用

public interface GET_PUBLIC_APP_BY_PKGNAMELIST {

    /// 根据包名列表获取应用

    public static final String value = "getPublicAppByPkgNameList";
}
