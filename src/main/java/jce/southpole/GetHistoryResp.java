/*
 * Reply struct with a required status at tag 0, an optional message at tag 1 and an optional
 * Historys payload at tag 2, written and read with matching tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHistoryResp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public Historys data = null;

	public GetHistoryResp()
	{
	}

	public GetHistoryResp(int ret, String errorMsg, Historys data)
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

		data = (Historys) _is.read(cache_data, 2, false);
	}

	/**
	 * Shared template telling the stream to decode tag 2 as a Historys struct.
	 */
	static Historys cache_data = new Historys();
}
