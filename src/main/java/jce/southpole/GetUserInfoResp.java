/*
 * Carries a result code, an error message and a UserInfo struct at JCE tags 0, 1 and 2. All three
 * are optional when read. On write, only the code is emitted unconditionally.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserInfoResp extends JceStruct {
    /**
     * A static UserInfo used only as the template the reader needs to decode tag 2.
     */
    static UserInfo cache_data = new UserInfo();
    public UserInfo data;
    public String errorMsg;
    public int ret;

    public GetUserInfoResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetUserInfoResp(int ret, String errorMsg, UserInfo data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The current ret is the default for a missing tag 0, which is 0 on a fresh instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (UserInfo) _is.read(cache_data, 2, false);
    }
}
