/*
 * Request struct serialized with JCE tags 0 to 6 in field order. writeTo emits every int field but
 * skips the package string and the user info when they are null, and readFrom treats every tag as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGiftInfoReq extends JceStruct
{
	public String pkg = "";

	public int gid = 0;

	public int source = 0;

	public int isComplete = 0;

	public int giftSource = 0;

	public UserReqInfo usrInfo = null;

	public int reqType = 0;

	public GetGiftInfoReq()
	{
	}

	public GetGiftInfoReq(String pkg, int gid, int source, int isComplete, int giftSource, UserReqInfo usrInfo, int reqType)
	{
		this.pkg = pkg;
		this.gid = gid;
		this.source = source;
		this.isComplete = isComplete;
		this.giftSource = giftSource;
		this.usrInfo = usrInfo;
		this.reqType = reqType;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != pkg)
		{
			_os.write(pkg, 0);
		}

		_os.write(gid, 1);

		_os.write(source, 2);

		_os.write(isComplete, 3);

		_os.write(giftSource, 4);

		if (null != usrInfo)
		{
			_os.write(usrInfo, 5);
		}

		_os.write(reqType, 6);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each int read passes the field's current value as the fallback, so an absent tag leaves
		// a fresh instance at 0.
		pkg = _is.readString(0, false);

		gid = _is.read(gid, 1, false);

		source = _is.read(source, 2, false);

		isComplete = _is.read(isComplete, 3, false);

		giftSource = _is.read(giftSource, 4, false);

		usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 5, false);

		reqType = _is.read(reqType, 6, false);
	}

	/**
	 * Template instance that tells the stream which struct type to decode at tag 5.
	 */
	static UserReqInfo cache_usrInfo = new UserReqInfo();
}
