package jce.southpole.cnst;

/// 搜索引擎相关接口

public interface GET_SEARCH_ENGINE {

    /// 搜索引擎相关接口

    public static final String value = "getSearchEngine";
}
