/*
 * Wraps a batch of package names as a single JCE list at tag 0 for a top-category lookup.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppTopCategoryReq extends JceStruct
{
    /**
     * 批量包名
     */
    public ArrayList<String> pkgNameList = null;

    public GetAppTopCategoryReq()
    {
    }

    public GetAppTopCategoryReq(ArrayList<String> pkgNameList)
    {
        this.pkgNameList = pkgNameList;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        // With a null list nothing is written, so the encoded struct is empty and a reader finds
        // the list absent.
        if (null != this.pkgNameList)
        {
            _os.write(this.pkgNameList, 0);
        }
    }

    /**
     * Template list holding one empty string; that element only tells the stream that tag 0 holds
     * strings.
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
        this.pkgNameList = (ArrayList<String>) _is.read(cache_pkgNameList, 0,
                false);
    }
}
