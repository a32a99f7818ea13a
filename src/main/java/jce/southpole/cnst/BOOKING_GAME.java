package jce.southpole.cnst;

/// 预约游戏

public interface BOOKING_GAME {

    /// 预约游戏

    public static final String value = "bookingGame";
}
