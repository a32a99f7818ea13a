/*
 * Request that reports an event for a document. docId and type are required as tags 0 and 1, while
 * the package name and a string map of event fields travel as optional tags 2 and 3.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CommunityReportReq extends JceStruct {
    public String docId = "";
    static Map<String, String> cache_event = new HashMap();
    public Map<String, String> event = null;
    public int type = 0;
    public String pkgName = "";

    static {
        // The empty entry only marks tag 3 as a map of strings to strings for readFrom.
        cache_event.put("", "");
    }

    public CommunityReportReq() {
    }

    public CommunityReportReq(String docId, int type, String pkgName, Map<String, String> event) {
        this.docId = docId;
        this.type = type;
        this.pkgName = pkgName;
        this.event = event;
    }

    /**
     * docId is written without a null check to match its required read, and the null checks let
     * pkgName and event drop from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.docId, 0);
        jceOutputStream.write(this.type, 1);
        if (this.pkgName != null) {
            jceOutputStream.write(this.pkgName, 2);
        }
        if (this.event != null) {
            jceOutputStream.write(this.event, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.docId = jceInputStream.readString(0, true);
        this.type = jceInputStream.read(this.type, 1, true);
        this.pkgName = jceInputStream.readString(2, false);
        this.event = (Map) jceInputStream.read(cache_event, 3, false);
    }
}
