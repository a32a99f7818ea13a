package jce.southpole.cnst;

/// 获取待替换的 url

public interface GET_REPLACE_URL {

    /// 获取待替换的 url

    public static final String value = "getReplaceUrl";
}
