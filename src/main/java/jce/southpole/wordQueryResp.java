/*
 * Response to a word query with the same layout as the hot-word response: a required int ret at
 * tag 0, an optional errorMsg at tag 1 and an optional wordQueryData payload at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class wordQueryResp extends JceStruct {

    public int ret = 0;

    public String errorMsg = "";

    public wordQueryData data = null;

    public wordQueryResp() {
    }

    public wordQueryResp(int ret, String errorMsg, wordQueryData data) {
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
        this.data = (wordQueryData)_is.read(cache_data, 2, false);
    }

    /**
     * Decode template for tag 2, built once and shared by every instance.
     */
    static wordQueryData cache_data;

    static {
        cache_data = new wordQueryData();
    }

}
