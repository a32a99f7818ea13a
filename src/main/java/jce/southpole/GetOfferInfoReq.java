/*
 * Serializes an amount as a long, a quota version and a rate as JCE tags 0, 1 and 2. Every field
 * is a primitive, so all three are written unconditionally and read back as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOfferInfoReq extends JceStruct {
    public long amount = 0;
    public int quotaVersion = 0;
    /**
     * Starts at 1 rather than 0. Because readFrom passes the current value as its fallback, a
     * message without tag 2 leaves the rate at 1.
     */
    public int rate = 1;

    public GetOfferInfoReq() {
    }

    public GetOfferInfoReq(long amount, int quotaVersion, int rate) {
        this.amount = amount;
        this.quotaVersion = quotaVersion;
        this.rate = rate;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.amount, 0);
        jceOutputStream.write(this.quotaVersion, 1);
        jceOutputStream.write(this.rate, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.amount = jceInputStream.read(this.amount, 0, false);
        this.quotaVersion = jceInputStream.read(this.quotaVersion, 1, false);
        this.rate = jceInputStream.read(this.rate, 2, false);
    }
}
