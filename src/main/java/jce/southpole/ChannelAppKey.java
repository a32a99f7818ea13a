/*
 * Pairs a package name with a channel id; both are written unconditionally and both are required
 * when read, under JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *        key信息
 */
public final class ChannelAppKey extends JceStruct 
{

    /**
     * 包名
     */
    public String pkgName = "";
    
    /**
     * 通道Id
     */
    public String channelId = "";

    public ChannelAppKey()
    {
    }

    public ChannelAppKey(String pkgName, String channelId)
    {
        this.pkgName = pkgName;
        this.channelId = channelId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(pkgName, 0);
        _os.write(channelId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // A missing tag here makes decoding fail, since both tags are read with the required flag
        // set.
        pkgName = _is.readString(0, true);

        channelId = _is.readString(1, true);
    }

}
