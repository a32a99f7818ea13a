/*
 * Wraps a single marked flag as a JCE struct. Tag 1 is its only tag, used on both write and read,
 * and the read treats it as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityMarkBody extends JceStruct {
    public boolean marked = true;

    public SetCommunityMarkBody() {
    }

    public SetCommunityMarkBody(boolean marked) {
        this.marked = marked;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.marked, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.marked = jceInputStream.read(this.marked, 1, false);
    }
}
