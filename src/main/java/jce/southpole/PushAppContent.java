/*
 * Pairs a type string, defaulting to "notification", with an optional DetailInfo struct,
 * serialized under JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAppContent extends JceStruct {
    /**
     * Prototype telling the reader to decode tag 1 as a DetailInfo.
     */
    static DetailInfo cache_detail = new DetailInfo();
    public DetailInfo detail = null;
    public String type = "notification";

    public PushAppContent() {
    }

    public PushAppContent(String type, DetailInfo detail) {
        this.type = type;
        this.detail = detail;
    }

    public void writeTo(JceOutputStream _os) {
        // The type string is emitted only when non-null, so a null type leaves tag 0 out.
        if (this.type != null) {
            _os.write(this.type, 0);
        }
        if (this.detail != null) {
            _os.write(this.detail, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.type = _is.readString(0, false);
        this.detail = (DetailInfo) _is.read(cache_detail, 1, false);
    }
}
