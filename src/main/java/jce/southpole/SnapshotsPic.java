/*
 * Holds five URLs as a JCE struct: an original plus four sized variants, under string tags 0 to 4.
 * Each tag is optional on read, and a null URL is not written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SnapshotsPic extends JceStruct {
    public String originalUrl = "";
    public String size180Url = "";
    public String size330Url = "";
    public String size480Url = "";
    public String size550Url = "";

    public SnapshotsPic() {
    }

    /**
     * Tag order follows these parameters, not the sizes: originalUrl is 0, size550Url 1,
     * size330Url 2, size480Url 3 and size180Url 4. So size480Url follows size330Url on the wire.
     */
    public SnapshotsPic(String originalUrl, String size550Url, String size330Url, String size480Url, String size180Url) {
        this.originalUrl = originalUrl;
        this.size550Url = size550Url;
        this.size330Url = size330Url;
        this.size480Url = size480Url;
        this.size180Url = size180Url;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String originalUrl = this.originalUrl;
        if (originalUrl != null) {
            jceOutputStream.write(originalUrl, 0);
        }
        String size550Url = this.size550Url;
        if (size550Url != null) {
            jceOutputStream.write(size550Url, 1);
        }
        String size330Url = this.size330Url;
        if (size330Url != null) {
            jceOutputStream.write(size330Url, 2);
        }
        String size480Url = this.size480Url;
        if (size480Url != null) {
            jceOutputStream.write(size480Url, 3);
        }
        String size180Url = this.size180Url;
        if (size180Url != null) {
            jceOutputStream.write(size180Url, 4);
        }
    }

    /**
     * Each tag here must stay equal to the one used in writeTo. Otherwise a URL lands in the wrong
     * field; for example, reading tag 2 into size480Url would give it the 330 link.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.originalUrl = jceInputStream.readString(0, false);
        this.size550Url = jceInputStream.readString(1, false);
        this.size330Url = jceInputStream.readString(2, false);
        this.size480Url = jceInputStream.readString(3, false);
        this.size180Url = jceInputStream.readString(4, false);
    }
}
