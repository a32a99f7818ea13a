package jce.southpole;

import java.io.Serializable;

/**
 * 跳转类型
 */
public final class AJT_AppJumpType implements Serializable
{

    /**
     * 原生跳转
     */
    public static final int _AJT_JUMP_NORMAL = 1;

    /**
     * html5跳转
     */
    public static final int _AJT_JUMP_HTML5 = 2;

}
