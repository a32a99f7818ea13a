package jce.southpole.cnst;

/// 获取应用顶级分类

public interface GET_APP_TOP_CATEGORY {

    /// 获取应用顶级分类

    public static final String value = "getAppTopCategory";
}
