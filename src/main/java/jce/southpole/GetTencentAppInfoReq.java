/*
 * A request whose only content is one int at JCE tag 0. writeTo always emits it, and readFrom
 * treats it as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTencentAppInfoReq extends JceStruct {
    public int empty;

    public GetTencentAppInfoReq() {
        this.empty = 0;
    }

    public GetTencentAppInfoReq(int empty) {
        this.empty = 0;
        // Replaces the default 0 with the given value, and writeTo sends it unchanged.
        this.empty = empty;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.empty, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // A missing tag keeps the current value, so the field stays 0 for a freshly built request.
        this.empty = _is.read(this.empty, 0, false);
    }
}
