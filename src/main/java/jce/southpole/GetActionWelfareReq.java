/*
 * Request combining a GetWelfareReq at tag 0 with an ActionUserInfo at tag 1. Both are written
 * without null checks and read as required, so a stream missing either tag fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetActionWelfareReq extends JceStruct {
    public GetWelfareReq welfareReq = null;
    public ActionUserInfo userInfo = null;

    public GetActionWelfareReq() {
    }

    public GetActionWelfareReq(GetWelfareReq welfareReq, ActionUserInfo userInfo) {
        this.welfareReq = welfareReq;
        this.userInfo = userInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.welfareReq, 0);
        _os.write(this.userInfo, 1);
    }

    static GetWelfareReq cache_welfareReq = new GetWelfareReq();
    /**
     * Static prototypes handed to the reader so it can decode the two nested structs.
     */
    static ActionUserInfo cache_userInfo = new ActionUserInfo();

    public void readFrom(JceInputStream _is) {
        this.welfareReq = (GetWelfareReq) _is.read(cache_welfareReq, 0, true);
        this.userInfo = (ActionUserInfo) _is.read(cache_userInfo, 1, true);
    }
}
