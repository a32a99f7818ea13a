package jce.southpole.cnst;

/// 无效的 IMEI

public interface EC_INVALID_IMEI {

    /// 无效的 IMEI

    public static final int value = 2;
}
