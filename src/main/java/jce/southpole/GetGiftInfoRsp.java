/*
 * Reply struct with a status at tag 0, a message at tag 1 and a GameGiftInfo payload at tag 2,
 * encoded by writeTo and decoded by readFrom with matching tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGiftInfoRsp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public GameGiftInfo data = null;

	public GetGiftInfoRsp()
	{
	}

	public GetGiftInfoRsp(int ret, String errorMsg, GameGiftInfo data)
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
		ret = _is.read(ret, 0, true);

		errorMsg = _is.readString(1, false);

		data = (GameGiftInfo) _is.read(cache_data, 2, false);
	}

	/**
	 * Type template for the tag 2 read, shared by all instances.
	 */
	static GameGiftInfo cache_data = new GameGiftInfo();
}
