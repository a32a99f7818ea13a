/*
 * Carries a result code, an error message and an OpGameAppInfoList as JCE tags 0, 1 and 2. The
 * code is always written, the message and list only when non-null, and all three are optional on
 * reading.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOpGameResp extends JceStruct {
    /**
     * Shared default instance passed to the reader so tag 2 is decoded as an OpGameAppInfoList.
     */
    static OpGameAppInfoList cache_data = new OpGameAppInfoList();
    public OpGameAppInfoList data = null;
    public String errorMsg = "";
    public int ret = 0;

    public GetOpGameResp() {
    }

    public GetOpGameResp(int ret, String errorMsg, OpGameAppInfoList data) {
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
        this.data = (OpGameAppInfoList) jceInputStream.read(cache_data, 2, false);
    }
}
