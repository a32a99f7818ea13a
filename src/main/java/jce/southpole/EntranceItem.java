/*
 * Struct for one entrance item with text fields, an icon URL, a scheme string, badge counters and
 * a business id, written under tags 0 to 8 in field order and read back from the same tags.
 * Strings are omitted on write when null, while the three ints are always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EntranceItem extends JceStruct {
    public String itemId;
    public String text;
    public String subText;
    public String iconUrl;
    public String scheme;
    /**
     * badge, badgeVersion and badgeNumber are ints at tags 5, 6 and 8, with businessId at tag 7
     * between them.
     */
    public int badge;
    public int badgeVersion;
    public String businessId;
    public int badgeNumber;

    /**
     * Strings start empty and ints start at zero, so a fresh item writes all nine tags.
     */
    public EntranceItem() {
        this.itemId = "";
        this.text = "";
        this.subText = "";
        this.iconUrl = "";
        this.scheme = "";
        this.badge = 0;
        this.badgeVersion = 0;
        this.businessId = "";
        this.badgeNumber = 0;
    }

    /**
     * The arguments overwrite the defaults just set, so a null string argument leaves its tag out
     * of the encoding.
     */
    public EntranceItem(String itemId, String text, String subText, String iconUrl, String scheme, int badge, int badgeVersion, String businessId, int badgeNumber) {
        this.itemId = "";
        this.text = "";
        this.subText = "";
        this.iconUrl = "";
        this.scheme = "";
        this.badge = 0;
        this.badgeVersion = 0;
        this.businessId = "";
        this.badgeNumber = 0;
        this.itemId = itemId;
        this.text = text;
        this.subText = subText;
        this.iconUrl = iconUrl;
        this.scheme = scheme;
        this.badge = badge;
        this.badgeVersion = badgeVersion;
        this.businessId = businessId;
        this.badgeNumber = badgeNumber;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.itemId) {
            _os.write(this.itemId, 0);
        }

        if (null != this.text) {
            _os.write(this.text, 1);
        }

        if (null != this.subText) {
            _os.write(this.subText, 2);
        }

        if (null != this.iconUrl) {
            _os.write(this.iconUrl, 3);
        }

        if (null != this.scheme) {
            _os.write(this.scheme, 4);
        }

        // Zero badge values are still written, so a receiver always sees tags 5 and 6.
        _os.write(this.badge, 5);
        _os.write(this.badgeVersion, 6);
        if (null != this.businessId) {
            _os.write(this.businessId, 7);
        }

        _os.write(this.badgeNumber, 8);
    }

    /**
     * Int fields pass their current values as fallbacks, so decoding into a reused item from a
     * stream without tag 8 keeps the old badgeNumber.
     */
    public void readFrom(JceInputStream _is) {
        this.itemId = _is.readString(0, false);
        this.text = _is.readString(1, false);
        this.subText = _is.readString(2, false);
        this.iconUrl = _is.readString(3, false);
        this.scheme = _is.readString(4, false);
        this.badge = _is.read(this.badge, 5, false);
        this.badgeVersion = _is.read(this.badgeVersion, 6, false);
        this.businessId = _is.readString(7, false);
        this.badgeNumber = _is.read(this.badgeNumber, 8, false);
    }
}
