/*
 * JCE struct of three doubles at tags 0 to 2, a name string at tag 3 and two ints at tags 4 and 5;
 * only name can be left out of the encoding.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One discount step of the recharge progress bar: the price range, its discount and name, and
 * lenRat, its length in progress units.
 */
public final class Quota extends JceStruct {
    public double low = 0.0;
    public double high = 0.0;
    public double discount = 0.0;
    public String name = "";
    public int lenRat = 0;
    public int id = 0;

    public Quota() {
    }

    /**
     * Parameters follow the tag order; low, high and discount are all doubles, so the compiler
     * does not catch them being swapped.
     */
    public Quota(double low, double high, double discount, String name, int lenRat, int id) {
        this.low = low;
        this.high = high;
        this.discount = discount;
        this.name = name;
        this.lenRat = lenRat;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.low, 0);
        _os.write(this.high, 1);
        _os.write(this.discount, 2);
        if (this.name != null) {
            _os.write(this.name, 3);
        }
        _os.write(this.lenRat, 4);
        _os.write(this.id, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback, so a missing tag
        // keeps the default or constructor value, while name becomes null instead.
        this.low = _is.read(this.low, 0, false);
        this.high = _is.read(this.high, 1, false);
        this.discount = _is.read(this.discount, 2, false);
        this.name = _is.readString(3, false);
        this.lenRat = _is.read(this.lenRat, 4, false);
        this.id = _is.read(this.id, 5, false);
    }
}
