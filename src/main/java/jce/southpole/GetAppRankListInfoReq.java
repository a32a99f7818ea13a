/*
 * Encodes a ranking-list page request as JCE fields: rank type, category, page size and an opaque
 * paging context under tags 0 to 3. readFrom mirrors writeTo tag for tag, and every tag is
 * optional when decoding.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppRankListInfoReq extends JceStruct
{
    public int rankType = 0;
    public int categoryId = 0;
    /**
     * 每页个数
     */
    public int pageSize = 0;
    /**
     * 分页标识
     */
    public byte[] pageContext = null;

    public GetAppRankListInfoReq()
    {
    }

    public GetAppRankListInfoReq(int rankType, int categoryId, int pageSize, byte[] pageContext)
    {
        this.rankType = rankType;
        this.categoryId = categoryId;
        this.pageSize = pageSize;
        this.pageContext = pageContext;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.rankType, 0);
        _os.write(this.categoryId, 1);
        _os.write(this.pageSize, 2);
        // Leaving pageContext null omits tag 3, which the reader then treats as absent.
        if (null != this.pageContext)
        {
            _os.write(this.pageContext, 3);
        }
    }

    /**
     * One-byte array used only as a type template so the stream decodes tag 3 as bytes; it is
     * shared by all instances.
     */
    static byte[] cache_pageContext;

    static
    {
        cache_pageContext = new byte[1];
        cache_pageContext[0] = 0;
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.rankType = _is.read(this.rankType, 0, false);
        this.categoryId = _is.read(this.categoryId, 1, false);
        this.pageSize = _is.read(this.pageSize, 2, false);
        // The template is passed here instead of the field because the field may be null and then
        // could not tell the stream the expected type.
        this.pageContext = _is.read(cache_pageContext, 3, false);
    }
}
