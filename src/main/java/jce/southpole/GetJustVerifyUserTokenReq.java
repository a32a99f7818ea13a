/*
 * Request struct holding one string at tag 0, written only when it is non-null and read as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetJustVerifyUserTokenReq extends JceStruct
{
	/**
	 * Starts empty, so writeTo emits tag 0 unless the field is set to null.
	 */
	public String msg = "";

	public GetJustVerifyUserTokenReq()
	{
	}

	public GetJustVerifyUserTokenReq(String msg)
	{
		this.msg = msg;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != msg)
		{
			_os.write(msg, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		msg = _is.readString(0, false);
	}

}
