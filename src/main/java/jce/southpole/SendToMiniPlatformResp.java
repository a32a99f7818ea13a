/*
 * Response with a result code, message and opaque byte payload under tags 0 to 2. Unlike
 * SendCommentResp, every tag is optional on read, and a null message or payload is skipped on
 * write.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendToMiniPlatformResp extends JceStruct
{
	public int ret;
	public String errorMsg;
	public byte[] data;


	public SendToMiniPlatformResp()
	{
		this.ret = 0;
		this.errorMsg = "";
		this.data = null;
	}

	public SendToMiniPlatformResp(int ret, String errorMsg, byte[] data)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
		this.data = data;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ret, 0);
		if (null != this.errorMsg) {
			_os.write(this.errorMsg, 1);
		}
		if (null != this.data) {
			_os.write(this.data, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// ret keeps its current value when tag 0 is absent, because that value is passed as the
		// fallback.
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
		this.data = _is.read(cache_data, 2, false);
	}

	static byte[] cache_data = new byte[1];
	static {
		cache_data[0] = 0;
	}
}
