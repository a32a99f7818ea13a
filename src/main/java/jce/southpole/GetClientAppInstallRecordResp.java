/*
 * Holds an install-record reply: a result code at tag 0, a message at tag 1 and a
 * GetClientAppInstallRecordData payload at tag 2, which itself nests the record list. writeTo
 * skips a null message or payload, and readFrom reads each tag as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetClientAppInstallRecordResp extends JceStruct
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
    public GetClientAppInstallRecordData data = null;

    public GetClientAppInstallRecordResp()
    {
    }

    public GetClientAppInstallRecordResp(int ret, String errorMsg, GetClientAppInstallRecordData data)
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
     * Shared prototype giving the struct type to decode at tag 2.
     */
    static GetClientAppInstallRecordData cache_data = new GetClientAppInstallRecordData();

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        // read returns the base struct type, hence the cast.
        this.data = (jce.southpole.GetClientAppInstallRecordData) _is.read(
                cache_data, 2, false);
    }
}
