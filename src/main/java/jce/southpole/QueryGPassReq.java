/*
 * JCE request of an Integer list at tag 0 and a nested UserReqInfo struct at tag 1; both are null
 * until set, so a default instance writes no fields.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Asks which of the given game ids (all when empty) the user has activated.
 */
public final class QueryGPassReq extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<Integer> cache_gids = new ArrayList<Integer>();
    static UserReqInfo cache_usrInfo = new UserReqInfo();
    public ArrayList<Integer> gids = null;
    public UserReqInfo usrInfo = null;

    static {
        // One Integer sample marks tag 0 as a list of ints for the read.
        cache_gids.add(0);
    }

    public QueryGPassReq() {
    }

    public QueryGPassReq(ArrayList<Integer> gids, UserReqInfo usrInfo) {
        this.gids = gids;
        this.usrInfo = usrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.gids != null) {
            _os.write(this.gids, 0);
        }
        if (this.usrInfo != null) {
            _os.write(this.usrInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.gids = (ArrayList<Integer>) _is.read(cache_gids, 0, false);
        // cache_usrInfo is the type template for the nested struct read; a missing tag leaves
        // usrInfo null.
        this.usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 1, false);
    }
}
