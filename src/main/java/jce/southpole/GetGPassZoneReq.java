/*
 * Request carrying gid and vipLevel ints and an optional UserReqInfo at JCE tags 0, 1 and 2. Both
 * ints are always written but read as optional, so absent tags leave them at their current values,
 * which are 0 after the no-arg constructor.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassZoneReq extends JceStruct {
    public int gid;
    public int vipLevel;
    public UserReqInfo usrInfo;
    public GetGPassZoneReq() {
        this.gid = 0;
        this.vipLevel = 0;
        this.usrInfo = null;
    }

    public GetGPassZoneReq(int gid, int vipLevel, UserReqInfo usrInfo) {
        this.gid = gid;
        this.vipLevel = vipLevel;
        this.usrInfo = usrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gid, 0);
        _os.write(this.vipLevel, 1);
        if (this.usrInfo != null) {
            _os.write(this.usrInfo, 2);
        }
    }

    /**
     * Prototype for the struct decoded at tag 2, created once at class load.
     */
    static UserReqInfo cache_usrInfo;
    static {
        cache_usrInfo = new UserReqInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.gid = _is.read(this.gid, 0, false);
        this.vipLevel = _is.read(this.vipLevel, 1, false);
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 2, false);
    }
}
