/*
 * Sends a list of integer ids at JCE tag 0. It is omitted on write when null and treated as
 * optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetWallpaperDetailReq extends JceStruct {
    /**
     * Holds one Integer 0, added in the static block, which serves only as a type sample so that
     * the reader decodes tag 0 entries as Integer.
     */
    static ArrayList<Integer> cache_idList = new ArrayList<>();
    public ArrayList<Integer> idList;

    static {
        cache_idList.add(0);
    }

    public GetWallpaperDetailReq() {
        this.idList = null;
    }

    public GetWallpaperDetailReq(ArrayList<Integer> idList) {
        this.idList = null;
        // Keeps the caller's list by reference, so later edits to it are what writeTo sends.
        this.idList = idList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.idList != null) {
            _os.write(this.idList, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.idList = (ArrayList) _is.read(cache_idList, 0, false);
    }
}
