/*
 * Holds a result code, an error message and a ValidPreDownloadPkgsData payload at JCE tags 0 to 2.
 * The code is always emitted, and the message and payload only when non-null. readFrom marks every
 * tag optional, so a reply holding only tag 0 decodes with the message and payload left null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetValidPreDownloadPkgsResp extends JceStruct {
    /**
     * A static template that tells the reader to build a ValidPreDownloadPkgsData for tag 2.
     * readFrom hands it over instead of data, which starts out null.
     */
    static ValidPreDownloadPkgsData cache_data = new ValidPreDownloadPkgsData();
    public ValidPreDownloadPkgsData data;
    public String errorMsg;
    public int ret;

    public GetValidPreDownloadPkgsResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetValidPreDownloadPkgsResp(int ret, String errorMsg, ValidPreDownloadPkgsData data) {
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
        // With tag 0 absent, ret keeps its current value, which is 0 by default.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (ValidPreDownloadPkgsData) _is.read(cache_data, 2, false);
    }
}
