/*
 * Carries an int id at tag 0 and a short version at tag 1; both are optional on read and always
 * written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WallpaperForUpdate extends JceStruct
{

    public WallpaperForUpdate()
    {
        id = 0;
        version = 0;
    }

    public WallpaperForUpdate(int id, short version)
    {
        this.id = 0;
        this.version = 0;
        this.id = id;
        this.version = version;
    }

    public void readFrom(JceInputStream inputStream)
    {
        id = inputStream.read(id, 0, false);
        // An absent tag leaves the current value, which is 0 after the no-argument constructor.
        version = inputStream.read(version, 1, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(id, 0);
        outputStream.write(version, 1);
    }

    public int id;
    public short version;
}
