package jce.southpole.cnst;

/// 获取所有分类信息

public interface GET_ALL_CATEGORY {

    /// 获取所有分类信息

    public static final String value = "getAllCategory";
}
