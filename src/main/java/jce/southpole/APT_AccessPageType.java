package jce.southpole;

import java.io.Serializable;

/**
 * 请求来源页定义
 */
public final class APT_AccessPageType implements Serializable
{

    /**
     * 首页
     */
    public static final int _APT_HOME_PAGE = 1;

    /**
     * 软件页面
     */
    public static final int _APT_SOFTWARE_PAGE = 2;

    /**
     * 游戏页面
     */
    public static final int _APT_GAME_PAGE = 3;

    /**
     * 新游频道页
     */
    public static final int _APT_NEW_GAME = 4;

}
