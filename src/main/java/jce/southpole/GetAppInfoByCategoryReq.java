/*
 * Holds a category-listing request and converts it to and from JCE's tagged binary form. writeTo
 * emits the five fields under tags 0 to 4 and omits tag 3 when contextData is null. readFrom
 * decodes the same tags, so both methods and any peer must agree on every tag number. All tags are
 * read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppInfoByCategoryReq extends JceStruct
{
    public int categoryId = 0;
    public int parentCategoryId = 0;
    /**
     * 请求类型标识
     */
    public int reqType = 0;
    /**
     * 上下文数据
     */
    public byte[] contextData = null;
    public int pageSize = 0;

    public GetAppInfoByCategoryReq()
    {
    }

    public GetAppInfoByCategoryReq(int categoryId, int parentCategoryId, int reqType, byte[] contextData, int pageSize)
    {
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
        this.reqType = reqType;
        this.contextData = contextData;
        this.pageSize = pageSize;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.categoryId, 0);
        _os.write(this.parentCategoryId, 1);
        _os.write(this.reqType, 2);
        // A null contextData skips tag 3 entirely, so the reader sees it as absent rather than as
        // an empty array.
        if (null != this.contextData)
        {
            _os.write(this.contextData, 3);
        }
        _os.write(this.pageSize, 4);
    }

    /**
     * Type template handed to the stream so it knows tag 3 holds a byte array; it is shared by all
     * instances.
     */
    static byte[] cache_contextData;

    static
    {
        cache_contextData = new byte[1];
        cache_contextData[0] = 0;
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        // Passing the current value as the default means a missing tag leaves the field as it was,
        // so categoryId stays 0 on a fresh object.
        this.categoryId = _is.read(this.categoryId, 0, false);
        this.parentCategoryId = _is.read(this.parentCategoryId, 1, false);
        this.reqType = _is.read(this.reqType, 2, false);
        this.contextData = _is.read(cache_contextData, 3, false);
        this.pageSize = _is.read(this.pageSize, 4, false);
    }
}
