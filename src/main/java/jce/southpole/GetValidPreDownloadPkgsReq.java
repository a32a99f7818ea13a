/*
 * Sends a list of AppInfoForPreDownload at JCE tag 0 and an int type at tag 1. The list is skipped
 * on write when null and read as optional, while type is always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetValidPreDownloadPkgsReq extends JceStruct {
    /**
     * A static list holding one AppInfoForPreDownload from the static block. The reader decodes
     * each list entry at tag 0 using that element's type.
     */
    static ArrayList<AppInfoForPreDownload> cache_checkPkgs = new ArrayList<>();
    public ArrayList<AppInfoForPreDownload> checkPkgs;
    public int type;

    static {
        cache_checkPkgs.add(new AppInfoForPreDownload());
    }

    public GetValidPreDownloadPkgsReq() {
        this.checkPkgs = null;
        this.type = 0;
    }

    public GetValidPreDownloadPkgsReq(ArrayList<AppInfoForPreDownload> checkPkgs, int type) {
        this.checkPkgs = null;
        this.type = 0;
        // The list is kept by reference, so entries the caller adds or removes before writeTo are
        // included in what is sent.
        this.checkPkgs = checkPkgs;
        this.type = type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.checkPkgs != null) {
            _os.write(this.checkPkgs, 0);
        }
        _os.write(this.type, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.checkPkgs = (ArrayList) _is.read(cache_checkPkgs, 0, false);
        // If tag 1 is missing, type keeps its current value, 0 for a new request.
        this.type = _is.read(this.type, 1, false);
    }
}
