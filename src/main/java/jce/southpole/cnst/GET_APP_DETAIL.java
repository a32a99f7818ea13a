package jce.southpole.cnst;

/// 获取应用详情

public interface GET_APP_DETAIL {

    /// 获取应用详情

    public static final String value = "getAppDetail";
}
