/*
 * Carries a result code, an error message and an OfferInfo struct as JCE tags 0, 1 and 2. writeTo
 * always emits the code and skips a null message or struct, and readFrom reads every tag as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOfferInfoResp extends JceStruct {
    /**
     * Shared default OfferInfo handed to the reader as the type template for tag 2.
     */
    static OfferInfo cache_data = new OfferInfo();
    public OfferInfo data = null;
    public String errorMsg = "";
    public int ret = 0;

    public GetOfferInfoResp() {
    }

    public GetOfferInfoResp(int ret, String errorMsg, OfferInfo data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errorMsg != null) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.data = (OfferInfo) jceInputStream.read(cache_data, 2, false);
    }
}
