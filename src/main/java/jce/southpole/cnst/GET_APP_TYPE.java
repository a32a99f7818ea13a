package jce.southpole.cnst;

/// 获取应用类型

public interface GET_APP_TYPE {

    /// 获取应用类型

    public static final String value = "getAppType";
}
