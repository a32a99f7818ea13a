/*
 * Record with a name, a URL and a count at tags 0 to 2. Null strings are omitted on write and
 * every tag is optional on read. An absent giftCount keeps its prior value, and a stream with none
 * of the tags still decodes.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//余额中心兑换记录信息
public final class GiftInfo extends JceStruct {

    public String name = "";

    public String url = "";

    public int giftCount = 0;

    public GiftInfo() {
    }

    public GiftInfo(String name, String url, int giftCount) {
        this.name = name;
        this.url = url;
        this.giftCount = giftCount;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.name) {

            jceOutputStream.write(this.name, 0);
        }

        if (null != this.url) {

            jceOutputStream.write(this.url, 1);
        }

        // The count is written every time, even when it is 0.
        jceOutputStream.write(this.giftCount, 2);


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.name = jceInputStream.readString(0, false);

        this.url = jceInputStream.readString(1, false);

        this.giftCount = jceInputStream.read(this.giftCount, 2, false);


    }
}
