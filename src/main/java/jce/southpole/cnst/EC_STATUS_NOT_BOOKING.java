package jce.southpole.cnst;

/// 对应的记录状态非预约中

public interface EC_STATUS_NOT_BOOKING {

    /// 对应的记录状态非预约中

    public static final int value = 203;
}
