/*
 * Carries six integer fields and a byte array as a JCE struct, with each field bound to a fixed
 * tag from 0 to 5. writeTo and readFrom walk the tags in the same order, and only the byte array
 * is left out when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppReportContext extends JceStruct {
    static byte[] cache_r;
    public int c = 0;
    public int n = 0;
    public int s = 0;
    public int t = 0;
    public byte[] r = null;
    public int ln;

    static {
        // This one-element array is passed to the reader as the type template for the byte field
        // at tag 2.
        cache_r = new byte[1];
        cache_r[0] = 0;
    }

    public AppReportContext(int n, int ln, byte[] r, int s, int t, int c) {
        this.n = n;
        this.ln = ln;
        this.r = r;
        this.s = s;
        this.t = t;
        this.c = c;
    }

    public AppReportContext() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.n, 0);
        os.write(this.ln, 1);
        if (this.r != null) {
            os.write(this.r, 2);
        }

        os.write(this.s, 3);
        os.write(this.t, 4);
        os.write(this.c, 5);
    }

    public void readFrom(JceInputStream is) {
        this.n = is.read(this.n, 0, false);
        this.ln = is.read(this.ln, 1, false);
        this.r = is.read(cache_r, 2, false);
        this.s = is.read(this.s, 3, false);
        this.t = is.read(this.t, 4, false);
        this.c = is.read(this.c, 5, false);
    }
}
