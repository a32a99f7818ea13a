/*
 * Response with an int result code at tag 0 and an error message at tag 1; the message is skipped
 * on write when null, and both tags are optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class ReportYYBResp extends JceStruct
{

	public ReportYYBResp()
	{
		ret = 0;
		errorMsg = "";
	}

	public ReportYYBResp(int ret1, String errorMsg1)
	{
		ret = 0;
		errorMsg = "";
		ret = ret1;
		errorMsg = errorMsg1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(ret, 0);
		if(errorMsg != null)
			jceoutputstream.write(errorMsg, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		ret = jceinputstream.read(ret, 0, false);
		errorMsg = jceinputstream.readString(1, false);
	}

	public int ret;
	public String errorMsg;
}
