/*
 * Carries one video entry as a JCE struct with two strings, a double and a long under tags 0 to 3,
 * all of them optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SouthVideo extends JceStruct {
    public String picUrl;
    public String playUrl;
    public double aspect;

    public SouthVideo() {
        this.picUrl = "";
        this.playUrl = "";
        this.aspect = 0.0;
        this.vidsize = 0L;
    }

    public SouthVideo(final String picUrl, final String playUrl, final double aspect, final long vidsize) {
        this.picUrl = "";
        this.playUrl = "";
        this.aspect = 0.0;
        this.vidsize = 0L;
        this.picUrl = picUrl;
        this.playUrl = playUrl;
        this.aspect = aspect;
        this.vidsize = vidsize;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Each string is skipped when null, while aspect and vidsize are always written.
        if (this.picUrl != null) {
            jceOutputStream.write(this.picUrl, 0);
        }
        if (this.playUrl != null) {
            jceOutputStream.write(this.playUrl, 1);
        }
        jceOutputStream.write(this.aspect, 2);
        jceOutputStream.write(this.vidsize, 3);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // All four tags are optional. If aspect or vidsize is absent, it keeps its current value,
        // which is 0.0 or 0 after the default constructor.
        this.picUrl = jceInputStream.readString(0, false);
        this.playUrl = jceInputStream.readString(1, false);
        this.aspect = jceInputStream.read(this.aspect, 2, false);
        this.vidsize = jceInputStream.read(this.vidsize, 3, false);
    }

    /**
     * Tag 3, written and read through the long overloads.
     */
    public long vidsize;
}
