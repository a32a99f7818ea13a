/*
 * Response to a bind request: the return code ret at tag 0 is always written and required on read,
 * followed by an optional error message and optional AccountInfoData details at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountBindResp extends JceStruct
{
    /**
     * Type template so readFrom can decode tag 2 as AccountInfoData.
     */
    static AccountInfoData cache_data;

    public int ret = 0;

    public String errorMsg = "";

    public AccountInfoData data = null;

    public AccountBindResp()
    {
    }

    public AccountBindResp(int ret, String errorMsg, AccountInfoData data)
    {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(ret, 0);
        if(null != errorMsg)
        {
            _os.write(errorMsg, 1);
        }
        // data is omitted when null, leaving a response made of just ret and errorMsg.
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
        data = (AccountInfoData) _is.read(cache_data, 2, false);
    }

    static
    {
        cache_data = new AccountInfoData();
    }
}
