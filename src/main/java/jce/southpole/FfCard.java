/*
 * Describes a card made of an integer id, several strings and a string list, serialized with JCE
 * tags 0 through 8. writeTo always emits the id and skips any null string or list, and readFrom
 * reads the same tags in the same order, all as optional, so a reader accepts any subset of them.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FfCard extends JceStruct {
    public int gid = 0;
    public String gname = "";
    public String left_bckgd_pic = "";
    public String bottom_bckgd_pic = "";
    public String gicon = "";
    static ArrayList<String> cache_vgtab;
    public ArrayList<String> vgtab = null;
    public String mtaid = "";
    public String hotpic = "";
    public String hoturl = "";
    
    public FfCard() {
        
    }
    
    public FfCard(int gid, String gname, String left_bckgd_pic, String bottom_bckgd_pic, String gicon, ArrayList<String> vgtab, String mtaid, String hotpic, String hoturl) {
        this.gid = gid;
        this.gname = gname;
        this.left_bckgd_pic = left_bckgd_pic;
        this.bottom_bckgd_pic = bottom_bckgd_pic;
        this.gicon = gicon;
        this.vgtab = vgtab;
        this.mtaid = mtaid;
        this.hotpic = hotpic;
        this.hoturl = hoturl;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gid, 0);
        // Null fields are omitted instead of written, so their tags simply do not appear in the
        // output.
        if (gname != null) {
            _os.write(gname, 1);
        }
        if (left_bckgd_pic != null) {
            _os.write(left_bckgd_pic, 2);
        }
        if (bottom_bckgd_pic != null) {
            _os.write(bottom_bckgd_pic, 3);
        }
        if (gicon != null) {
            _os.write(gicon, 4);
        }
        if (vgtab != null) {
            _os.write(vgtab, 5);
        }
        if (mtaid != null) {
            _os.write(mtaid, 6);
        }
        if (hotpic != null) {
            _os.write(hotpic, 7);
        }
        if (hoturl != null) {
            _os.write(hoturl, 8);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Passing gid as the default keeps the current value when tag 0 is absent; for example a
        // fresh card stays at gid 0.
        gid = _is.read(gid, 0, false);
        gname = _is.readString(1, false);
        left_bckgd_pic = _is.readString(2, false);
        bottom_bckgd_pic = _is.readString(3, false);
        gicon = _is.readString(4, false);
        vgtab = (ArrayList<String>) _is.read(cache_vgtab, 5, false);
        mtaid = _is.readString(6, false);
        hotpic = _is.readString(7, false);
        hoturl = _is.readString(8, false);
    }
    
    static {
        // The single empty string marks the list element type as String for the decoder at tag 5.
        cache_vgtab = new ArrayList<String>();
        cache_vgtab.add("");
    }
}
