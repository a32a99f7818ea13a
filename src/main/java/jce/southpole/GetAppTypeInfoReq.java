/*
 * Sends a batch of package names for an app-type lookup, as one JCE string list at tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppTypeInfoReq extends JceStruct
{
    /**
     * 批量包名
     */
    public ArrayList<String> pkgNameList = null;

    public GetAppTypeInfoReq()
    {
    }

    public GetAppTypeInfoReq(ArrayList<String> pkgNameList)
    {
        this.pkgNameList = pkgNameList;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        // A null list writes nothing, which leaves an empty encoded struct.
        if (null != this.pkgNameList)
        {
            _os.write(this.pkgNameList, 0);
        }
    }

    /**
     * Holds one empty string only so the stream knows the list elements are strings; it is shared
     * across instances.
     */
    static ArrayList<String> cache_pkgNameList;

    static
    {
        cache_pkgNameList = new ArrayList<String>();
        cache_pkgNameList.add("");
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        // Unchecked cast: the stream builds the list from the template's element type.
        this.pkgNameList = (ArrayList<String>) _is.read(cache_pkgNameList, 0,
                false);
    }
}
