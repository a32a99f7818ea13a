package jce.southpole.cnst;

/// 根据categoryId获取 app 信息

public interface GET_APP_INFO_BY_CATEGORY {

    /// 根据categoryId获取 app 信息

    public static final String value = "getAppInfoByCategory";
}
