/*
 * Wraps one optional map at tag 0, from Integer keys to WallpaperData values.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

// Referenced classes of package jce.southpole:
//            WallpaperData

public final class WallpaperDetail extends JceStruct
{

    public WallpaperDetail()
    {
        mpRes = null;
    }

    public WallpaperDetail(Map<Integer, WallpaperData> mpRes)
    {
        this.mpRes = null;
        this.mpRes = mpRes;
    }

    public void readFrom(JceInputStream inputStream)
    {
        mpRes = (Map)inputStream.read(cache_mpRes, 0, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // A null map leaves tag 0 out of the output.
        if(mpRes != null)
            outputStream.write(mpRes, 0);
    }

    static Map<Integer, WallpaperData> cache_mpRes = new HashMap<>();
    public Map<Integer, WallpaperData> mpRes;

    /**
     * The one-entry sample map gives read a key and value prototype for decoding tag 0; its entry
     * holds only default values.
     */
    static 
    {
        Integer sampleKey = Integer.valueOf(0);
        WallpaperData sampleData = new WallpaperData();
        cache_mpRes.put(sampleKey, sampleData);
    }
}
