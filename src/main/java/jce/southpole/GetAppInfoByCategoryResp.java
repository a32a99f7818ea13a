/*
 * Carries the reply to a category listing: a result code, an error message and an
 * AppInfoByCategory payload, encoded under tags 0, 1 and 2. writeTo skips the message and the
 * payload when they are null, and readFrom treats all three tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppInfoByCategoryResp extends JceStruct
{
    /**
     * 返回码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errorMsg = "";
    /**
     * 返回数据
     */
    public AppInfoByCategory data = null;

    public GetAppInfoByCategoryResp()
    {
    }

    public GetAppInfoByCategoryResp(int ret, String errorMsg, AppInfoByCategory data)
    {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        if (null != this.errorMsg)
        {
            _os.write(this.errorMsg, 1);
        }
        if (null != this.data)
        {
            _os.write(this.data, 2);
        }
    }

    /**
     * Shared prototype telling the stream which struct type to decode at tag 2; callers should not
     * change it.
     */
    static AppInfoByCategory cache_data = new AppInfoByCategory();

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        // The cast is needed because read returns the prototype's base struct type.
        this.data = (jce.southpole.AppInfoByCategory) _is.read(cache_data,
                2, false);
    }
}
