/*
 * JCE struct of four fields: ret and condition as ints at tags 0 and 3, msg at tag 1 and a
 * GPassGameInfo list at tag 2; the ints are always written, the string and list only when
 * non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The user's activated GPass games; condition tells what activating takes (0 or 1).
 */
public final class QueryGPass extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<GPassGameInfo> cache_glist = new ArrayList<GPassGameInfo>();
    public int ret = 0;
    public String msg = "";
    public ArrayList<GPassGameInfo> glist = null;
    public int condition = 0;

    static {
        cache_glist.add(new GPassGameInfo());
    }

    public QueryGPass() {
    }

    /**
     * Stores glist by reference, so the caller's list is what writeTo later encodes.
     */
    public QueryGPass(int ret, String msg, ArrayList<GPassGameInfo> glist, int condition) {
        this.ret = ret;
        this.msg = msg;
        this.glist = glist;
        this.condition = condition;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.ret, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.glist != null) {
            _os.write(this.glist, 2);
        }
        _os.write(this.condition, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.msg = _is.readString(1, false);
        // Decoded with cache_glist as the type sample; null if tag 2 is missing.
        this.glist = (ArrayList<GPassGameInfo>) _is.read(cache_glist, 2, false);
        // condition keeps its current value when tag 3 is absent.
        this.condition = _is.read(this.condition, 3, false);
    }
}
