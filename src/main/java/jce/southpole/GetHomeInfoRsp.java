/*
 * Reply struct with a required status at tag 0, an optional message at tag 1 and an optional
 * HomeInfo payload at tag 2, the layout shared by most replies here.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHomeInfoRsp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public HomeInfo data = null;

	public GetHomeInfoRsp()
	{
	}

	public GetHomeInfoRsp(int ret, String errorMsg, HomeInfo data)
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

		// The cached instance only tells the stream which struct type tag 2 holds.
		data = (HomeInfo) _is.read(cache_data, 2, false);
	}

	static HomeInfo cache_data = new HomeInfo();
}
