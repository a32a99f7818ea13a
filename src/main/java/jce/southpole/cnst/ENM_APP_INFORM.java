package jce.southpole.cnst;

/// 上报应用信息

public interface ENM_APP_INFORM {

    /// 上报应用信息

    public static final String value = "appInform";
}
