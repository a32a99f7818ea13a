/*
 * Carries an int source at tag 0 and a String packageId at tag 1, both required on read. These are
 * followed by optional ints packageType and policyType and an optional String packageName at tags
 * 2 to 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WelfareInfo extends JceStruct
{

    public WelfareInfo()
    {
        source = 0;
        packageId = "";
        packageType = 0;
        policyType = 0;
        packageName = "";
    }

    public WelfareInfo(int source, String packageId, int packageType, int policyType, String packageName)
    {
        this.source = 0;
        this.packageId = "";
        this.packageType = 0;
        this.policyType = 0;
        this.packageName = "";
        this.source = source;
        this.packageId = packageId;
        this.packageType = packageType;
        this.policyType = policyType;
        this.packageName = packageName;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // With true as the last argument, a missing tag 0 or 1 makes the JCE reader throw instead
        // of falling back, so decoding fails for input lacking either tag.
        source = inputStream.read(source, 0, true);
        packageId = inputStream.readString(1, true);
        packageType = inputStream.read(packageType, 2, false);
        policyType = inputStream.read(policyType, 3, false);
        packageName = inputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Tags 0 to 3 are written unconditionally, matching the required reads for tags 0 and 1.
        outputStream.write(source, 0);
        outputStream.write(packageId, 1);
        outputStream.write(packageType, 2);
        outputStream.write(policyType, 3);
        if(packageName != null)
            outputStream.write(packageName, 4);
    }

    public String packageId;
    public String packageName;
    public int packageType;
    public int policyType;
    public int source;
}
