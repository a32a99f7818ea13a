/*
 * Request struct whose only field, the user info, is written at tag 0 when it is non-null and read
 * back as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHomeInfoReq extends JceStruct
{
	public UserReqInfo usrInfo = null;

	public GetHomeInfoReq()
	{
	}

	public GetHomeInfoReq(UserReqInfo usrInfo)
	{
		this.usrInfo = usrInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != usrInfo)
		{
			_os.write(usrInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 0, false);
	}

	/**
	 * Type template, used only by readFrom for tag 0.
	 */
	static UserReqInfo cache_usrInfo = new UserReqInfo();
}
