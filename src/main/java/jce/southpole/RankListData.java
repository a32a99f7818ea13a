/*
 * JCE struct with a SouthAppDetail list at tag 0, the int hasNext at tag 1 and the byte array
 * pageContext at tag 2; hasNext is always encoded, the list and the array only when non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A page of a ranking list; pageContext is the opaque cursor for the next page.
 */
public final class RankListData extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<SouthAppDetail> cache_appDetails = new ArrayList<SouthAppDetail>();
    /**
     * Template telling the tag 2 read to decode a byte array.
     */
    static byte[] cache_pageContext = new byte[1];
    public ArrayList<SouthAppDetail> appDetails = null;
    public int hasNext = 0;
    public byte[] pageContext = null;

    static {
        cache_appDetails.add(new SouthAppDetail());
    }

    public RankListData() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.appDetails != null) {
            _os.write(this.appDetails, 0);
        }
        _os.write(this.hasNext, 1);
        if (this.pageContext != null) {
            _os.write(this.pageContext, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.appDetails = (ArrayList<SouthAppDetail>) _is.read(cache_appDetails, 0, false);
        this.hasNext = _is.read(this.hasNext, 1, false);
        // pageContext comes back null when tag 2 is absent.
        this.pageContext = _is.read(cache_pageContext, 2, false);
    }
}
