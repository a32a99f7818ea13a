/*
 * Reply to an ad report: an int result code on tag 0 and an error message string on tag 1, encoded
 * by writeTo and decoded by readFrom.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportAdResp extends JceStruct
{
    public String errorMsg;
    public int ret;

    public ReportAdResp()
    {
        ret = 0;
        errorMsg = "";
    }

    public ReportAdResp(int ret, String errorMsg)
    {
        this.ret = 0;
        this.errorMsg = "";
        this.ret = ret;
        this.errorMsg = errorMsg;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        ret = jceinputstream.read(ret, 0, false);
        errorMsg = jceinputstream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(ret, 0);
        // The message is written only when non-null, while the int code at tag 0 is written every
        // time.
        if(errorMsg != null)
            jceoutputstream.write(errorMsg, 1);
    }
}
