/*
 * Holds one banner: image url, jump target, title, description and a long id under JCE tags 0 to
 * 4. Only url is mandatory; it is written unconditionally and readFrom requires it, while the
 * three other strings are omitted when null and read as optional. The id is always written, and on
 * reading an absent tag 4 leaves id at its current value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameBanner extends JceStruct {
    public String url = "";
    public String jump = "";
    public String title = "";
    public String desc = "";
    public long id = 0;

    public GameBanner() {
    }

    public GameBanner(String url, String jump, String title, String desc, long id) {
        this.url = url;
        this.jump = jump;
        this.title = title;
        this.desc = desc;
        this.id = id;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.url, 0);
        String jump = this.jump;
        if (jump != null) {
            jceOutputStream.write(jump, 1);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 3);
        }
        jceOutputStream.write(this.id, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.url = jceInputStream.readString(0, true);
        this.jump = jceInputStream.readString(1, false);
        this.title = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.id = jceInputStream.read(this.id, 4, false);
    }
}
