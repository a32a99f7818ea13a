/*
 * Holds a list of package-name strings and serializes it as a JCE struct. writeTo puts the list
 * under tag 0 only when it is set, and readFrom reads it back as an optional field.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMsgAppInfoReq extends JceStruct {
    /**
     * Shared template list whose single empty-string element tells the reader to decode tag 0 as a
     * list of strings. The static block below fills it once, before any instance is used.
     */
    static ArrayList<String> cache_pkg_names;
    public ArrayList<String> pkg_names = null;

    static {
        cache_pkg_names = new ArrayList();
        cache_pkg_names.add("");
    }

    public GetMsgAppInfoReq() {
    }

    public GetMsgAppInfoReq(ArrayList<String> pkgNames) {
        this.pkg_names = pkgNames;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pkg_names != null) {
            jceOutputStream.write(this.pkg_names, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pkg_names = (ArrayList) jceInputStream.read(cache_pkg_names, 0, false);
    }
}
