package jce.southpole.cnst;

/// 无效手机号

public interface EC_INVALID_PHONE {

    /// 无效手机号

    public static final int value = 405;
}
