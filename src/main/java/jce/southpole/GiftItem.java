/*
 * One item inside a gift pack, holding an icon URL, names, a status, an id, a link, a type and an
 * entity byte at tags 0 to 7. Only iconUrl is required: it is written without a null check and
 * readFrom demands tag 0. The other strings are skipped when null, and every later tag is
 * optional. Gift uses this type as the list element template for its tag 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//礼包项
public final class GiftItem extends JceStruct {

    public String iconUrl = "";

    public String name = "";

    public String subName = "";

    public int giftStatus = 0;

    public String giftItemId = "";

    public String linkUrl = "";

    public int type = 0;

    public byte entity = 0;

    public GiftItem() {
    }

    public GiftItem(String iconUrl, String name, String subName, int giftStatus, String giftItemId, String linkUrl, int type, byte entity) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.subName = subName;
        this.giftStatus = giftStatus;
        this.giftItemId = giftItemId;
        this.linkUrl = linkUrl;
        this.type = type;
        this.entity = entity;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // No null check here because tag 0 is required when reading.
        jceOutputStream.write(this.iconUrl, 0);

        if (null != this.name) {

            jceOutputStream.write(this.name, 1);
        }

        if (null != this.subName) {

            jceOutputStream.write(this.subName, 2);
        }

        jceOutputStream.write(this.giftStatus, 3);

        if (null != this.giftItemId) {

            jceOutputStream.write(this.giftItemId, 4);
        }

        if (null != this.linkUrl) {

            jceOutputStream.write(this.linkUrl, 5);
        }

        jceOutputStream.write(this.type, 6);

        jceOutputStream.write(this.entity, 7);


    }

    public void readFrom(JceInputStream jceInputStream) {

        // A stream without tag 0 makes decoding fail; every later tag may be absent.
        this.iconUrl = jceInputStream.readString(0, true);

        this.name = jceInputStream.readString(1, false);

        this.subName = jceInputStream.readString(2, false);

        // Optional ints and bytes fall back to the field's current value; on a new instance, a
        // missing tag 3 leaves giftStatus at 0.
        this.giftStatus = jceInputStream.read(this.giftStatus, 3, false);

        this.giftItemId = jceInputStream.readString(4, false);

        this.linkUrl = jceInputStream.readString(5, false);

        this.type = jceInputStream.read(this.type, 6, false);

        // entity is a byte and is read with the byte overload, using the current field value as
        // its fallback.
        this.entity = jceInputStream.read(this.entity, 7, false);


    }
}
