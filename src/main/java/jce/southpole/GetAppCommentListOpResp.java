/*
 * Response for one page of comments: ret, an error message, a long total, a hasNext flag, a page
 * context and a list of SpCommentDetail at tags 0 to 5. writeTo skips null strings and a null
 * list. readFrom treats every tag as optional and passes current values as defaults for the
 * primitives.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppCommentListOpResp extends JceStruct {
    public int ret = 0;
    public String errorMsg = "";
    public long total = 0;
    /**
     * Starts true, so when tag 3 is missing, readFrom on a new instance leaves it true.
     */
    public boolean hasNext = true;
    public String pageContext = "";
    public ArrayList<SpCommentDetail> commentList = null;

    public GetAppCommentListOpResp() {
    }

    public GetAppCommentListOpResp(int ret, String errorMsg, long total, boolean hasNext, String pageContext, ArrayList<SpCommentDetail> commentList) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.total = total;
        this.hasNext = hasNext;
        this.pageContext = pageContext;
        this.commentList = commentList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        _os.write(this.total, 2);
        _os.write(this.hasNext, 3);
        if (this.pageContext != null) {
            _os.write(this.pageContext, 4);
        }
        if (this.commentList != null) {
            _os.write(this.commentList, 5);
        }
    }

    /**
     * Seeded with one SpCommentDetail in the static block so the reader can decode the elements of
     * the tag 5 list.
     */
    static ArrayList<SpCommentDetail> cache_commentList = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.total = _is.read(this.total, 2, false);
        this.hasNext = _is.read(this.hasNext, 3, false);
        this.pageContext = _is.readString(4, false);
        this.commentList = (ArrayList) _is.read(cache_commentList, 5, false);
    }

    static {
        cache_commentList.add(new SpCommentDetail());
    }
}
