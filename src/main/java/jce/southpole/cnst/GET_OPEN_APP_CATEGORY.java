package jce.southpole.cnst;

/// 获取开放应用分类

public interface GET_OPEN_APP_CATEGORY {

    /// 获取开放应用分类

    public static final String value = "getOpenAppCategory";
}
