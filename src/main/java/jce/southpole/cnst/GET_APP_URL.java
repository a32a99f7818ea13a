package jce.southpole.cnst;

/// 获取应用下载地址

public interface GET_APP_URL {

    /// 获取应用下载地址

    public static final String value = "getAppUrl";
}
