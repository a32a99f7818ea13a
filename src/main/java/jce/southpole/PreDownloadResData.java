/*
 * Describes one downloadable resource (name, URL, version, index, MD5 string, package version code
 * and type) mapped to JCE tags 0 through 6. writeTo and readFrom both run in tag order, not in the
 * order the fields are declared.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PreDownloadResData extends JceStruct {
    public String resMd5 = "";
    public String resName = "";
    public int resIndex = 0;
    public String resUrl = "";
    public String resVersion = "";
    public int pkgVersionCode = 0;
    public int type = 0;

    public PreDownloadResData() {
    }

    /**
     * Parameters follow tag order, so resIndex comes fourth and resMd5 fifth regardless of how the
     * fields are declared.
     */
    public PreDownloadResData(String resName, String resUrl, String resVersion, int resIndex, String resMd5, int pkgVersionCode, int type) {
        this.resName = resName;
        this.resUrl = resUrl;
        this.resVersion = resVersion;
        this.resIndex = resIndex;
        this.resMd5 = resMd5;
        this.pkgVersionCode = pkgVersionCode;
        this.type = type;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.resName != null) {
            _os.write(this.resName, 0);
        }
        if (this.resUrl != null) {
            _os.write(this.resUrl, 1);
        }
        if (this.resVersion != null) {
            _os.write(this.resVersion, 2);
        }
        // The int fields at tags 3, 5 and 6 are written unconditionally; only the string fields
        // are skipped when null.
        _os.write(this.resIndex, 3);
        if (this.resMd5 != null) {
            _os.write(this.resMd5, 4);
        }
        _os.write(this.pkgVersionCode, 5);
        _os.write(this.type, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.resName = _is.readString(0, false);
        this.resUrl = _is.readString(1, false);
        this.resVersion = _is.readString(2, false);
        this.resIndex = _is.read(this.resIndex, 3, false);
        this.resMd5 = _is.readString(4, false);
        this.pkgVersionCode = _is.read(this.pkgVersionCode, 5, false);
        this.type = _is.read(this.type, 6, false);
    }
}
