/*
 * Pairs one WallpaperCategoryData at tag 0 with a list of WallpaperUpdateData at tag 1. It is
 * itself the element type of the tag 0 list in WallpaperAllUpdateData. readFrom decodes both
 * fields through static prototypes, and writeTo encodes whichever of the two is non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package jce.southpole:
//            WallpaperCategoryData, WallpaperUpdateData

public final class WallpaperCategoryUpdateData extends JceStruct
{

    public WallpaperCategoryUpdateData()
    {
        categoryData = null;
        wallpaperUpdateList = null;
    }

    public WallpaperCategoryUpdateData(WallpaperCategoryData categoryData, ArrayList<WallpaperUpdateData> wallpaperUpdateList)
    {
        this.categoryData = null;
        this.wallpaperUpdateList = null;
        this.categoryData = categoryData;
        this.wallpaperUpdateList = wallpaperUpdateList;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // cache_categoryData is a shared default instance handed to read as the type template for
        // the nested struct.
        categoryData = (WallpaperCategoryData)inputStream.read(cache_categoryData, 0, false);
        wallpaperUpdateList = (ArrayList)inputStream.read(cache_wallpaperUpdateList, 1, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        if(categoryData != null)
            outputStream.write(categoryData, 0);
        if(wallpaperUpdateList != null)
            outputStream.write(wallpaperUpdateList, 1);
    }

    static WallpaperCategoryData cache_categoryData = new WallpaperCategoryData();
    static ArrayList<WallpaperUpdateData> cache_wallpaperUpdateList = new ArrayList<>();
    public WallpaperCategoryData categoryData;
    public ArrayList<WallpaperUpdateData> wallpaperUpdateList;

    /**
     * The list template needs one element so the element type is known during decoding.
     */
    static 
    {
        WallpaperUpdateData sampleData = new WallpaperUpdateData();
        cache_wallpaperUpdateList.add(sampleData);
    }
}
