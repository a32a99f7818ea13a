/*
 * Holds a batch recommendation reply: a result code at tag 0, a message at tag 1 and a list of
 * RecommendInstallAppsData at tag 2. The message and the list are written only when non-null.
 * readFrom decodes the three tags as optional and uses a shared single-element template list to
 * learn the element struct type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBatchRecommendInstallAppsResp extends JceStruct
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
    public ArrayList<RecommendInstallAppsData> data = null;

    public GetBatchRecommendInstallAppsResp()
    {
    }

    public GetBatchRecommendInstallAppsResp(int ret, String errorMsg, ArrayList<RecommendInstallAppsData> data)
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
     * The one default element exists only to carry the element type; the list is shared by every
     * instance, so it must not be changed.
     */
    static ArrayList<RecommendInstallAppsData> cache_data;

    static
    {
        cache_data = new ArrayList<RecommendInstallAppsData>();
        RecommendInstallAppsData tmp = new RecommendInstallAppsData();
        cache_data.add(tmp);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        // Unchecked cast of the decoded list, whose elements take the template element's type.
        this.data = (ArrayList<RecommendInstallAppsData>) _is.read(cache_data,
                2, false);
    }
}
