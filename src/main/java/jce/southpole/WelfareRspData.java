/*
 * Wraps one optional list of WelfareRsp at tag 0, in the same shape as WelfareRecordData.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package jce.southpole:
//            WelfareRsp

public final class WelfareRspData extends JceStruct
{

    public WelfareRspData()
    {
        vecData = null;
    }

    public WelfareRspData(ArrayList<WelfareRsp> vecData)
    {
        this.vecData = null;
        this.vecData = vecData;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each element is a WelfareRsp, so any element lacking tag 0, 2 or 3 makes the whole read
        // throw.
        vecData = (ArrayList)inputStream.read(cache_vecData, 0, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        if(vecData != null)
            outputStream.write(vecData, 0);
    }

    static ArrayList<WelfareRsp> cache_vecData = new ArrayList<>();
    public ArrayList<WelfareRsp> vecData;

    /**
     * One default WelfareRsp serves as the element template for decoding.
     */
    static 
    {
        WelfareRsp sampleRsp = new WelfareRsp();
        cache_vecData.add(sampleRsp);
    }
}
