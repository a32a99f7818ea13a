/*
 * Carries a like count and a liked flag as a JCE struct. writeTo and readFrom use the same tags, 0
 * for the count and 1 for the flag, so both sides must keep this layout.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityLikeBody extends JceStruct {
    public int likeNum = 0;
    public boolean liked = true;

    public SetCommunityLikeBody() {
    }

    public SetCommunityLikeBody(int likeNum, boolean liked) {
        this.likeNum = likeNum;
        this.liked = liked;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.likeNum, 0);
        jceOutputStream.write(this.liked, 1);
    }

    /**
     * Both tags are optional here. A missing tag keeps the field's current value, for example 0
     * and true on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.likeNum = jceInputStream.read(this.likeNum, 0, false);
        this.liked = jceInputStream.read(this.liked, 1, false);
    }
}
