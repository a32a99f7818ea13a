/*
 * Pairs an int type code at tag 0 with a string payload at tag 1 in one JCE struct, and both tags
 * are optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommonCard extends JceStruct {
    public String cardData = "";
    static int cache_type = 0;
    public int type = 0;

    public CommonCard() {
    }

    public CommonCard(int type, String cardData) {
        this.type = type;
        this.cardData = cardData;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        // Skipping a null cardData means readFrom later sees tag 1 as absent, which sets cardData
        // to null rather than "".
        if (this.cardData != null) {
            jceOutputStream.write(this.cardData, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
        this.cardData = jceInputStream.readString(1, false);
    }
}
