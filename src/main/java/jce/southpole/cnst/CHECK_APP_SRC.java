package jce.southpole.cnst;

/// 校验应用来源

public interface CHECK_APP_SRC {

    /// 校验应用来源

    public static final String value = "checkAppSrc";
}
