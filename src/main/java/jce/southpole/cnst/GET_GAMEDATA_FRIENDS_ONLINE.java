package jce.southpole.cnst;

/// 获取在线好友

public interface GET_GAMEDATA_FRIENDS_ONLINE {

    /// 获取在线好友

    public static final String value = "getFriendsOnline";
}
