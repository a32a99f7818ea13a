/*
 * Holds a collection-card reply: a result code, a message and a CollDataList payload at tags 0, 1
 * and 2. writeTo omits a null message or payload, and readFrom treats all three tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCollectionCardDetailResp extends JceStruct
{
    /**
     * 返回码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errorMsg = "";
    /**
     * 返回数据
     */
    public CollDataList data = null;

    public GetCollectionCardDetailResp()
    {
    }

    public GetCollectionCardDetailResp(int ret, String errorMsg, CollDataList data)
    {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        if (null != this.errorMsg)
        {
            _os.write(this.errorMsg, 1);
        }
        if (null != this.data)
        {
            _os.write(this.data, 2);
        }
    }

    /**
     * Shared template selecting the struct decoded at tag 2; callers should leave it unchanged.
     */
    static CollDataList cache_data = new CollDataList();

    @Override
	public void readFrom(JceInputStream _is)
    {
        // Passing ret as the default keeps its value if tag 0 is absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (jce.southpole.CollDataList) _is.read(cache_data, 2, false);
    }
}
