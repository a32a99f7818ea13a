/*
 * Groups a package name with a list of PreDownloadResData entries as optional JCE fields at tags 0
 * and 1; each list element is serialized through PreDownloadResData's own writeTo and readFrom.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PreDownloadDetail extends JceStruct {
    static ArrayList<PreDownloadResData> cache_resDatas = new ArrayList<>();
    public String pkgName = "";
    public ArrayList<PreDownloadResData> resDatas = null;

    static {
        // The single element lets the reader learn the list's element type when decoding tag 1.
        cache_resDatas.add(new PreDownloadResData());
    }

    public PreDownloadDetail() {
    }

    public PreDownloadDetail(String pkgName, ArrayList<PreDownloadResData> resDatas) {
        this.pkgName = pkgName;
        this.resDatas = resDatas;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        if (this.resDatas != null) {
            _os.write(this.resDatas, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
        this.resDatas = (ArrayList) _is.read(cache_resDatas, 1, false);
    }
}
