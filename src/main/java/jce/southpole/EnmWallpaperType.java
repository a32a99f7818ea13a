/*
 * Int constants for wallpaper types: STATIC is 1 and DYNAMIC is 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmWallpaperType implements Serializable {
    public static final int _ENM_WALLPAPER_TYPE_STATIC = 1;
    public static final int _ENM_WALLPAPER_TYPE_DYNAMIC = 2;

    public EnmWallpaperType() {
    }
}
