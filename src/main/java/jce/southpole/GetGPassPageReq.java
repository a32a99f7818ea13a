/*
 * Request wrapping one optional UserReqInfo at JCE tag 0. When usrInfo is null nothing is written,
 * and readFrom accepts the tag as absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassPageReq extends JceStruct {
    public UserReqInfo usrInfo;
    public GetGPassPageReq() {
        this.usrInfo = null;
    }

    public GetGPassPageReq(UserReqInfo usrInfo) {
        this.usrInfo = usrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.usrInfo != null) {
            _os.write(this.usrInfo, 0);
        }
    }

    /**
     * Shared prototype naming the struct type the reader builds for tag 0.
     */
    static UserReqInfo cache_usrInfo;
    static {
        cache_usrInfo = new UserReqInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 0, false);
    }
}
