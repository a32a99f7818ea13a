/*
 * Batch request carrying a list of package names at optional JCE tag 0, left out of the output
 * when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppDetailReq extends JceStruct {
    public ArrayList<String> pkgNameList = null;

    public GetAppDetailReq() {
    }

    public GetAppDetailReq(ArrayList<String> pkgNameList) {
        this.pkgNameList = pkgNameList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pkgNameList != null) {
            _os.write(this.pkgNameList, 0);
        }
    }

    static ArrayList<String> cache_pkgNameList = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.pkgNameList = (ArrayList) _is.read(cache_pkgNameList, 0, false);
    }

    static {
        // The one empty string tells the reader that tag 0 holds a list of strings.
        cache_pkgNameList.add("");
    }
}
