/*
 * Request for an ad, carrying an ad position id, a list of resource ids, a start type and an app
 * type on JCE tags 0 to 3. writeTo encodes these fields and readFrom decodes them in the same tag
 * order. The static list cache_resIds is used only as a type template when decoding tag 1.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowAdReq extends JceStruct
{
    /**
     * Shared by every instance and filled once by the static block below, which runs before any
     * readFrom can use it.
     */
    public static ArrayList<Long> cache_resIds;
    public int adPosId;
    public int appType;
    public ArrayList<Long> resIds;
    public int startType;

    public GetShowAdReq()
    {
        adPosId = 0;
        resIds = null;
        startType = 0;
        appType = 0;
    }

    public GetShowAdReq(int adPosId, ArrayList<Long> resIds, int startType, int appType)
    {
        this.adPosId = 0;
        this.resIds = null;
        this.startType = 0;
        this.appType = 0;
        this.adPosId = adPosId;
        this.resIds = resIds;
        this.startType = startType;
        this.appType = appType;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        adPosId = jceinputstream.read(adPosId, 0, false);
        // Reads tag 1 as a list shaped like cache_resIds. The cast is unchecked, so the element
        // type depends on that template holding a Long.
        resIds = (ArrayList<Long>)jceinputstream.read(cache_resIds, 1, false);
        startType = jceinputstream.read(startType, 2, false);
        appType = jceinputstream.read(appType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(adPosId, 0);
        // A null list writes nothing for tag 1 rather than an empty list, so the reader sees that
        // tag as absent.
        if(resIds != null)
            jceoutputstream.write(resIds, 1);
        jceoutputstream.write(startType, 2);
        jceoutputstream.write(appType, 3);
    }

    static 
    {
        cache_resIds = new ArrayList<Long>();
        // sample element so the decoder knows the list's element type
        Long zero = Long.valueOf(0L);
        cache_resIds.add(zero);
    }
}
