/*
 * Reply struct pairing a required status at tag 0 with an optional message at tag 1 and an
 * optional GiftNameInfos payload at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGiftNameByIdRsp extends JceStruct
{
	public int ret = 0;

	public String errorMsg = "";

	public GiftNameInfos data = null;

	public GetGiftNameByIdRsp()
	{
	}

	public GetGiftNameByIdRsp(int ret, String errorMsg, GiftNameInfos data)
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

		// Null payloads are skipped, so the reader sees tag 2 as absent.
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

		data = (GiftNameInfos) _is.read(cache_data, 2, false);
	}

	/**
	 * Type template for the tag 2 read.
	 */
	static GiftNameInfos cache_data = new GiftNameInfos();
}
