/*
 * JCE request with five fields at tags 0 to 4 in declaration order: the two strings are written
 * only when non-null, the three ints always.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Asks for one page of community cards of a type for a package.
 */
public final class GetCommunityListReq extends JceStruct {
    public String pkg = "";
    public int pageSize = 0;
    public int pageIndex = 0;
    public int type = 0;
    public String docId = "";

    public GetCommunityListReq() {
    }

    /**
     * Argument order matches the tag order; pageSize, pageIndex and type are all ints, so swapping
     * them still compiles.
     */
    public GetCommunityListReq(String pkg, int pageSize, int pageIndex, int type, String docId) {
        this.pkg = pkg;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.type = type;
        this.docId = docId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.pkg != null) {
            _os.write(this.pkg, 0);
        }
        _os.write(this.pageSize, 1);
        _os.write(this.pageIndex, 2);
        _os.write(this.type, 3);
        if (this.docId != null) {
            _os.write(this.docId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings absent from the stream read back as null rather than the "" defaults, while the
        // ints keep their prior values.
        this.pkg = _is.readString(0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.pageIndex = _is.read(this.pageIndex, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.docId = _is.readString(4, false);
    }
}
