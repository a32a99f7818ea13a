/*
 * Request struct pairing a document id under tag 0 with a like flag under tag 1. writeTo and
 * readFrom use the tags in the same order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityLikeReq extends JceStruct {
    public String docId = "";
    public boolean like = true;

    public SetCommunityLikeReq() {
    }

    public SetCommunityLikeReq(String docId, boolean like) {
        this.docId = docId;
        this.like = like;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.docId, 0);
        jceOutputStream.write(this.like, 1);
    }

    /**
     * Both tags are required on read, unlike in the body struct, so the stream rejects input that
     * lacks either the id or the flag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.docId = jceInputStream.readString(0, true);
        this.like = jceInputStream.read(this.like, 1, true);
    }
}
