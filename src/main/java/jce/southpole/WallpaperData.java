/*
 * Carries eleven optional fields under tags 0 to 10, of int, short, String and long type. readFrom
 * and writeTo use the same tag for each field. WallpaperDetail decodes a map whose values are of
 * this type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WallpaperData extends JceStruct
{

    public WallpaperData()
    {
        id = 0;
        categoryId = 0;
        version = 0;
        type = 0;
        url = "";
        title = "";
        desc = "";
        jmpUrl = "";
        startTm = 0L;
        endTm = 0L;
        weight = 0;
    }

    /**
     * version takes a short, so an int value must be cast by the caller. Every argument replaces
     * the preceding default.
     */
    public WallpaperData(int id, int categoryId, short version, int type, String url, String title, String desc, String jmpUrl, 
            long startTm, long endTm, int weight)
    {
        this.id = 0;
        this.categoryId = 0;
        this.version = 0;
        this.type = 0;
        this.url = "";
        this.title = "";
        this.desc = "";
        this.jmpUrl = "";
        this.startTm = 0L;
        this.endTm = 0L;
        this.weight = 0;
        this.id = id;
        this.categoryId = categoryId;
        this.version = version;
        this.type = type;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.jmpUrl = jmpUrl;
        this.startTm = startTm;
        this.endTm = endTm;
        this.weight = weight;
    }

    /**
     * Reads go in tag order 0 to 10 because the stream is scanned forward. Passing the current
     * field as the default means an absent numeric tag leaves that field unchanged, while absent
     * String tags yield null.
     */
    public void readFrom(JceInputStream inputStream)
    {
        id = inputStream.read(id, 0, false);
        categoryId = inputStream.read(categoryId, 1, false);
        version = inputStream.read(version, 2, false);
        type = inputStream.read(type, 3, false);
        url = inputStream.readString(4, false);
        title = inputStream.readString(5, false);
        desc = inputStream.readString(6, false);
        jmpUrl = inputStream.readString(7, false);
        startTm = inputStream.read(startTm, 8, false);
        endTm = inputStream.read(endTm, 9, false);
        weight = inputStream.read(weight, 10, false);
    }

    /**
     * Numeric fields, including the two longs, are always written. Strings are written only when
     * non-null, and the tag order stays ascending either way.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(id, 0);
        outputStream.write(categoryId, 1);
        outputStream.write(version, 2);
        outputStream.write(type, 3);
        if(url != null)
            outputStream.write(url, 4);
        if(title != null)
            outputStream.write(title, 5);
        if(desc != null)
            outputStream.write(desc, 6);
        if(jmpUrl != null)
            outputStream.write(jmpUrl, 7);
        outputStream.write(startTm, 8);
        outputStream.write(endTm, 9);
        outputStream.write(weight, 10);
    }

    public int categoryId;
    public String desc;
    public long endTm;
    public int id;
    public String jmpUrl;
    public long startTm;
    public String title;
    public int type;
    public String url;
    public short version;
    public int weight;
}
