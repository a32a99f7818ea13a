/*
 * Describes a card by an integer size and a URL string on JCE tags 0 and 1. The size is always
 * written and the URL only when non-null, and both tags are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AtmosphereCardInfo extends JceStruct {
    public int cardSize = 0;
    public String cardUrl = "";

    public AtmosphereCardInfo(int cardSize, String cardUrl) {
        this.cardSize = cardSize;
        this.cardUrl = cardUrl;
    }

    public AtmosphereCardInfo() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.cardSize, 0);
        if (this.cardUrl != null) {
            os.write(this.cardUrl, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        this.cardSize = is.read(this.cardSize, 0, false);
        this.cardUrl = is.readString(1, false);
    }
}
