/*
 * Reply struct with a status at tag 0, a message at tag 1 and an InnerTestAppCardMoreData payload
 * at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetInnerTestAppListResp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public InnerTestAppCardMoreData data = null;

	public GetInnerTestAppListResp()
	{
	}

	public GetInnerTestAppListResp(int ret, String errorMsg, InnerTestAppCardMoreData data)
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
		// The status is optional here, as in the card-data reply, so a missing tag 0 keeps ret at
		// its current value instead of failing the decode.
		ret = _is.read(ret, 0, false);

		errorMsg = _is.readString(1, false);

		data = (InnerTestAppCardMoreData) _is.read(cache_data, 2, false);
	}

	static InnerTestAppCardMoreData cache_data = new InnerTestAppCardMoreData();
}
