/*
 * writeTo and readFrom are empty, so sending one adds no tagged fields to the stream and receiving
 * one reads none back.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Stands for request of the universal config items. No caller reads or sets any field, so the
 * struct has none and encodes to nothing.
 */
public final class GetConfigItemDataReq extends JceStruct {
    public GetConfigItemDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
