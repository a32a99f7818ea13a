/*
 * Sends a package-name list, a mode string and an IMEI string under JCE tags 0, 1 and 2. The two
 * strings are written only when non-null and read as optional. The list is written with no null
 * check, and readFrom marks tag 0 as required, so a message without it fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetOpenAppCategoryReq extends JceStruct {
    static ArrayList<String> cache_pkgNameList;
    public String imei = "";
    public String mode = "";
    public ArrayList<String> pkgNameList = null;

    static {
        cache_pkgNameList = new ArrayList();
        cache_pkgNameList.add("");
    }

    public GetOpenAppCategoryReq() {
    }

    public GetOpenAppCategoryReq(ArrayList<String> pkgNameList, String mode, String imei) {
        this.pkgNameList = pkgNameList;
        this.mode = mode;
        this.imei = imei;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // No null guard here, so pkgNameList has to be set before writeTo, because the no-argument
        // constructor leaves it null.
        jceOutputStream.write(this.pkgNameList, 0);
        if (this.mode != null) {
            jceOutputStream.write(this.mode, 1);
        }
        if (this.imei != null) {
            jceOutputStream.write(this.imei, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pkgNameList = (ArrayList) jceInputStream.read(cache_pkgNameList, 0, true);
        this.mode = jceInputStream.readString(1, false);
        this.imei = jceInputStream.readString(2, false);
    }
}
