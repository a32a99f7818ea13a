/*
 * Request naming a game type and a deviceId, encoded as JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFriendsOnlineReq extends JceStruct {
    public int gameType;
    public String deviceId;
    public GetFriendsOnlineReq() {
        this.gameType = 0;
        this.deviceId = "";
    }

    public GetFriendsOnlineReq(int gameType, String deviceId) {
        this.gameType = gameType;
        this.deviceId = deviceId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameType, 0);
        // deviceId is written with no null check, so it needs a value before writeTo runs; the
        // no-arg constructor supplies "".
        _os.write(this.deviceId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are required here, so decoding data that lacks either one fails in the reader
        // rather than keeping a default.
        this.gameType = _is.read(this.gameType, 0, true);
        this.deviceId = _is.readString(1, true);
    }
}
