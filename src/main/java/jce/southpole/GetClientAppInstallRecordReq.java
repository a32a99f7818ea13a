/*
 * Carries one string at tag 0; writeTo omits it when null, and readFrom reads it as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetClientAppInstallRecordReq extends JceStruct
{
    public String imei = "";

    public GetClientAppInstallRecordReq()
    {
    }

    public GetClientAppInstallRecordReq(String imei)
    {
        this.imei = imei;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        // Skipping a null string means tag 0 is not written, so the encoded struct is empty.
        if (null != this.imei)
        {
            _os.write(this.imei, 0);
        }
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.imei = _is.readString(0, false);
    }
}
