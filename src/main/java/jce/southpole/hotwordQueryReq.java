/*
 * Request holding only the caller's UserReqInfo as optional tag 0. writeTo omits the tag when
 * usrInfo is null, and readFrom decodes it using cache_usrInfo, which is built once at class load,
 * as the type template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class hotwordQueryReq extends JceStruct {

    public UserReqInfo usrInfo = null;

    public hotwordQueryReq() {
    }

    public hotwordQueryReq(UserReqInfo usrInfo) {
        this.usrInfo = usrInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != usrInfo) {
            _os.write(usrInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.usrInfo = (UserReqInfo)_is.read(cache_usrInfo, 0, false);
    }

    static UserReqInfo cache_usrInfo;

    static {
        cache_usrInfo = new UserReqInfo();
    }

}
