/*
 * Holds a list of package-name strings under JCE tag 0. writeTo emits it only when non-null, and
 * readFrom reads it as optional using a static one-element template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetOpGameReq extends JceStruct {
    /**
     * Template list with one empty string, filled by the static block, so the reader decodes tag 0
     * as a list of strings.
     */
    static ArrayList<String> cache_pkgNameList;
    public ArrayList<String> pkgNameList = null;

    static {
        cache_pkgNameList = new ArrayList();
        cache_pkgNameList.add("");
    }

    public GetOpGameReq() {
    }

    public GetOpGameReq(ArrayList<String> pkgNameList) {
        this.pkgNameList = pkgNameList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pkgNameList != null) {
            jceOutputStream.write(this.pkgNameList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pkgNameList = (ArrayList) jceInputStream.read(cache_pkgNameList, 0, false);
    }
}
