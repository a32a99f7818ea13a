/*
 * Request struct holding one string at tag 0, written only when it is non-null and read as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMarkGameReq extends JceStruct
{
	/**
	 * Defaults to empty, so a new request still writes tag 0.
	 */
	public String context = "";

	public GetMarkGameReq()
	{
	}

	public GetMarkGameReq(String context)
	{
		this.context = context;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != context)
		{
			_os.write(context, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		context = _is.readString(0, false);
	}

}
