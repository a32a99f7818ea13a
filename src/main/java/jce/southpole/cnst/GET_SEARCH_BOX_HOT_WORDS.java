package jce.southpole.cnst;

/// 获取搜索框热词

public interface GET_SEARCH_BOX_HOT_WORDS {

    /// 获取搜索框热词

    public static final String value = "getSearchBoxHotWords";
}
