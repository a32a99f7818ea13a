/*
 * Int constants for wallpaper operations: ADD is 1, UPDATE is 2 and DEL is 3.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmWallpaperOp implements Serializable {
    public static final int _ENM_WALLPAPER_OP_ADD = 1;
    public static final int _ENM_WALLPAPER_OP_UPDATE = 2;
    public static final int _ENM_WALLPAPER_OP_DEL = 3;

    public EnmWallpaperOp() {
    }
}
