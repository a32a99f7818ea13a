/*
 * JCE record of one recommended app: package name, channel, an opaque recommend ID, jump type,
 * source, discount flag, charge type and app ID. writeTo emits every field under tags 0 to 7 in
 * field order, and readFrom reads them back by the same tags. Tags 0-4 are required on read, while
 * 5-7 are optional, so a payload lacking them leaves prize, costType and appId at their current
 * values (-1, -1 and 0 on a fresh object).
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 广告推荐应用信息
 */
public final class ADAppInfo extends JceStruct
{
    /**
     * Template passed to read so the stream decodes tag 2 as a byte array; its content is never
     * used as data.
     */
    static byte[] cache_recommendId;

    /**
     * 推荐应用的PackageName
     */
    public String pkgName = "";

    /**
     * 推荐应用的渠道号
     */
    public String channelId = "";

    /**
     * 上一次开屏请求AD数据返回的推荐ID
     */
    public byte[] recommendId = null;

    /** 
     * 跳转到应用详情的方式ADJumpType
     */
    public int type = 0;

    /**
     * 推荐来源 
     *0：推荐位
     *1：搜索
     *2：ADPreExposeSrcType（top）
     *3：新增来源
     *4：新增摇一摇奖励包
     */
    public int source = -1;

    /**
     * 是否有优惠，0-无，1-有
     */
    public int prize = -1;

    /**
     * 收费类型。0-免费 1-按周期收费 2-每月收费一次 3-一次性收费
     */
    public int costType = -1;

    public long appId = 0L;

    public ADAppInfo()
    {
    }

    public ADAppInfo(String pkgName, String channelId, byte[] recommendId, int type, int source, int prize, int costType, long appId)
    {
        this.pkgName = pkgName;
        this.channelId = channelId;
        this.recommendId = recommendId;
        this.type = type;
        this.source = source;
        this.prize = prize;
        this.costType = costType;
        this.appId = appId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(pkgName, 0);
        _os.write(channelId, 1);
        // A null recommendId is written as an empty array, because readFrom requires tag 2 and
        // would fail on a payload that omitted it.
        _os.write(recommendId != null ? recommendId : new byte[0], 2);
        _os.write(type, 3);
        _os.write(source, 4);
        _os.write(prize, 5);
        _os.write(costType, 6);
        _os.write(appId, 7);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        pkgName = _is.readString(0, true);
        channelId = _is.readString(1, true);
        recommendId = _is.read(cache_recommendId, 2, true);
        type = _is.read(type, 3, true);
        source = _is.read(source, 4, true);
        prize = _is.read(prize, 5, false);
        costType = _is.read(costType, 6, false);
        appId = _is.read(appId, 7, false);
    }

    static
    {
        cache_recommendId = new byte[1];
        cache_recommendId[0] = 0;
    }
}
