/*
 * Response to an account lookup: ret at tag 0 is always written and required on read, followed by
 * an optional error message and an optional AccountInfo at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountGetResp extends JceStruct
{
    /**
     * Template letting readFrom decode tag 2 as AccountInfo.
     */
    static AccountInfo cache_data;

    /**
     * 响应的返回码 <= 0失败；> 0成功
     */
    public int ret = 0;

    public String errorMsg = "";

    public AccountInfo data = null;

    public AccountGetResp()
    {
    }

    public AccountGetResp(int ret, String errorMsg, AccountInfo data)
    {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Per the field doc, ret above zero means success here, unlike AccessRspHead where 0 is
        // success.
        _os.write(ret, 0);
        if(null != errorMsg)
        {
            _os.write(errorMsg, 1);
        }
        if(null != data)
        {
            _os.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        ret = _is.read(ret, 0, true);
        errorMsg = _is.readString(1, false);
        data = (AccountInfo) _is.read(cache_data, 2, false);
    }

    static
    {
        cache_data = new AccountInfo();
    }
}
