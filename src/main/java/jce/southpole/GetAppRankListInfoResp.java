/*
 * Carries a ranking-list reply as a result code, a message and a RankListData payload at tags 0, 1
 * and 2. A null message or payload is left out of the output, and all three tags are optional on
 * input.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppRankListInfoResp extends JceStruct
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
    public RankListData data = null;

    public GetAppRankListInfoResp()
    {
    }

    public GetAppRankListInfoResp(int ret, String errorMsg, RankListData data)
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
     * Prototype, shared by every instance, that tells the stream which struct to decode at tag 2.
     */
    static RankListData cache_data = new RankListData();

    @Override
	public void readFrom(JceInputStream _is)
    {
        // A missing tag 0 leaves ret at its current value, because that value is passed as the
        // default.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (jce.southpole.RankListData) _is.read(cache_data, 2, false);
    }
}
