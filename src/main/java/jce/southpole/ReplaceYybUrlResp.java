/*
 * Response pairing an int result code and an error message with an optional ReplaceAppData,
 * encoded under tags 0, 1 and 2. ret is always written, while null references are omitted.
 * readFrom treats all three tags as optional and uses cache_data as the template for the nested
 * struct.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class ReplaceYybUrlResp extends JceStruct
{

	static ReplaceAppData cache_data;

	public ReplaceYybUrlResp()
	{
		ret = 0;
		errorMsg = "";
		data = null;
	}

	public ReplaceYybUrlResp(int ret1, String errorMsg1, ReplaceAppData data1)
	{
		ret = 0;
		errorMsg = "";
		data = null;
		ret = ret1;
		errorMsg = errorMsg1;
		data = data1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(ret, 0);
		if(errorMsg != null)
			jceoutputstream.write(errorMsg, 1);
		if(data != null)
			jceoutputstream.write(data, 2);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// A missing tag 0 leaves ret at its current value because that value is passed in as the
		// default.
		ret = jceinputstream.read(ret, 0, false);
		errorMsg = jceinputstream.readString(1, false);
		data = (ReplaceAppData)jceinputstream.read(cache_data, 2, false);
	}

	public int ret;
	public String errorMsg;
	public ReplaceAppData data;

	static 
	{
		cache_data = new ReplaceAppData();
	}
}
