/*
 * Name entry for a gift pack: an id, a title, a description, a type byte and a long expire value
 * at tags 0 to 4. packageId is the only required field; it is written without a null check and
 * read with isRequire true. The title and the description are skipped when null, and tags 1 to 4
 * are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//礼包名信息
public final class GiftName extends JceStruct {

    public String packageId = "";

    public String packageTitle = "";

    public String desc = "";

    public byte packageType = 0;

    public long expire = 0;

    public GiftName() {
    }

    public GiftName(String packageId, String packageTitle, String desc, byte packageType, long expire) {
        this.packageId = packageId;
        this.packageTitle = packageTitle;
        this.desc = desc;
        this.packageType = packageType;
        this.expire = expire;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.packageId, 0);

        if (null != this.packageTitle) {
            jceOutputStream.write(this.packageTitle, 1);

        }

        if (null != this.desc) {
            jceOutputStream.write(this.desc, 2);

        }

        jceOutputStream.write(this.packageType, 3);

        jceOutputStream.write(this.expire, 4);


    }

    public void readFrom(JceInputStream jceInputStream) {

        // Required; a stream missing tag 0 makes decoding fail.
        this.packageId = jceInputStream.readString(0, true);

        this.packageTitle = jceInputStream.readString(1, false);

        this.desc = jceInputStream.readString(2, false);

        this.packageType = jceInputStream.read(this.packageType, 3, false);

        // expire uses the long overload; if tag 4 is absent it stays at its current value, 0 on a
        // fresh instance.
        this.expire = jceInputStream.read(this.expire, 4, false);


    }
}
