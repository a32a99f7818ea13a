/*
 * Sends a package-name list and a task id string under JCE tags 0 and 1. Each is written only when
 * non-null and read back as optional, with a static one-element template telling the reader that
 * tag 0 holds strings.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPublicAppByPkgNameListReq extends JceStruct {
    /**
     * Template list holding one empty string, filled by the static block, used only to type the
     * elements of tag 0.
     */
    static ArrayList<String> cache_pkgNameList;
    public ArrayList<String> pkgNameList = null;
    /**
     * Starts empty, so unless set to null it is written as an empty string under tag 1.
     */
    public String taskId = "";

    static {
        cache_pkgNameList = new ArrayList();
        cache_pkgNameList.add("");
    }

    public GetPublicAppByPkgNameListReq() {
    }

    public GetPublicAppByPkgNameListReq(ArrayList<String> pkgNameList, String taskId) {
        this.pkgNameList = pkgNameList;
        this.taskId = taskId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pkgNameList != null) {
            jceOutputStream.write(this.pkgNameList, 0);
        }
        if (this.taskId != null) {
            jceOutputStream.write(this.taskId, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pkgNameList = (ArrayList) jceInputStream.read(cache_pkgNameList, 0, false);
        this.taskId = jceInputStream.readString(1, false);
    }
}
