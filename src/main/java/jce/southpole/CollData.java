/*
 * Holds one piece of collected data as an integer type and a String-to-String detail map, under
 * JCE tags 0 and 1. Both are optional on read, and the map is omitted on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 *        收集到的数据信息
 */
public final class CollData extends JceStruct 
{

    /**
     * One-entry template map, shared by all instances, that tells the reader to decode tag 1 as a
     * String-to-String map.
     */
    static Map<String, String> dataDefault;

    static 
    {
        dataDefault = new HashMap<String, String>();
        dataDefault.put("", "");
    }
    
    /**
     * 收集到的数据类型
     */
    public int type = 0;
    
    /**
     * 数据的明细
     */
    public Map<String, String> data = null;

    public CollData()
    {
    }

    public CollData(int type, Map<String, String> data)
    {
        this.type = type;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(type, 0);
        if (null != data) 
        {
            _os.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        type = _is.read(type, 0, false);

        data = (Map<String, String>) _is.read(dataDefault, 1, false);
    }

}
