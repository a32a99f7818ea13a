/*
 * Request struct whose single user info field goes to tag 0. It is skipped on write when null and
 * is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetIntegralReq extends JceStruct
{
	public UserReqInfo usrInfo = null;

	public GetIntegralReq()
	{
	}

	public GetIntegralReq(UserReqInfo usrInfo)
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
	 * Type template that tells readFrom to decode tag 0 as a UserReqInfo.
	 */
	static UserReqInfo cache_usrInfo = new UserReqInfo();
}
