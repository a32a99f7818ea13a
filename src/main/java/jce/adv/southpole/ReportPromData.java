/*
 * Description of a promoted resource inside an ad report: platform type, resource id, ad context
 * string, resource name and resource type on JCE tags 0 to 4. Strings start as empty text, and
 * writeTo skips any that are null, so readFrom on the other side may find tags 1 to 3 absent.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPromData extends JceStruct
{
    public String adctx;
    public int platType;
    /**
     * Held as text here, while PromotionResData and ShowAdData carry resId as a long, so a value
     * moved between them needs conversion.
     */
    public String resId;
    public String resName;
    public int resType;

    public ReportPromData()
    {
        platType = 0;
        resId = "";
        adctx = "";
        resName = "";
        resType = 0;
    }

    public ReportPromData(int platType, String resId, String adctx, String resName, int resType)
    {
        this.platType = 0;
        this.resId = "";
        this.adctx = "";
        this.resName = "";
        this.resType = 0;
        this.platType = platType;
        this.resId = resId;
        this.adctx = adctx;
        this.resName = resName;
        this.resType = resType;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        platType = jceinputstream.read(platType, 0, false);
        resId = jceinputstream.readString(1, false);
        adctx = jceinputstream.readString(2, false);
        resName = jceinputstream.readString(3, false);
        resType = jceinputstream.read(resType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(platType, 0);
        if(resId != null)
            jceoutputstream.write(resId, 1);
        if(adctx != null)
            jceoutputstream.write(adctx, 2);
        if(resName != null)
            jceoutputstream.write(resName, 3);
        jceoutputstream.write(resType, 4);
    }
}
