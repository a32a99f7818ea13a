/*
 * Response to a hot-word query. ret at tag 0 is required on read, while errorMsg at tag 1 and the
 * hotwordQueryData payload at tag 2 are optional and skipped on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class hotwordQueryResp extends JceStruct {

    public int ret = 0;

    public String errorMsg = "";

    public hotwordQueryData data = null;

    public hotwordQueryResp() {
    }

    public hotwordQueryResp(int ret, String errorMsg, hotwordQueryData data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errorMsg) {
            _os.write(errorMsg, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(ret, 0, true);
        this.errorMsg = _is.readString(1, false);
        this.data = (hotwordQueryData)_is.read(cache_data, 2, false);
    }

    /**
     * Template that tells readFrom to decode tag 2 as hotwordQueryData; it is created once at
     * class load and shared by every instance.
     */
    static hotwordQueryData cache_data;

    static {
        cache_data = new hotwordQueryData();
    }

}
