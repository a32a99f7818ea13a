/*
 * A JCE struct with nothing to carry: both serialization hooks are empty, so writing and then
 * reading an instance changes nothing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Stands for element of AppInfo.extrVideosUrl. No caller reads or sets any field, so the struct
 * has none and encodes to nothing.
 */
public final class Video extends JceStruct {
    public Video() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
