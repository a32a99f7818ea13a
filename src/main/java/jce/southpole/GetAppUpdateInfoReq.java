/*
 * Encodes an update-check request: a list of SouthAppUpdateInfo entries at tag 0, then an SDK
 * version code and a request type at tags 1 and 2. The list is written only when non-null, while
 * both ints are always written. readFrom decodes all three tags as optional, in the same tag
 * order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppUpdateInfoReq extends JceStruct
{
    public ArrayList<SouthAppUpdateInfo> updateAppInfo = null;
    /**
     * SDK版本号
     */
    public int sdkVersionCode = 0;
    /**
     * 请求类型
     */
    public int type = 0;

    public GetAppUpdateInfoReq()
    {
    }

    public GetAppUpdateInfoReq(ArrayList<SouthAppUpdateInfo> updateAppInfo,
            int sdkVersionCode, int type)
    {
        this.updateAppInfo = updateAppInfo;
        this.sdkVersionCode = sdkVersionCode;
        this.type = type;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        if (null != this.updateAppInfo)
        {
            _os.write(this.updateAppInfo, 0);
        }
        _os.write(this.sdkVersionCode, 1);
        _os.write(this.type, 2);
    }

    /**
     * Single-element template whose one default SouthAppUpdateInfo tells the stream the element
     * struct type at tag 0.
     */
    static ArrayList<SouthAppUpdateInfo> cache_updateAppInfo;

    static
    {
        cache_updateAppInfo = new ArrayList<SouthAppUpdateInfo>();
        SouthAppUpdateInfo tmp = new SouthAppUpdateInfo();
        cache_updateAppInfo.add(tmp);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        // The cast is unchecked; the element type comes from the template, not from the generic
        // parameter.
        this.updateAppInfo = (ArrayList<SouthAppUpdateInfo>) _is.read(
                cache_updateAppInfo, 0, false);
        // Missing tags leave sdkVersionCode and type at their current values.
        this.sdkVersionCode = _is.read(this.sdkVersionCode, 1, false);
        this.type = _is.read(this.type, 2, false);
    }
}
