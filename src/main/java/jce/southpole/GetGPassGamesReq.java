/*
 * Request carrying a one-byte type and an optional UserReqInfo as JCE tags 0 and 1. The struct is
 * written only when it is set, and both tags are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassGamesReq extends JceStruct {
    public byte type;
    public UserReqInfo usrInfo;
    public GetGPassGamesReq() {
        this.type = 0;
        this.usrInfo = null;
    }

    public GetGPassGamesReq(byte type, UserReqInfo usrInfo) {
        this.type = type;
        this.usrInfo = usrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.usrInfo != null) {
            _os.write(this.usrInfo, 1);
        }
    }

    /**
     * Prototype that tells the reader which struct class to decode at tag 1. It is created once at
     * class load and shared by every instance.
     */
    static UserReqInfo cache_usrInfo;
    static {
        cache_usrInfo = new UserReqInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 1, false);
    }
}
