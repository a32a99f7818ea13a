/*
 * Pairs an int resource id on tag 0 with an optional PromotionResData on tag 1. writeTo encodes
 * them and readFrom decodes them, using cache_promResData as the type template for the nested
 * struct.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowPromData extends JceStruct
{
    public static PromotionResData cache_promResData;
    /**
     * An int here, whereas the nested PromotionResData stores its own resId as a long.
     */
    public int resId;
    public PromotionResData promResData;

    static {
        cache_promResData = new PromotionResData();
    }
	
	public ShowPromData() {
        resId = 0;
        promResData = null;
    }

	public ShowPromData(int resId, PromotionResData promResData) {
        this.resId = resId;
        this.promResData = promResData;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        resId = jceinputstream.read(resId, 0, false);
        promResData = (PromotionResData)jceinputstream.read(cache_promResData, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(resId, 0);
        if(promResData != null)
            jceoutputstream.write(promResData, 1);
    }
}
