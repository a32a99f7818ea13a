/*
 * An int id under tag 0 and two strings under tags 1 and 2, read back in the same order they are
 * written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A tab entry: its picture and where tapping it goes.
 */
public final class ViewEntry extends JceStruct {
    public int id = 0;
    public String picUrl = "";
    public String jumpUrl = "";

    public ViewEntry() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.id, 0);
        if (this.picUrl != null) {
            _os.write(this.picUrl, 1);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The id is given its current value as the default, so it stays 0 on a fresh instance when
        // tag 0 is missing.
        this.id = _is.read(this.id, 0, false);
        this.picUrl = _is.readString(1, false);
        this.jumpUrl = _is.readString(2, false);
    }
}
