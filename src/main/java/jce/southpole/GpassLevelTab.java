/*
 * Level tab entry holding a level number, a title, a subtitle and a current-level flag at tags 0
 * to 3. Null strings are not written. Every tag is optional on read, so each absent field keeps
 * its current value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//Gpass分页类
public final class GpassLevelTab extends JceStruct {

    public int level = 0;

    public String title = "";

    public String subTitle = "";

    /**
     * Starts as true, so a decoded tab with no tag 3 reports isCurLevel true unless the field was
     * changed before readFrom.
     */
    public boolean isCurLevel = true;

    public GpassLevelTab() {
    }

    public GpassLevelTab(int level, String title, String subTitle, boolean isCurLevel) {
        this.level = level;
        this.title = title;
        this.subTitle = subTitle;
        this.isCurLevel = isCurLevel;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.level, 0);

        if (null != this.title) {
            jceOutputStream.write(this.title, 1);

        }

        if (null != this.subTitle) {
            jceOutputStream.write(this.subTitle, 2);

        }

        // The boolean is written every time, so a reader sees an explicit false rather than the
        // true default.
        jceOutputStream.write(this.isCurLevel, 3);

    }

    public void readFrom(JceInputStream jceInputStream) {

        this.level = jceInputStream.read(this.level, 0, false);

        this.title = jceInputStream.readString(1, false);

        this.subTitle = jceInputStream.readString(2, false);

        this.isCurLevel = jceInputStream.read(this.isCurLevel, 3, false);


    }
}
