/*
 * Sends a single UserReqInfo struct at JCE tag 0, and that tag is mandatory. writeTo has no null
 * check and readFrom sets the required flag, so decoding fails if the tag is missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetVipInfoReq extends JceStruct {
    /**
     * A static template for decoding tag 0 as a UserReqInfo.
     */
    static UserReqInfo cache_usrInfo = new UserReqInfo();
    public UserReqInfo usrInfo;

    public GetVipInfoReq() {
        // The default leaves usrInfo null, so it must be assigned before writeTo is called.
        this.usrInfo = null;
    }

    public GetVipInfoReq(UserReqInfo usrInfo) {
        this.usrInfo = null;
        this.usrInfo = usrInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.usrInfo, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 0, true);
    }
}
