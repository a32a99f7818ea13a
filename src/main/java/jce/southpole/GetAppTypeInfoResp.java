/*
 * Holds an app-type reply as a result code, a message and an AppTypeInfo payload at tags 0, 1 and
 * 2. writeTo omits a null message or payload, and readFrom reads every tag as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppTypeInfoResp extends JceStruct
{
    public int ret = 0;
    public String errorMsg = "";
    public AppTypeInfo data = null;

    public GetAppTypeInfoResp()
    {
    }

    public GetAppTypeInfoResp(int ret, String errorMsg, AppTypeInfo data)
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
     * Prototype telling the stream which struct to decode at tag 2; it is shared by all instances.
     */
    static AppTypeInfo cache_data = new AppTypeInfo();

    @Override
	public void readFrom(JceInputStream _is)
    {
        // Passing ret as the default keeps its present value when tag 0 is missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (jce.southpole.AppTypeInfo) _is.read(cache_data, 2, false);
    }
}
