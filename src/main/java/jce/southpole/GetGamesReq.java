/*
 * Paged request with an index, a pageSize, an imei string and an optional UserReqInfo at JCE tags
 * 0 to 3. index and pageSize are always written, while the two reference fields are written only
 * when non-null. Every tag is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGamesReq extends JceStruct {
    /**
     * Prototype instance naming the struct type the reader builds for tag 3.
     */
    static UserReqInfo cache_usrInfo;
    public int index;
    public int pageSize;
    public String imei;
    public UserReqInfo usrInfo;
    public GetGamesReq() {
        this.index = 0;
        this.pageSize = 0;
        this.imei = "";
        this.usrInfo = null;
    }

    public GetGamesReq(int index, int pageSize, String imei, UserReqInfo usrInfo) {
        this.index = index;
        this.pageSize = pageSize;
        this.imei = imei;
        this.usrInfo = usrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.index, 0);
        _os.write(this.pageSize, 1);
        if (this.imei != null) {
            _os.write(this.imei, 2);
        }
        if (this.usrInfo != null) {
            _os.write(this.usrInfo, 3);
        }
    }

    static {
        cache_usrInfo = new UserReqInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With all tags optional, the two ints fall back to their current values when absent, so a
        // default-constructed request decodes them as 0.
        this.index = _is.read(this.index, 0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.imei = _is.readString(2, false);
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 3, false);
    }
}
