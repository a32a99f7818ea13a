package jce.southpole.cnst;

/// 游戏预约拉取游戏列表

public interface GET_BOOKING_GAME_PUBLIC {

    /// 游戏预约拉取游戏列表

    public static final String value = "getBookingGamePublic";
}
