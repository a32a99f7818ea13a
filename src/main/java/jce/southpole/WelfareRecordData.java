/*
 * Wraps one optional list of WelfareRecord at tag 0. It is decoded with a static one-element
 * prototype list and encoded only when non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package jce.southpole:
//            WelfareRecord

public final class WelfareRecordData extends JceStruct
{

    public WelfareRecordData()
    {
        vecData = null;
    }

    public WelfareRecordData(ArrayList<WelfareRecord> vecData)
    {
        this.vecData = null;
        this.vecData = vecData;
    }

    public void readFrom(JceInputStream inputStream)
    {
        vecData = (ArrayList)inputStream.read(cache_vecData, 0, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // A null vecData leaves tag 0 absent.
        if(vecData != null)
            outputStream.write(vecData, 0);
    }

    static ArrayList<WelfareRecord> cache_vecData = new ArrayList<>();
    public ArrayList<WelfareRecord> vecData;

    /**
     * The single default WelfareRecord lets read know which struct type to build for each list
     * element.
     */
    static 
    {
        WelfareRecord sampleRecord = new WelfareRecord();
        cache_vecData.add(sampleRecord);
    }
}
