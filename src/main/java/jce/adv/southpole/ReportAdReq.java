/*
 * Request that reports an ad event on JCE tags 0 to 4. It carries an ad position id, a type, an
 * optional ReportPromData describing the promoted resource, a start type and an app type. writeTo
 * and readFrom walk the tags in the same order, and cache_promData serves only as the decode
 * template for tag 2.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportAdReq extends JceStruct
{
    public static ReportPromData cache_promData;
    //广告位Id
    public int adPosId;
    public int appType;
    public ReportPromData promData;
    public int startType;
    public int type;

    public ReportAdReq()
    {
        adPosId = 0;
        type = 0;
        promData = null;
        startType = 0;
        appType = 0;
    }

    public ReportAdReq(int adPosId, int type, ReportPromData promData, int startType, int appType)
    {
        this.adPosId = 0;
        this.type = 0;
        this.promData = null;
        this.startType = 0;
        this.appType = 0;
        this.adPosId = adPosId;
        this.type = type;
        this.promData = promData;
        this.startType = startType;
        this.appType = appType;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        adPosId = jceinputstream.read(adPosId, 0, false);
        type = jceinputstream.read(type, 1, false);
        // Tag 2 is optional. The decoder is given cache_promData so it knows to build a
        // ReportPromData, and the result is cast back to that type.
        promData = (ReportPromData)jceinputstream.read(cache_promData, 2, false);
        startType = jceinputstream.read(startType, 3, false);
        appType = jceinputstream.read(appType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(adPosId, 0);
        jceoutputstream.write(type, 1);
        // A null promData writes nothing for tag 2, which matches the optional read.
        if(promData != null)
            jceoutputstream.write(promData, 2);
        jceoutputstream.write(startType, 3);
        jceoutputstream.write(appType, 4);
    }

    static 
    {
        cache_promData = new ReportPromData();
    }
}
