/*
 * Reply struct with a status at tag 0, a message at tag 1 and an InnerAppCardMoreData payload at
 * tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetInnerAppCardMoreDataResp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public InnerAppCardMoreData data = null;

	public GetInnerAppCardMoreDataResp()
	{
	}

	public GetInnerAppCardMoreDataResp(int ret, String errorMsg, InnerAppCardMoreData data)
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
		// Unlike most replies here, the status is read as optional, so a stream without tag 0
		// leaves ret at its current value, which is 0 on a fresh instance.
		ret = _is.read(ret, 0, false);

		errorMsg = _is.readString(1, false);

		data = (InnerAppCardMoreData) _is.read(cache_data, 2, false);
	}

	static InnerAppCardMoreData cache_data = new InnerAppCardMoreData();
}
