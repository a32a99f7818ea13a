/*
 * Pairs a level label with a Gift and serializes them as optional JCE tags 0 and 1; readFrom
 * mirrors writeTo's tag numbers and order, and null fields are skipped when writing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPassGameZoneLuxuryLevel extends JceStruct {
    public String level = "";
    public Gift gift = null;

    public GPassGameZoneLuxuryLevel() {
    }

    public GPassGameZoneLuxuryLevel(String level, Gift gift) {
        this.level = level;
        this.gift = gift;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String level = this.level;
        if (level != null) {
            jceOutputStream.write(level, 0);
        }
        Gift gift = this.gift;
        if (gift != null) {
            jceOutputStream.write(gift, 1);
        }
    }

    /**
     * Shared template that tells the reader to decode tag 1 as a Gift.
     */
    static Gift cache_gift;

    static {
        cache_gift = new Gift();
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.level = jceInputStream.readString(0, false);
        this.gift = (Gift) jceInputStream.read(cache_gift, 1, false);
    }
}
