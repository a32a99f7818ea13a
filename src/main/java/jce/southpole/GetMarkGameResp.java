/*
 * Reply struct with a status, a message and a GetMarkGameBody payload at tags 0 to 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMarkGameResp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public GetMarkGameBody data = null;

	public GetMarkGameResp()
	{
	}

	public GetMarkGameResp(int ret, String errorMsg, GetMarkGameBody data)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
		this.data = data;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(ret, 0);

		// Unlike most replies here, the message has no null check. This matches readFrom, which
		// requires tag 1 as well as tag 0.
		_os.write(errorMsg, 1);

		if (null != data)
		{
			_os.write(data, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		ret = _is.read(ret, 0, true);

		errorMsg = _is.readString(1, true);

		data = (GetMarkGameBody) _is.read(cache_data, 2, false);
	}

	/**
	 * Type template for the tag 2 read.
	 */
	static GetMarkGameBody cache_data = new GetMarkGameBody();
}
