package jce.southpole.cnst;

/// 获取搜索建议词

public interface GET_SUGGEST_WORDS {

    /// 获取搜索建议词

    public static final String value = "getSuggestWords";
}
