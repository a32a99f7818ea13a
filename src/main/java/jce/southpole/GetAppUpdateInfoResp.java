/*
 * Holds an update-check reply: a result code, a message and an AppUpdateInfoList payload at tags
 * 0, 1 and 2. writeTo skips a null message or payload, and readFrom reads all tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppUpdateInfoResp extends JceStruct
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
     * 返回信息
     */
    public AppUpdateInfoList data = null;

    public GetAppUpdateInfoResp()
    {
    }

    public GetAppUpdateInfoResp(int ret, String errorMsg, AppUpdateInfoList data)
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
     * Shared prototype that selects the struct type decoded at tag 2.
     */
    static AppUpdateInfoList cache_data = new AppUpdateInfoList();

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        // read returns the base struct type, so the result is cast back to AppUpdateInfoList.
        this.data = (AppUpdateInfoList) _is.read(cache_data, 2, false);
    }
}
