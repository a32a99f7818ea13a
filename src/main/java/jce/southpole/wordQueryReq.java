/*
 * Word query request with an optional UserReqInfo at tag 0 and the query string at tag 1. The
 * query string is written unconditionally and required on read, so a reader must see tag 1 while
 * tag 0 may be absent; cache_usrInfo is the decode template for tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class wordQueryReq extends JceStruct {

    public UserReqInfo usrInfo = null;

    public String sQueryWord = "";

    public wordQueryReq() {
    }

    public wordQueryReq(UserReqInfo usrInfo, String sQueryWord) {
        this.usrInfo = usrInfo;
        this.sQueryWord = sQueryWord;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != usrInfo) {
            _os.write(usrInfo, 0);
        }
        _os.write(sQueryWord, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.usrInfo = (UserReqInfo)_is.read(cache_usrInfo, 0, false);
        this.sQueryWord = _is.readString(1, true);
    }

    static UserReqInfo cache_usrInfo;

    static {
        cache_usrInfo = new UserReqInfo();
    }

}
