/*
 * Holds a message type with a title and content string, serialized under JCE tags 0, 1 and 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PreDownloadMsgTemplate extends JceStruct {
    public String content = "";
    public int msgType = 0;
    public String title = "";

    public PreDownloadMsgTemplate() {
    }

    public PreDownloadMsgTemplate(int msgType, String title, String content) {
        this.msgType = msgType;
        this.title = title;
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgType, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // writeTo always emits tag 0; if a stream lacks it anyway, the prior value, 0 on a fresh
        // object, is kept.
        this.msgType = _is.read(this.msgType, 0, false);
        this.title = _is.readString(1, false);
        this.content = _is.readString(2, false);
    }
}
