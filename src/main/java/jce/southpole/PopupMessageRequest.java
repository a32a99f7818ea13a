/*
 * Carries one int, type, under JCE tag 0; readFrom keeps the current value when the tag is absent
 * from the stream.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PopupMessageRequest extends JceStruct {
    public int type = 0;

    public PopupMessageRequest() {
    }

    public PopupMessageRequest(int type) {
        this.type = type;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
    }
}
