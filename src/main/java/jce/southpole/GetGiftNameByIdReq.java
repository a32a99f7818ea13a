/*
 * Request struct encoding a package, gid, source, user info and a string list at tags 0 to 4.
 * readFrom requires tags 0 and 1, unlike most requests here.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftNameByIdReq extends JceStruct
{
	public String pkg = "";

	public int gid = 0;

	public int source = 0;

	public UserReqInfo usrInfo = null;

	public ArrayList<String> gifts = null;

	public GetGiftNameByIdReq()
	{
	}

	public GetGiftNameByIdReq(String pkg, int gid, int source, UserReqInfo usrInfo, ArrayList<String> gifts)
	{
		this.pkg = pkg;
		this.gid = gid;
		this.source = source;
		this.usrInfo = usrInfo;
		this.gifts = gifts;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// pkg is written without a null check, matching the required read of tag 0.
		_os.write(pkg, 0);

		_os.write(gid, 1);

		_os.write(source, 2);

		if (null != usrInfo)
		{
			_os.write(usrInfo, 3);
		}

		if (null != gifts)
		{
			_os.write(gifts, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		pkg = _is.readString(0, true);

		gid = _is.read(gid, 1, true);

		source = _is.read(source, 2, false);

		usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 3, false);

		gifts = (ArrayList<String>) _is.read(cache_gifts, 4, false);
	}

	static UserReqInfo cache_usrInfo = new UserReqInfo();

	/**
	 * The single empty string gives the stream an element type for decoding the tag 4 list. It
	 * stays in this static template and is not part of any decoded request.
	 */
	static ArrayList<String> cache_gifts = new ArrayList<String>();
	static
	{
		cache_gifts.add("");
	}
}
