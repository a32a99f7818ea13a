/*
 * Holds a reply as a JCE struct: a status code at tag 0, a message at tag 1 and a GameInfos
 * payload at tag 2. writeTo and readFrom must agree on these tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGamesRsp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public GameInfos data = null;

	public GetGamesRsp()
	{
	}

	public GetGamesRsp(int ret, String errorMsg, GameInfos data)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
		this.data = data;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(ret, 0);

		if (null != errorMsg)
		{
			_os.write(errorMsg, 1);
		}

		if (null != data)
		{
			_os.write(data, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read as required, while tags 1 and 2 may be absent.
		ret = _is.read(ret, 0, true);

		errorMsg = _is.readString(1, false);

		data = (GameInfos) _is.read(cache_data, 2, false);
	}

	static GameInfos cache_data = new GameInfos();
}
