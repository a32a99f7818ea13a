/*
 * Carries a result code, an error message and a VipInfo payload at JCE tags 0 to 2. Only ret is
 * read with the required flag. The message and payload are optional both ways and written only
 * when non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetVipInfoRsp extends JceStruct {
    /**
     * A static VipInfo used as the reader's template for building the struct at tag 2.
     */
    static VipInfo cache_data = new VipInfo();
    public VipInfo data;
    public String errorMsg;
    public int ret;

    public GetVipInfoRsp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetVipInfoRsp(int ret, String errorMsg, VipInfo data) {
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
        // The required flag makes a stream without tag 0 fail to decode. Here the fallback
        // argument matters only if the tag is present.
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, false);
        this.data = (VipInfo) _is.read(cache_data, 2, false);
    }
}
