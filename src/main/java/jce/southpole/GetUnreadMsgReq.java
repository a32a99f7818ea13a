/*
 * Sends one long timestamp at JCE tag 0. writeTo always emits it, and on read a missing tag keeps
 * the current value, which is 0 for a new instance.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUnreadMsgReq extends JceStruct {
    public long lastUpdateTimestamp;

    public GetUnreadMsgReq() {
        this.lastUpdateTimestamp = 0;
    }

    public GetUnreadMsgReq(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = 0;
        // The argument replaces the default 0, so passing 0 sends the same message as the
        // no-argument constructor.
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lastUpdateTimestamp, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lastUpdateTimestamp = _is.read(this.lastUpdateTimestamp, 0, false);
    }
}
