/*
 * Payload of an ad show response for one ad position, carrying ids, flags, a context string and an
 * optional nested PromotionResData with the promotion details. writeTo emits tags 0 to 5 and 7 to
 * 10 in ascending order, and readFrom reads the same set; neither method uses tag 6. The static
 * cache_promResData is the decode template for tag 7.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowAdData extends JceStruct
{
    /**
     * Built once by the static block and shared by all instances. readFrom passes it to the
     * decoder to give the struct type of tag 7.
     */
    public static PromotionResData cache_promResData;
    public String adctx;
    //广告位ID
    public int adPosId;
    public int browserRule;
    public int needUpdate;
    public int reason;
    public String resourcesId;
    public String rid;
    //资源ID
    public long resId;
    //包含推广一个推广位下跟广告相关的信息，如游戏的图标、下载地址等
    public PromotionResData promResData;
    public int status;

    static 
    {
        cache_promResData = new PromotionResData();
    }
	
	public ShowAdData() {
        adPosId = 0;
        browserRule = 0;
        resourcesId = "";
        adctx = "";
        resId = 0L;
        needUpdate = 0;
        promResData = null;
        reason = 0;
        rid = "";
        status = 0;
    }

	public ShowAdData(int adPosId, int browserRule, String resourcesId, String adctx, long resId, int needUpdate,
            PromotionResData promResData, int reason, String rid, int status) {
        this.adPosId = adPosId;
        this.browserRule = browserRule;
        this.resourcesId = resourcesId;
        this.adctx = adctx;
        this.resId = resId;
        this.needUpdate = needUpdate;
        this.promResData = promResData;
        this.reason = reason;
        this.rid = rid;
        this.status = status;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        adPosId = jceinputstream.read(adPosId, 0, false);
        browserRule = jceinputstream.read(browserRule, 1, false);
        resourcesId = jceinputstream.readString(2, false);
        adctx = jceinputstream.readString(3, false);
        resId = jceinputstream.read(resId, 4, false);
        needUpdate = jceinputstream.read(needUpdate, 5, false);
        // Tag 7 follows tag 5 directly. Keep this number matched with writeTo, because the two
        // sides pair fields only by tag number.
        promResData = (PromotionResData)jceinputstream.read(cache_promResData, 7, false);
        reason = jceinputstream.read(reason, 8, false);
        rid = jceinputstream.readString(9, false);
        status = jceinputstream.read(status, 10, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(adPosId, 0);
        jceoutputstream.write(browserRule, 1);
        if(resourcesId != null)
            jceoutputstream.write(resourcesId, 2);
        if(adctx != null)
            jceoutputstream.write(adctx, 3);
        jceoutputstream.write(resId, 4);
        jceoutputstream.write(needUpdate, 5);
        // A null promResData writes nothing for tag 7, which matches the optional read.
        if(promResData != null)
            jceoutputstream.write(promResData, 7);
        jceoutputstream.write(reason, 8);
        if(rid != null)
            jceoutputstream.write(rid, 9);
        jceoutputstream.write(status, 10);
    }
}
