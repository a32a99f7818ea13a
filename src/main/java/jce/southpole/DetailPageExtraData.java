/*
 * Struct holding an optional ViewCardData at tag 0 and an optional byte array at tag 1. writeTo
 * skips whichever field is null, and readFrom decodes both as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DetailPageExtraData extends JceStruct {
    /**
     * Static prototypes tell the decoder what to expect: a ViewCardData for tag 0 and, once the
     * static block fills it, a one-byte array for tag 1.
     */
    static ViewCardData cache_card = new ViewCardData();
    static byte[] cache_contextData;
    public ViewCardData card;
    public byte[] contextData;

    public DetailPageExtraData() {
        this.card = null;
        this.contextData = null;
    }

    public DetailPageExtraData(ViewCardData card, byte[] contextData) {
        this.card = null;
        this.contextData = null;
        this.card = card;
        this.contextData = contextData;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.card) {
            _os.write(this.card, 0);
        }

        if (null != this.contextData) {
            _os.write(this.contextData, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.card = (ViewCardData)_is.read(cache_card, 0, false);
        // Passing a byte[] prototype selects the byte-array overload of read, and its result
        // replaces contextData.
        this.contextData = _is.read(cache_contextData, 1, false);
    }

    static {
        cache_contextData = new byte[1];
        cache_contextData[0] = 0;
    }
}
