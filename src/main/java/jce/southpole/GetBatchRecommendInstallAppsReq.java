/*
 * Sends a list of integer type codes as a JCE list at tag 0, asking for recommended install apps
 * in one batch.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBatchRecommendInstallAppsReq extends JceStruct
{
    /**
     * 类型列表
     */
    public ArrayList<Integer> types = null;

    public GetBatchRecommendInstallAppsReq()
    {
    }

    public GetBatchRecommendInstallAppsReq(ArrayList<Integer> types)
    {
        this.types = types;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        // A null list produces no output at all.
        if (null != this.types)
        {
            _os.write(this.types, 0);
        }
    }

    /**
     * Template list whose single 0 marks the elements as integers for decoding; it is shared by
     * all instances.
     */
    static ArrayList<Integer> cache_types;

    static
    {
        cache_types = new ArrayList<Integer>();
        Integer tmp = 0;
        cache_types.add(tmp);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.types = (ArrayList<Integer>) _is.read(cache_types, 0, false);
    }
}
