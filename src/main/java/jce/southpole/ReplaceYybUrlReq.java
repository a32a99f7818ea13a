/*
 * Request holding a URL and an int source, written as a JCE struct with the URL at tag 0, skipped
 * when null, and source at tag 1, always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class ReplaceYybUrlReq extends JceStruct
{

	public ReplaceYybUrlReq()
	{
		url = "";
		source = 0;
	}

	public ReplaceYybUrlReq(String url1, int source1)
	{
		url = "";
		source = 0;
		url = url1;
		source = source1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if(url != null)
			jceoutputstream.write(url, 0);
		jceoutputstream.write(source, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Both tags are optional on read, and a missing tag 1 keeps the current source.
		url = jceinputstream.readString(0, false);
		source = jceinputstream.read(source, 1, false);
	}

	public String url;
	public int source;
}
