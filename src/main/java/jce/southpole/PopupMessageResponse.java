/*
 * Pairs a status code and error text with an optional PopupMessage payload for JCE transport,
 * writing them under tags 0, 1 and 2 and reading them back in the same tag order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PopupMessageResponse extends JceStruct {
    /**
     * Prototype passed to the reader so it knows which struct type to decode at tag 2.
     */
    static PopupMessage cache_data = new PopupMessage();
    public PopupMessage data = null;
    public String errorMsg = "";
    public int ret = 0;

    public PopupMessageResponse() {
    }

    public PopupMessageResponse(int ret, String errorMsg, PopupMessage data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (PopupMessage) _is.read(cache_data, 2, false);
    }
}
