/*
 * Carries an int categoryId at tag 0, three Strings at tags 1 to 3 and an int type at tag 4, all
 * optional. readFrom and writeTo use matching tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WallpaperCategoryData extends JceStruct
{

    public WallpaperCategoryData()
    {
        categoryId = 0;
        name = "";
        desc = "";
        iconUrl = "";
        type = 0;
    }

    public WallpaperCategoryData(int categoryId, String name, String desc, String iconUrl, int type)
    {
        this.categoryId = 0;
        this.name = "";
        this.desc = "";
        this.iconUrl = "";
        this.type = 0;
        this.categoryId = categoryId;
        this.name = name;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    /**
     * Strings absent from the stream come back null from readString, while absent ints keep their
     * current value.
     */
    public void readFrom(JceInputStream inputStream)
    {
        categoryId = inputStream.read(categoryId, 0, false);
        name = inputStream.readString(1, false);
        desc = inputStream.readString(2, false);
        iconUrl = inputStream.readString(3, false);
        type = inputStream.read(type, 4, false);
    }

    /**
     * Tags are emitted in ascending order. Null Strings are left out, and ints are always written.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(categoryId, 0);
        if(name != null)
            outputStream.write(name, 1);
        if(desc != null)
            outputStream.write(desc, 2);
        if(iconUrl != null)
            outputStream.write(iconUrl, 3);
        outputStream.write(type, 4);
    }

    public int categoryId;
    public String desc;
    public String iconUrl;
    public String name;
    public int type;
}
