package jce.southpole.cnst;

/// 获取在线壁纸

public interface GET_ONLINE_WALLPAPER {

    /// 获取在线壁纸

    public static final String value = "getOnlineWallpaper";
}
