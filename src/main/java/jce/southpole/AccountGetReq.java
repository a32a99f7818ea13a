/*
 * Request for account data keyed by a device IMEI: the single field sits at tag 0, is written only
 * when non-null and is optional on read, so an empty request still decodes.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountGetReq extends JceStruct
{

    /**
     * imei
     */
    public String sImei = "";

    public AccountGetReq()
    {
    }

    public AccountGetReq(String sImei)
    {
        this.sImei = sImei;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(null != sImei)
        {
            _os.write(sImei, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        sImei = _is.readString(0, false);
    }
}
