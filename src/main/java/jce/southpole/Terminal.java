/*
 * An empty JCE struct: writeTo adds no field to the stream and readFrom takes none out of it, so
 * any instance stays unchanged.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Stands for AccessReqHead.terminal. No caller reads or sets any field, so the struct has none and
 * encodes to nothing.
 */
public final class Terminal extends JceStruct {
    public Terminal() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
