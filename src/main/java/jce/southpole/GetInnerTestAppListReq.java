/*
 * Request struct carrying one byte array at tag 0, written only when it is non-null and read as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetInnerTestAppListReq extends JceStruct
{
	public byte contextData[] = null;

	public GetInnerTestAppListReq()
	{
	}

	public GetInnerTestAppListReq(byte[] contextData)
	{
		this.contextData = contextData;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != contextData)
		{
			_os.write(contextData, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		contextData = (byte[]) _is.read(cache_contextData, 0, false);
	}

	/**
	 * One-byte array used as the template that tells the stream to decode tag 0 as bytes.
	 */
	static byte[] cache_contextData;
	static
	{
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}
}
