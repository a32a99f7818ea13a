/*
 * Holds a single int result at JCE tag 0, always written but optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ConverCheckResult extends JceStruct {
    public int result = 0;

    public ConverCheckResult() {
    }

    public ConverCheckResult(int result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is absent, result keeps its current value, which is 0 on a fresh instance.
        this.result = jceInputStream.read(this.result, 0, false);
    }
}
