/*
 * Carries four optional Strings, packageName, itemMsg, cdkey and cdkeyDeadline, at tags 0 to 3. It
 * is the element type of the list in WelfareRecordData.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WelfareRecord extends JceStruct
{

    public WelfareRecord()
    {
        packageName = "";
        itemMsg = "";
        cdkey = "";
        cdkeyDeadline = "";
    }

    /**
     * Arguments, null included, replace the "" defaults.
     */
    public WelfareRecord(String packageName, String itemMsg, String cdkey, String cdkeyDeadline)
    {
        this.packageName = "";
        this.itemMsg = "";
        this.cdkey = "";
        this.cdkeyDeadline = "";
        this.packageName = packageName;
        this.itemMsg = itemMsg;
        this.cdkey = cdkey;
        this.cdkeyDeadline = cdkeyDeadline;
    }

    /**
     * Each absent tag yields null from readString, overwriting the "" default set by the
     * constructors.
     */
    public void readFrom(JceInputStream inputStream)
    {
        packageName = inputStream.readString(0, false);
        itemMsg = inputStream.readString(1, false);
        cdkey = inputStream.readString(2, false);
        cdkeyDeadline = inputStream.readString(3, false);
    }

    /**
     * Each null field is skipped, so an instance decoded from a sparse stream re-encodes to the
     * same set of tags.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        if(packageName != null)
            outputStream.write(packageName, 0);
        if(itemMsg != null)
            outputStream.write(itemMsg, 1);
        if(cdkey != null)
            outputStream.write(cdkey, 2);
        if(cdkeyDeadline != null)
            outputStream.write(cdkeyDeadline, 3);
    }

    public String cdkey;
    public String cdkeyDeadline;
    public String itemMsg;
    public String packageName;
}
