/*
 * Sends opaque context bytes at JCE tag 0 and a page id at tag 1. The byte array is optional both
 * ways and null by default, while the page id is always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTopPageReq extends JceStruct {
    /**
     * A one-byte static array, zeroed in the static block, that the reader uses as its template
     * for decoding tag 0 as a byte array.
     */
    static byte[] cache_contextData = new byte[1];
    public byte[] contextData;
    public int pageId;

    static {
        cache_contextData[0] = 0;
    }

    public GetTopPageReq() {
        this.contextData = null;
        this.pageId = 0;
    }

    public GetTopPageReq(byte[] contextData, int pageId) {
        this.contextData = null;
        this.pageId = 0;
        // The array is stored by reference, so changes the caller makes to it later show up when
        // writeTo runs.
        this.contextData = contextData;
        this.pageId = pageId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.contextData != null) {
            _os.write(this.contextData, 0);
        }
        _os.write(this.pageId, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // When tag 0 is missing, contextData comes back from the reader instead of keeping its old
        // value. pageId, by contrast, falls back to its current value.
        this.contextData = _is.read(cache_contextData, 0, false);
        this.pageId = _is.read(this.pageId, 1, false);
    }
}
