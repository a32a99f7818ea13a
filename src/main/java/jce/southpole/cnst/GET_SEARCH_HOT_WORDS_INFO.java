package jce.southpole.cnst;

/// 获取搜索热词

public interface GET_SEARCH_HOT_WORDS_INFO {

    /// 获取搜索热词

    public static final String value = "getSearchHotWordsInfo";
}
