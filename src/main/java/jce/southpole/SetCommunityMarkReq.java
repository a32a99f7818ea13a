/*
 * Request struct pairing a document id under tag 0 with a mark flag under tag 1, in the same order
 * on write and read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityMarkReq extends JceStruct {
    public String docId = "";
    public boolean mark = true;

    public SetCommunityMarkReq() {
    }

    public SetCommunityMarkReq(String docId, boolean mark) {
        this.docId = docId;
        this.mark = mark;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.docId, 0);
        jceOutputStream.write(this.mark, 1);
    }

    /**
     * Both tags are required, so the stream rejects input that lacks the id or the flag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.docId = jceInputStream.readString(0, true);
        this.mark = jceInputStream.read(this.mark, 1, true);
    }
}
