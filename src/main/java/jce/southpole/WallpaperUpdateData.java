/*
 * Carries two ints, id at tag 0 and optype at tag 1, and is the element type of the tag 1 list in
 * WallpaperCategoryUpdateData. Both tags are optional when read and always written, so an absent
 * tag leaves the current value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WallpaperUpdateData extends JceStruct
{

    public WallpaperUpdateData()
    {
        id = 0;
        optype = 0;
    }

    public WallpaperUpdateData(int id, int optype)
    {
        this.id = 0;
        this.optype = 0;
        this.id = id;
        this.optype = optype;
    }

    public void readFrom(JceInputStream inputStream)
    {
        id = inputStream.read(id, 0, false);
        optype = inputStream.read(optype, 1, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(id, 0);
        outputStream.write(optype, 1);
    }

    public int id;
    public int optype;
}
