/*
 * Holds a titled group of luxury levels and converts it to and from a tagged JCE stream. writeTo
 * emits title, subtitle and the level list under tags 0, 1 and 2, and readFrom reads them back
 * under the same tags in the same ascending order. Every field is optional on both sides, so a
 * null field is simply left out of the output.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneLuxuryItem extends JceStruct {
    public String title = "";
    public String subTitle = "";
    public ArrayList<GPassGameZoneLuxuryLevel> levelItems = null;

    public GPassGameZoneLuxuryItem() {
    }

    public GPassGameZoneLuxuryItem(String title, String subTitle, ArrayList<GPassGameZoneLuxuryLevel> levelItems) {
        this.title = title;
        this.subTitle = subTitle;
        this.levelItems = levelItems;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String subTitle = this.subTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 1);
        }
        ArrayList<GPassGameZoneLuxuryLevel> levelItems = this.levelItems;
        if (levelItems != null) {
            jceOutputStream.write(levelItems, 2);
        }
    }

    /**
     * Type template for decoding tag 2; its one default element tells the reader what each list
     * entry is.
     */
    static ArrayList<GPassGameZoneLuxuryLevel> cache_levelItems;

    static {
        cache_levelItems = new ArrayList<>();
        cache_levelItems.add(new GPassGameZoneLuxuryLevel());
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.title = jceInputStream.readString(0, false);
        this.subTitle = jceInputStream.readString(1, false);
        this.levelItems = (ArrayList) jceInputStream.read(cache_levelItems, 2, false);
    }
}
