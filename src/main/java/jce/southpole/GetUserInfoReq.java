/*
 * Sends one optional string at JCE tag 0. writeTo omits it when null, and readFrom yields null
 * when the tag is absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserInfoReq extends JceStruct {
    public String context;

    public GetUserInfoReq() {
        this.context = "";
    }

    public GetUserInfoReq(String context) {
        this.context = "";
        // A null argument overrides the "" default, and writeTo then sends an empty struct body.
        this.context = context;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.context != null) {
            _os.write(this.context, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.context = _is.readString(0, false);
    }
}
