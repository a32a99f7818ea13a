/*
 * Page content made of a status code, text fields, a list of CommonCard items, an opaque byte
 * context, an end flag and two share links, mapped to JCE tags 0 to 10 in field order. writeTo
 * always emits ret and isEnd, and emits each reference field only when it is non-null. readFrom
 * requires only tag 0. GetGPassPageRsp carries this struct as its nested data field.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGPassPage extends JceStruct {
    /**
     * Templates for tags 6 and 7. The list's single CommonCard gives the element type, and the
     * one-byte array marks tag 7 as a byte array.
     */
    static ArrayList<CommonCard> cache_cards;
    static byte[] cache_context;
    public int ret;
    public String msg;
    public String pageTitle;
    public String pageSubTitle;
    public String pageRule;
    public String tagIcon;
    public ArrayList<CommonCard> cards;
    public byte[] context;
    public boolean isEnd;
    public String friendShareUrl;
    public String zoneShareUrl;
    public GetGPassPage() {
        this.ret = 0;
        this.msg = "";
        this.pageTitle = "";
        this.pageSubTitle = "";
        this.pageRule = "";
        this.tagIcon = "";
        this.cards = null;
        this.context = null;
        // isEnd defaults to true. Because readFrom passes the current value as its fallback, a
        // page decoded into a fresh object without tag 8 still reports true.
        this.isEnd = true;
        this.friendShareUrl = "";
        this.zoneShareUrl = "";
    }

    public GetGPassPage(int ret, String msg, String pageTitle, String pageSubTitle, String pageRule, String tagIcon, ArrayList<CommonCard> cards, byte[] context, boolean isEnd, String friendShareUrl, String zoneShareUrl) {
        this.ret = ret;
        this.msg = msg;
        this.pageTitle = pageTitle;
        this.pageSubTitle = pageSubTitle;
        this.pageRule = pageRule;
        this.tagIcon = tagIcon;
        this.cards = cards;
        this.context = context;
        this.isEnd = isEnd;
        this.friendShareUrl = friendShareUrl;
        this.zoneShareUrl = zoneShareUrl;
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
        if (this.pageSubTitle != null) {
            _os.write(this.pageSubTitle, 3);
        }
        if (this.pageRule != null) {
            _os.write(this.pageRule, 4);
        }
        if (this.tagIcon != null) {
            _os.write(this.tagIcon, 5);
        }
        if (this.cards != null) {
            _os.write(this.cards, 6);
        }
        // context is written as raw bytes; a null array is left out of the output rather than
        // written as empty.
        if (this.context != null) {
            _os.write(this.context, 7);
        }
        _os.write(this.isEnd, 8);
        if (this.friendShareUrl != null) {
            _os.write(this.friendShareUrl, 9);
        }
        if (this.zoneShareUrl != null) {
            _os.write(this.zoneShareUrl, 10);
        }
    }

    static {
        cache_cards = new ArrayList<CommonCard>();
        CommonCard _object = new CommonCard();
        cache_cards.add(_object);
        cache_context = new byte[1];
        cache_context[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only ret is required, so a message holding just tag 0 still decodes, and the other
        // fields take whatever the reader yields for absent tags.
        this.ret = _is.read(this.ret, 0, true);
        this.msg = _is.readString(1, false);
        this.pageTitle = _is.readString(2, false);
        this.pageSubTitle = _is.readString(3, false);
        this.pageRule = _is.readString(4, false);
        this.tagIcon = _is.readString(5, false);
        this.cards = (ArrayList) _is.read(cache_cards, 6, false);
        this.context = _is.read(cache_context, 7, false);
        this.isEnd = _is.read(this.isEnd, 8, false);
        this.friendShareUrl = _is.readString(9, false);
        this.zoneShareUrl = _is.readString(10, false);
    }
}
