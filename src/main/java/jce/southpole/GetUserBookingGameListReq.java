/*
 * A request carrying a single int at JCE tag 0. writeTo always emits it, even at 0, and readFrom
 * treats it as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserBookingGameListReq extends JceStruct {
    public int empty;

    public GetUserBookingGameListReq() {
        this.empty = 0;
    }

    public GetUserBookingGameListReq(int empty) {
        this.empty = 0;
        // Replaces the default 0 with the given value.
        this.empty = empty;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.empty, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Falls back to the current value when tag 0 is absent.
        this.empty = _is.read(this.empty, 0, false);
    }
}
