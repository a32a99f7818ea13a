/*
 * Holds one game entry and converts it to and from JCE's tagged binary form. writeTo emits each
 * field under a fixed tag from 0 to 20, and readFrom reads the same tags back in ascending order.
 * Both sides must agree on every tag number, so renumbering a field breaks the exchange with data
 * already encoded. The static cache_ objects are built once at class load and passed to the reader
 * as type templates for the list and nested-struct tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class XyGameInfo extends JceStruct {

    public int gid = 0;

    public String name = "";

    public String iconUrl = "";

    public String bannerUrl = "";

    /**
     * Left null by the no-arg constructor, so writeTo omits tag 4 until a list is set.
     */
    public ArrayList<GameButton> gameButtons = null;

    public byte gameType = 0;

    public GameButton chatButton = null;

    public GameButton shareButton = null;

    public String selectedBannerUrl = "";

    public String rechargeUrl = "";

    public String packagename = "";

    public String version = "";

    public String channelId = "";

    public String downloadUrl = "";

    /**
     * Written unconditionally as tag 14 but read back as optional.
     */
    public long bookNum = 0;

    public String schemeUrl = "";

    public String apkMd5 = "";

    public String gpassUrl = "";

    public String desc = "";

    public String levelTag = "";

    public String sortTag = "";

    public XyGameInfo() {
    }

    /**
     * Stores each argument as given, with no copying or checks; a null passed for a field from
     * selectedBannerUrl onward makes writeTo skip that tag.
     */
    public XyGameInfo(int gid, String name, String iconUrl, String bannerUrl, ArrayList<GameButton> gameButtons, byte gameType, GameButton chatButton, GameButton shareButton,
                      String selectedBannerUrl, String rechargeUrl, String packagename, String version, String channelId, String downloadUrl, long bookNum, String schemeUrl, String apkMd5,
                      String gpassUrl, String desc, String levelTag, String sortTag) {
        this.gid = gid;
        this.name = name;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.gameButtons = gameButtons;
        this.gameType = gameType;
        this.chatButton = chatButton;
        this.shareButton = shareButton;
        this.selectedBannerUrl = selectedBannerUrl;
        this.rechargeUrl = rechargeUrl;
        this.packagename = packagename;
        this.version = version;
        this.channelId = channelId;
        this.downloadUrl = downloadUrl;
        this.bookNum = bookNum;
        this.schemeUrl = schemeUrl;
        this.apkMd5 = apkMd5;
        this.gpassUrl = gpassUrl;
        this.desc = desc;
        this.levelTag = levelTag;
        this.sortTag = sortTag;
    }

    /**
     * Tags 0–3, 5 and 14 are always written, and the rest only when non-null. Example: an instance
     * from the no-arg constructor writes every tag except 4, 6 and 7, because only gameButtons,
     * chatButton and shareButton start null while every string starts empty.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(gid, 0);
        _os.write(name, 1);
        _os.write(iconUrl, 2);
        _os.write(bannerUrl, 3);
        if (null != gameButtons) {
            _os.write(gameButtons, 4);
        }
        _os.write(gameType, 5);
        if (null != chatButton) {
            _os.write(chatButton, 6);
        }
        if (null != shareButton) {
            _os.write(shareButton, 7);
        }
        if (null != selectedBannerUrl) {
            _os.write(selectedBannerUrl, 8);
        }
        if (null != rechargeUrl) {
            _os.write(rechargeUrl, 9);
        }
        if (null != packagename) {
            _os.write(packagename, 10);
        }
        if (null != version) {
            _os.write(version, 11);
        }
        if (null != channelId) {
            _os.write(channelId, 12);
        }
        if (null != downloadUrl) {
            _os.write(downloadUrl, 13);
        }
        _os.write(bookNum, 14);
        if (null != schemeUrl) {
            _os.write(schemeUrl, 15);
        }
        if (null != apkMd5) {
            _os.write(apkMd5, 16);
        }
        if (null != gpassUrl) {
            _os.write(gpassUrl, 17);
        }
        if (null != desc) {
            _os.write(desc, 18);
        }
        if (null != levelTag) {
            _os.write(levelTag, 19);
        }
        if (null != sortTag) {
            _os.write(sortTag, 20);
        }
    }

    /**
     * Reads tags in the same ascending order as writeTo. The true flag marks gid, name, iconUrl,
     * bannerUrl and gameType as required, and every other tag as optional.
     */
    public void readFrom(JceInputStream _is) {
        this.gid = _is.read(gid, 0, true);
        this.name = _is.readString(1, true);
        this.iconUrl = _is.readString(2, true);
        this.bannerUrl = _is.readString(3, true);
        // The cast is unchecked; cache_gameButtons only tells the reader to decode the list's
        // entries as GameButton.
        this.gameButtons = (ArrayList<GameButton>)_is.read(cache_gameButtons, 4, false);
        this.gameType = _is.read(gameType, 5, true);
        this.chatButton = (GameButton)_is.read(cache_chatButton, 6, false);
        this.shareButton = (GameButton)_is.read(cache_shareButton, 7, false);
        this.selectedBannerUrl = _is.readString(8, false);
        this.rechargeUrl = _is.readString(9, false);
        this.packagename = _is.readString(10, false);
        this.version = _is.readString(11, false);
        this.channelId = _is.readString(12, false);
        this.downloadUrl = _is.readString(13, false);
        // Passing the current bookNum as the default means an absent tag 14 leaves the field at
        // its existing value.
        this.bookNum = _is.read(bookNum, 14, false);
        this.schemeUrl = _is.readString(15, false);
        this.apkMd5 = _is.readString(16, false);
        this.gpassUrl = _is.readString(17, false);
        this.desc = _is.readString(18, false);
        this.levelTag = _is.readString(19, false);
        this.sortTag = _is.readString(20, false);
    }

    /**
     * Type template for tag 4, built once at class load and shared by every instance.
     */
    static ArrayList<GameButton> cache_gameButtons;

    static {
        cache_gameButtons = new ArrayList<>();
        // The list needs one element so the reader has a GameButton to model each decoded entry
        // on.
        GameButton tmp_0 = new GameButton();
        cache_gameButtons.add(tmp_0);
    }

    /**
     * Templates for tags 6 and 7; each is a separate GameButton created in its own static block.
     */
    static GameButton cache_chatButton;

    static GameButton cache_shareButton;

    static {
        cache_chatButton = new GameButton();
    }

    static {
        cache_shareButton = new GameButton();
    }

}
