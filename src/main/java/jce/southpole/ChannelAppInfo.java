/*
 * Carries search-box recommendation data for one package and channel: an opaque byte payload, an
 * apurl string, an order offset, a searcher count and a list of UserInfo entries, under JCE tags 0
 * to 6. pkgName and channelId are always written and are required on read; the remaining fields
 * are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 搜索框推荐词与大家都在搜软件信息
 */
public final class ChannelAppInfo extends JceStruct {

    /**
     * A one-byte array and a one-element UserInfo list, built once and shared, serve as type
     * templates when reading tags 2 and 6.
     */
    static byte[] recommendDataDefault;
    static ArrayList<UserInfo> userInfoListDefault;

    static {
        recommendDataDefault = new byte[1];
        recommendDataDefault[0] = (byte) 0;

        userInfoListDefault = new ArrayList<UserInfo>();
        userInfoListDefault.add(new UserInfo());
    }

    /**
     * 包名
     */
    public String pkgName = "";

    /**
     * 通道ID
     */
    public String channelId = "";

    /**
     * 推荐词信息
     */
    public byte[] recommendData = null;

    /**
     * 大家都在搜跳转信息
     */
    public String apurl = "";

    /**
     * 位置偏移
     */
    public int orderDiff = 0;

    /**
     * 搜索此推荐词的人数
     */
    public int count = 0;

    /**
     * 用户信息列表
     */
    public ArrayList<UserInfo> userInfoList = null;

    public ChannelAppInfo() {
    }

    public ChannelAppInfo(String pkgName, String channelId, byte[] recommendData, String apurl, int orderDiff, int count, ArrayList<UserInfo> userInfoList) {
        this.pkgName = pkgName;
        this.channelId = channelId;
        this.recommendData = recommendData;
        this.apurl = apurl;
        this.orderDiff = orderDiff;
        this.count = count;
        this.userInfoList = userInfoList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(pkgName, 0);
        _os.write(channelId, 1);
        // recommendData is written as a raw byte array and left out entirely when null.
        if (null != recommendData) {
            _os.write(recommendData, 2);
        }
        if (null != apurl) {
            _os.write(apurl, 3);
        }
        _os.write(orderDiff, 4);
        _os.write(count, 5);
        if (null != userInfoList) {
            _os.write(userInfoList, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        pkgName = _is.readString(0, true);

        channelId = _is.readString(1, true);

        // No cast is needed here because the byte[] overload returns byte[] directly, unlike the
        // list read below.
        recommendData = _is.read(recommendDataDefault, 2, false);

        apurl = _is.readString(3, false);

        orderDiff = _is.read(orderDiff, 4, false);

        count = _is.read(count, 5, false);

        userInfoList = (ArrayList<UserInfo>) _is.read(userInfoListDefault, 6, false);
    }

}
