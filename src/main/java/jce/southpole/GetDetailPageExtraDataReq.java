/*
 * JCE request with a string at tag 0, an opaque byte array at tag 1 and an int at tag 2; the array
 * defaults to null, so by default only the string and the int go out.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Asks for the extra cards of an app detail page.
 */
public final class GetDetailPageExtraDataReq extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static byte[] cache_contextData = new byte[1];
    public String pkgName = "";
    public byte[] contextData = null;
    public int viewCardId = 0;

    public GetDetailPageExtraDataReq() {
    }

    /**
     * The array is stored as passed, not copied, so later changes by the caller show up in what
     * writeTo sends.
     */
    public GetDetailPageExtraDataReq(String pkgName, byte[] contextData, int viewCardId) {
        this.pkgName = pkgName;
        this.contextData = contextData;
        this.viewCardId = viewCardId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        if (this.contextData != null) {
            _os.write(this.contextData, 1);
        }
        _os.write(this.viewCardId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
        // The one-byte template only marks the read as a byte array; the result is null when tag 1
        // is absent.
        this.contextData = _is.read(cache_contextData, 1, false);
        this.viewCardId = _is.read(this.viewCardId, 2, false);
    }
}
