package jce.southpole.cnst;

/// 获取预下载应用详情

public interface GET_PRE_DOWNLOAD_APP_DETAILS {

    /// 获取预下载应用详情

    public static final String value = "getPreDownloadAppDetails";
}
