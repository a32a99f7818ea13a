/*
 * JCE response holding a count at tag 0 and a list of SpCommentDetail at tag 1; total is a
 * primitive, so it is always written, while a null list is omitted.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A page of comments and the total comment count.
 */
public final class GetCommentListV2RespBody extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<SpCommentDetail> cache_commentList = new ArrayList<SpCommentDetail>();
    public long total = 0L;
    public ArrayList<SpCommentDetail> commentList = null;

    static {
        // The sample element tells the list read which element type to decode.
        cache_commentList.add(new SpCommentDetail());
    }

    public GetCommentListV2RespBody() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.total, 0);
        if (this.commentList != null) {
            _os.write(this.commentList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the fallback keeps total at 0 when tag 0 is absent.
        this.total = _is.read(this.total, 0, false);
        this.commentList = (ArrayList<SpCommentDetail>) _is.read(cache_commentList, 1, false);
    }
}
