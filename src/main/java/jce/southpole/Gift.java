/*
 * Gift pack record encoded as 22 JCE fields, at tags 0 to 21 in declaration order, including a
 * list of GiftItem entries at tag 4. writeTo puts every primitive out and skips several strings
 * when null. readFrom requires tags 2, 3, 4, 5, 7 and 8 and treats the rest as optional. The
 * fields written without a null check on the string and list side (tags 2, 4, 7 and 8) are exactly
 * the required ones among them.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//礼包信息
public final class Gift extends JceStruct {

    /**
     * One default GiftItem is placed here by the static block; readFrom uses it as the element
     * template for tag 4.
     */
    static ArrayList<GiftItem> cache_giftItems = new ArrayList<GiftItem>();

    public int costCredits = 0;

    public String rightTag = "";

    public String packageId = "";

    public byte packageType = 0;

    public ArrayList<GiftItem> giftItems = null;

    public int giftStatus = 0;

    public String packageTitle = "";

    public String btnDefaultStr = "";

    public String btnUnavailableStr = "";

    public String intro = "";

    public byte roleType = 0;

    public String cdkey = "";

    public String validDate = "";

    public byte cycle = 0;

    /**
     * Defaults to true; because readFrom passes the current value as the fallback, a stream
     * without tag 14 leaves isVip true on a new instance.
     */
    public boolean isVip = true;

    public int source = 0;

    public int policyType = 0;

    public String notice = "";

    public byte loginLimit = 0;

    public String productInfo = "";

    /**
     * Encoded as a float at tag 20; on read, the field's own value, 0.0F on a new instance, is the
     * fallback when the tag is absent.
     */
    public float progressBar = 0.0F;

    public int platform = 0;

    public Gift() {
    }

    public Gift(int costCredits, String rightTag, String packageId, byte packageType, ArrayList<GiftItem> giftItems, int giftStatus, String packageTitle, String btnDefaultStr, String btnUnavailableStr, String intro, byte roleType, String cdkey, String validDate, byte cycle, boolean isVip, int source, int policyType, String notice, byte loginLimit, String productInfo, float progressBar, int platform) {
        this.costCredits = costCredits;
        this.rightTag = rightTag;
        this.packageId = packageId;
        this.packageType = packageType;
        this.giftItems = giftItems;
        this.giftStatus = giftStatus;
        this.packageTitle = packageTitle;
        this.btnDefaultStr = btnDefaultStr;
        this.btnUnavailableStr = btnUnavailableStr;
        this.intro = intro;
        this.roleType = roleType;
        this.cdkey = cdkey;
        this.validDate = validDate;
        this.cycle = cycle;
        this.isVip = isVip;
        this.source = source;
        this.policyType = policyType;
        this.notice = notice;
        this.loginLimit = loginLimit;
        this.productInfo = productInfo;
        this.progressBar = progressBar;
        this.platform = platform;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // costCredits is written every time but read as optional, so an absent tag 0 keeps the
        // field's current value.
        jceOutputStream.write(this.costCredits, 0);
        if (null != this.rightTag) {
            jceOutputStream.write(this.rightTag, 1);

        }

        // Tag 2 is written without a null check because readFrom requires it; tags 4, 7 and 8
        // follow the same pattern below.
        jceOutputStream.write(this.packageId, 2);

        jceOutputStream.write(this.packageType, 3);

        jceOutputStream.write(this.giftItems, 4);

        jceOutputStream.write(this.giftStatus, 5);

        if (null != this.packageTitle) {
            jceOutputStream.write(this.packageTitle, 6);

        }

        jceOutputStream.write(this.btnDefaultStr, 7);

        jceOutputStream.write(this.btnUnavailableStr, 8);

        if (null != this.intro) {
            jceOutputStream.write(this.intro, 9);

        }

        jceOutputStream.write(this.roleType, 10);

        if (null != this.cdkey) {
            jceOutputStream.write(this.cdkey, 11);

        }

        if (null != this.validDate) {
            jceOutputStream.write(this.validDate, 12);

        }

        jceOutputStream.write(this.cycle, 13);

        jceOutputStream.write(this.isVip, 14);

        jceOutputStream.write(this.source, 15);

        jceOutputStream.write(this.policyType, 16);

        if (null != this.notice) {
            jceOutputStream.write(this.notice, 17);

        }

        jceOutputStream.write(this.loginLimit, 18);

        if (null != this.productInfo) {
            jceOutputStream.write(this.productInfo, 19);

        }

        jceOutputStream.write(this.progressBar, 20);

        jceOutputStream.write(this.platform, 21);

    }

    public void readFrom(JceInputStream jceInputStream) {

        this.costCredits = jceInputStream.read(this.costCredits, 0, false);

        this.rightTag = jceInputStream.readString(1, false);

        // Tags 2 through 5 are required; a stream lacking any of them makes decoding fail rather
        // than keep defaults.
        this.packageId = jceInputStream.readString(2, true);

        this.packageType = jceInputStream.read(this.packageType, 3, true);

        // Unchecked cast; the list elements are built from the template in cache_giftItems.
        this.giftItems
                = (ArrayList<GiftItem>) jceInputStream.read(cache_giftItems, 4,
                true);

        this.giftStatus = jceInputStream.read(this.giftStatus, 5, true);

        this.packageTitle = jceInputStream.readString(6, false);

        this.btnDefaultStr = jceInputStream.readString(7, true);

        this.btnUnavailableStr = jceInputStream.readString(8, true);

        this.intro = jceInputStream.readString(9, false);

        // From here on, every tag is optional; for example, if tag 13 is missing, cycle keeps
        // whatever value it held before readFrom ran.
        this.roleType = jceInputStream.read(this.roleType, 10, false);

        this.cdkey = jceInputStream.readString(11, false);

        this.validDate = jceInputStream.readString(12, false);

        this.cycle = jceInputStream.read(this.cycle, 13, false);

        this.isVip = jceInputStream.read(this.isVip, 14, false);

        this.source = jceInputStream.read(this.source, 15, false);

        this.policyType = jceInputStream.read(this.policyType, 16, false);

        this.notice = jceInputStream.readString(17, false);

        this.loginLimit = jceInputStream.read(this.loginLimit, 18, false);

        this.productInfo = jceInputStream.readString(19, false);

        this.progressBar = jceInputStream.read(this.progressBar, 20, false);

        this.platform = jceInputStream.read(this.platform, 21, false);


    }

    static {

        // Runs once at class load, before any readFrom, so the tag 4 template is never empty.
        GiftItem giftItem = new GiftItem();
        cache_giftItems.add(giftItem);

    }
}
