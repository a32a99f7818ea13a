/*
 * Carries one optional String, moreUrl, at tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WebMoreUrlData extends JceStruct
{

    public WebMoreUrlData()
    {
        moreUrl = "";
    }

    public WebMoreUrlData(String moreUrl)
    {
        this.moreUrl = "";
        this.moreUrl = moreUrl;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // A missing tag makes readString return null. writeTo then skips it, so the tag stays
        // absent on re-encode.
        moreUrl = inputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        if(moreUrl != null)
            outputStream.write(moreUrl, 0);
    }

    public String moreUrl;
}
