package jce.southpole.cnst;

/// 获取应用详情页内容

public interface GET_APP_DETAIL_PAGE_INFO {

    /// 获取应用详情页内容

    public static final String value = "getAppDetailPageInfo";
}
