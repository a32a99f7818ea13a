/*
 * Zone page data holding a status code, text fields, a gift count, a timestamp, a GameInfo, a card
 * list, an opaque byte context, an end flag, two share links and a list of GpassLevelTab, at JCE
 * tags 0 to 14 in declaration order. Like GetGPassPage, it always writes ret, giftNum, timestamp
 * and isEnd and skips null reference fields. On read it requires only tag 0. GetGPassZoneRsp
 * carries it as its payload.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGPassZone extends JceStruct {
    /**
     * Four static templates tell the reader what to build: a GameInfo for tag 8, a one-element
     * CommonCard list for tag 9, a one-byte array for tag 10 and a one-element GpassLevelTab list
     * for tag 14.
     */
    static GameInfo cache_gameInfo;
    static ArrayList<CommonCard> cache_cards;
    static byte[] cache_context;
    static ArrayList<GpassLevelTab> cache_levelTabs;
    public int ret;
    public String msg;
    public String pageTitle;
    public String pageTag;
    public String pageRule;
    public String tagIcon;
    public int giftNum;
    public long timestamp;
    public GameInfo gameInfo;
    public ArrayList<CommonCard> cards;
    public byte[] context;
    public boolean isEnd;
    public String friendShareUrl;
    public String zoneShareUrl;
    public ArrayList<GpassLevelTab> levelTabs;
    public GetGPassZone() {
        this.ret = 0;
        this.msg = "";
        this.pageTitle = "";
        this.pageTag = "";
        this.pageRule = "";
        this.tagIcon = "";
        this.giftNum = 0;
        this.timestamp = 0;
        this.gameInfo = null;
        this.cards = null;
        this.context = null;
        // isEnd is true by default and is passed as its own fallback on read, so a fresh object
        // decoded without tag 11 reports true.
        this.isEnd = true;
        this.friendShareUrl = "";
        this.zoneShareUrl = "";
        this.levelTabs = null;
    }

    public GetGPassZone(int ret, String msg, String pageTitle, String pageTag, String pageRule, String tagIcon, int giftNum, long timestamp, GameInfo gameInfo, ArrayList<CommonCard> cards, byte[] context, boolean isEnd, String friendShareUrl, String zoneShareUrl, ArrayList<GpassLevelTab> levelTabs) {
        this.ret = ret;
        this.msg = msg;
        this.pageTitle = pageTitle;
        this.pageTag = pageTag;
        this.pageRule = pageRule;
        this.tagIcon = tagIcon;
        this.giftNum = giftNum;
        this.timestamp = timestamp;
        this.gameInfo = gameInfo;
        this.cards = cards;
        this.context = context;
        this.isEnd = isEnd;
        this.friendShareUrl = friendShareUrl;
        this.zoneShareUrl = zoneShareUrl;
        this.levelTabs = levelTabs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.pageTitle != null) {
            _os.write(this.pageTitle, 2);
        }
        if (this.pageTag != null) {
            _os.write(this.pageTag, 3);
        }
        if (this.pageRule != null) {
            _os.write(this.pageRule, 4);
        }
        if (this.tagIcon != null) {
            _os.write(this.tagIcon, 5);
        }
        _os.write(this.giftNum, 6);
        // giftNum and timestamp are written even when zero, so a reader always finds tags 6 and 7
        // from this writer.
        _os.write(this.timestamp, 7);
        if (this.gameInfo != null) {
            _os.write(this.gameInfo, 8);
        }
        if (this.cards != null) {
            _os.write(this.cards, 9);
        }
        if (this.context != null) {
            _os.write(this.context, 10);
        }
        _os.write(this.isEnd, 11);
        if (this.friendShareUrl != null) {
            _os.write(this.friendShareUrl, 12);
        }
        if (this.zoneShareUrl != null) {
            _os.write(this.zoneShareUrl, 13);
        }
        if (this.levelTabs != null) {
            _os.write(this.levelTabs, 14);
        }
    }

    static {
        // Each list template holds exactly one element, because the reader uses that entry as the
        // pattern for every decoded element of its list.
        cache_gameInfo = new GameInfo();
        cache_cards = new ArrayList<CommonCard>();
        CommonCard _object = new CommonCard();
        cache_cards.add(_object);
        cache_context = new byte[1];
        cache_context[0] = 0;
        cache_levelTabs = new ArrayList<GpassLevelTab>();
        GpassLevelTab _object0 = new GpassLevelTab();
        cache_levelTabs.add(_object0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 1 to 14 are optional. Numeric and boolean fields fall back to their current values,
        // so decoding into a reused object keeps the earlier values for any absent tag among 6, 7
        // and 11.
        this.ret = _is.read(this.ret, 0, true);
        this.msg = _is.readString(1, false);
        this.pageTitle = _is.readString(2, false);
        this.pageTag = _is.readString(3, false);
        this.pageRule = _is.readString(4, false);
        this.tagIcon = _is.readString(5, false);
        this.giftNum = _is.read(this.giftNum, 6, false);
        this.timestamp = _is.read(this.timestamp, 7, false);
        this.gameInfo = (GameInfo) _is.read(cache_gameInfo, 8, false);
        this.cards = (ArrayList) _is.read(cache_cards, 9, false);
        this.context = _is.read(cache_context, 10, false);
        this.isEnd = _is.read(this.isEnd, 11, false);
        this.friendShareUrl = _is.readString(12, false);
        this.zoneShareUrl = _is.readString(13, false);
        this.levelTabs = (ArrayList) _is.read(cache_levelTabs, 14, false);
    }
}
