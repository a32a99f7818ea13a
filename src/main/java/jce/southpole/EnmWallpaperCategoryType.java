/*
 * Int constants for wallpaper category types: PICTORIAL is 1 and WALLPAPER is 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmWallpaperCategoryType implements Serializable {
    public static final int _ENM_WALLPAPER_CATEGORY_TYPE_PICTORIAL = 1;
    public static final int _ENM_WALLPAPER_CATEGORY_TYPE_WALLPAPER = 2;

    public EnmWallpaperCategoryType() {
    }
}
