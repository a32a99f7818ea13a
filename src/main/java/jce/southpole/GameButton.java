/*
 * Describes a button with an icon, a name, a scheme link, an id, badge settings and a business id,
 * serialized as JCE tags 0 to 7. iconUrl, name and scheme are written without null checks and are
 * the only required tags in readFrom, so decoding a stream that lacks any of them fails. buttonId
 * and businessId are optional and left out when null. The three badge ints are always written but
 * read as optional, falling back to their current values.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameButton extends JceStruct {
    public String iconUrl = "";
    public String name = "";
    public String scheme = "";
    public String buttonId = "";
    public int badge = 0;
    public int badgeVersion = 0;
    public int badgeNumber = 0;
    public String businessId = "";

    public GameButton() {
    }

    public GameButton(String iconUrl, String name, String scheme, String buttonId, int badge, int badgeVersion, int badgeNumber, String businessId) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.scheme = scheme;
        this.buttonId = buttonId;
        this.badge = badge;
        this.badgeVersion = badgeVersion;
        this.badgeNumber = badgeNumber;
        this.businessId = businessId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 need non-null strings here, since they are written unconditionally and read
        // back as required.
        jceOutputStream.write(this.iconUrl, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.scheme, 2);
        String buttonId = this.buttonId;
        if (buttonId != null) {
            jceOutputStream.write(buttonId, 3);
        }
        jceOutputStream.write(this.badge, 4);
        jceOutputStream.write(this.badgeVersion, 5);
        jceOutputStream.write(this.badgeNumber, 6);
        String businessId = this.businessId;
        if (businessId != null) {
            jceOutputStream.write(businessId, 7);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iconUrl = jceInputStream.readString(0, true);
        this.name = jceInputStream.readString(1, true);
        this.scheme = jceInputStream.readString(2, true);
        this.buttonId = jceInputStream.readString(3, false);
        this.badge = jceInputStream.read(this.badge, 4, false);
        this.badgeVersion = jceInputStream.read(this.badgeVersion, 5, false);
        this.badgeNumber = jceInputStream.read(this.badgeNumber, 6, false);
        this.businessId = jceInputStream.readString(7, false);
    }
}
