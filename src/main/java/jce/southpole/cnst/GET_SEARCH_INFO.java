package jce.southpole.cnst;

/// 搜索用接口

public interface GET_SEARCH_INFO {

    /// 搜索用接口

    public static final String value = "getSearchInfo";
}
