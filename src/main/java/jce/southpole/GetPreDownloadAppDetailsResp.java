/*
 * Carries a result code, an error message and a PreDownloadAppDetailData struct as JCE tags 0, 1
 * and 2. The code is always written and the message and struct only when non-null. All three are
 * optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPreDownloadAppDetailsResp extends JceStruct {
    /**
     * Shared default PreDownloadAppDetailData passed to the reader so tag 2 is decoded as that
     * struct.
     */
    static PreDownloadAppDetailData cache_data = new PreDownloadAppDetailData();
    public PreDownloadAppDetailData data = null;
    public String errorMsg = "";
    public int ret = 0;

    public GetPreDownloadAppDetailsResp() {
    }

    public GetPreDownloadAppDetailsResp(int ret, String errorMsg, PreDownloadAppDetailData data) {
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
        this.data = (PreDownloadAppDetailData) jceInputStream.read(cache_data, 2, false);
    }
}
