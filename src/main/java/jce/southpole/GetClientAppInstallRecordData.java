/*
 * Holds a page of install records as a list of InstallRecord at tag 0 and an int flag at tag 1.
 * The list is written only when non-null, while the flag is always written. readFrom decodes both
 * as optional, with a shared template list supplying the element type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetClientAppInstallRecordData extends JceStruct
{
    public ArrayList<InstallRecord> installRecords = null;
    public int moreFlag = 0;

    public GetClientAppInstallRecordData()
    {
    }

    public GetClientAppInstallRecordData(
            ArrayList<InstallRecord> installRecords, int moreFlag)
    {
        this.installRecords = installRecords;
        this.moreFlag = moreFlag;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        if (null != this.installRecords)
        {
            _os.write(this.installRecords, 0);
        }
        _os.write(this.moreFlag, 1);
    }

    static ArrayList<InstallRecord> cache_installRecords;

    static
    {
        // One default InstallRecord is enough for the stream to learn the element struct type; the
        // list is shared by all instances.
        cache_installRecords = new ArrayList<InstallRecord>();
        InstallRecord tmp = new InstallRecord();
        cache_installRecords.add(tmp);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.installRecords = (ArrayList<InstallRecord>) _is.read(
                cache_installRecords, 0, false);
        // A missing tag 1 leaves moreFlag as it was.
        this.moreFlag = _is.read(this.moreFlag, 1, false);
    }
}
