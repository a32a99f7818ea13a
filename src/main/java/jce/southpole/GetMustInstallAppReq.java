/*
 * Wraps a single int under JCE tag 0, which writeTo always emits and readFrom reads as optional,
 * keeping the current value if the tag is missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMustInstallAppReq extends JceStruct {
    public int empty = 0;

    public GetMustInstallAppReq() {
    }

    public GetMustInstallAppReq(int empty) {
        this.empty = empty;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.empty, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.read(this.empty, 0, false);
    }
}
