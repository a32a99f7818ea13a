package jce.southpole.cnst;

/// 拉取必备应用列表

public interface GET_ESSENTIAL_APP {

    /// 拉取必备应用列表

    public static final String value = "getEssentialApp";
}
