/*
 * Carries one reply as JCE tags 0 to 6: id, time, text, nickname, a cpId and the owner's type and
 * id. writeTo and readFrom must keep the same tag for each field, and the constructor takes its
 * arguments in that tag order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommentReply extends JceStruct {
    public long cpId = 0;
    public String content = "";
    public String ownerId = "";
    public int ownerType = 0;
    public String nickName = "";
    public long replyId = 0;
    public long replyTime = 0;

    public CommentReply() {
    }

    public CommentReply(long replyId, long replyTime, String content, String nickName, long cpId, int ownerType,
            String ownerId) {
        this.replyId = replyId;
        this.replyTime = replyTime;
        this.content = content;
        this.nickName = nickName;
        this.cpId = cpId;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
    }

    /**
     * replyId, replyTime and content are written without a null check because readFrom requires
     * tags 0, 1 and 2. The null checks on nickName and ownerId let those optional tags drop out of
     * the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.replyId, 0);
        jceOutputStream.write(this.replyTime, 1);
        jceOutputStream.write(this.content, 2);
        if (this.nickName != null) {
            jceOutputStream.write(this.nickName, 3);
        }
        jceOutputStream.write(this.cpId, 4);
        jceOutputStream.write(this.ownerType, 5);
        if (this.ownerId != null) {
            jceOutputStream.write(this.ownerId, 6);
        }
    }

    /**
     * A missing required tag makes decoding fail. A missing optional string tag leaves nickName or
     * ownerId null, and a missing numeric tag keeps cpId or ownerType at its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.replyId = jceInputStream.read(this.replyId, 0, true);
        this.replyTime = jceInputStream.read(this.replyTime, 1, true);
        this.content = jceInputStream.readString(2, true);
        this.nickName = jceInputStream.readString(3, false);
        this.cpId = jceInputStream.read(this.cpId, 4, false);
        this.ownerType = jceInputStream.read(this.ownerType, 5, false);
        this.ownerId = jceInputStream.readString(6, false);
    }
}
