package jce.southpole.cnst;

/// 不存在的预约游戏

public interface EC_NOT_FOUND_BOOKING_GAME {

    /// 不存在的预约游戏

    public static final int value = 202;
}
