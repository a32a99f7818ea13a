/*
 * Wraps one string under JCE tag 0, written only when non-null and read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPreDownloadMsgTemplateReq extends JceStruct {
    /**
     * Starts as an empty string, so a default-constructed request still writes tag 0.
     */
    public String reserved = "";

    public GetPreDownloadMsgTemplateReq() {
    }

    public GetPreDownloadMsgTemplateReq(String reserved) {
        this.reserved = reserved;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.reserved != null) {
            jceOutputStream.write(this.reserved, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.reserved = jceInputStream.readString(0, false);
    }
}
