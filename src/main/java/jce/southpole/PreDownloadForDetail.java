/*
 * Describes a package, its channel id, a list of resource names and an int status for JCE
 * transport at tags 0 to 3, with status defaulting to -1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PreDownloadForDetail extends JceStruct {
    static ArrayList<String> cache_resNameList;
    public String channelId = "";
    public String pkgName = "";
    public ArrayList<String> resNameList = null;
    /**
     * The -1 stays in place when a decoded stream lacks tag 3, because readFrom passes the current
     * value as the fallback.
     */
    public int status = -1;

    static {
        cache_resNameList = new ArrayList<>();
        // One sample string marks the list prototype as holding strings for the reader at tag 2.
        cache_resNameList.add("");
    }

    public PreDownloadForDetail() {
    }

    public PreDownloadForDetail(String pkgName, String channelId, ArrayList<String> resNameList, int status) {
        this.pkgName = pkgName;
        this.channelId = channelId;
        this.resNameList = resNameList;
        this.status = status;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        if (this.channelId != null) {
            _os.write(this.channelId, 1);
        }
        if (this.resNameList != null) {
            _os.write(this.resNameList, 2);
        }
        _os.write(this.status, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
        this.channelId = _is.readString(1, false);
        this.resNameList = (ArrayList) _is.read(cache_resNameList, 2, false);
        this.status = _is.read(this.status, 3, false);
    }
}
