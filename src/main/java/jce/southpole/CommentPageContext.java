/*
 * Holds a paging cursor made of last id, last score, version and expiry, encoded as JCE tags 0 to
 * 3, with every tag optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommentPageContext extends JceStruct {
    public long expire = 0;
    public String lastId = "";
    public long lastScore = 0;
    public int ver = 0;

    public CommentPageContext() {
    }

    public CommentPageContext(String lastId, long lastScore, int ver, long expire) {
        this.lastId = lastId;
        this.lastScore = lastScore;
        this.ver = ver;
        this.expire = expire;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.lastId != null) {
            jceOutputStream.write(this.lastId, 0);
        }
        jceOutputStream.write(this.lastScore, 1);
        jceOutputStream.write(this.ver, 2);
        jceOutputStream.write(this.expire, 3);
    }

    /**
     * An absent numeric tag keeps the field's current value, while an absent tag 0 sets lastId to
     * null. For example, a stream carrying only tag 1 = 42 decoded into a fresh instance gives
     * lastId null, lastScore 42, ver 0 and expire 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lastId = jceInputStream.readString(0, false);
        this.lastScore = jceInputStream.read(this.lastScore, 1, false);
        this.ver = jceInputStream.read(this.ver, 2, false);
        this.expire = jceInputStream.read(this.expire, 3, false);
    }
}
