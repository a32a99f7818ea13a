/*
 * Holds a package name and an int betaSubStatus, written under JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PreDownloadData extends JceStruct {
    public int betaSubStatus = 0;
    public String pkgName = "";

    public PreDownloadData() {
    }

    public PreDownloadData(String pkgName, int betaSubStatus) {
        this.pkgName = pkgName;
        this.betaSubStatus = betaSubStatus;
    }

    public void writeTo(JceOutputStream _os) {
        // A null pkgName is left out of the stream rather than written, so the reader finds tag 0
        // absent.
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        _os.write(this.betaSubStatus, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
        this.betaSubStatus = _is.read(this.betaSubStatus, 1, false);
    }
}
