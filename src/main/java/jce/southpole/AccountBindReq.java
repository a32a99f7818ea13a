/*
 * Request to bind a user-unique ID of a given type (1, 2 or 3 per the field doc). sUnionId is at
 * tag 0 and iUnionIdType at tag 1, and both are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountBindReq extends JceStruct
{

    /**
     * 调用方传一个对用户来说唯一的id（例如qq可以传openid,wx可以传unionid）
     */
    public String sUnionId = "";

    /**
     * QQ=1;微信=2;邮箱=3;
     */
    public int iUnionIdType = 0;

    public AccountBindReq()
    {
    }

    public AccountBindReq(String sUnionId, int iUnionIdType)
    {
        this.sUnionId = sUnionId;
        this.iUnionIdType = iUnionIdType;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null sUnionId is simply omitted, which readFrom accepts because tag 0 is optional.
        if(null != sUnionId)
        {
            _os.write(sUnionId, 0);
        }
        _os.write(iUnionIdType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        sUnionId = _is.readString(0, false);
        iUnionIdType = _is.read(iUnionIdType, 1, false);
    }
}
