/*
 * Wraps an opaque byte array under tag 0 for JCE transfer; a null array is omitted on write, and
 * the tag is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendToMiniPlatformReq extends JceStruct
{
	public byte[] data;


	public SendToMiniPlatformReq()
	{
		this.data = null;
	}

	public SendToMiniPlatformReq(byte[] data)
	{
		this.data = data;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.data) {
			_os.write(this.data, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.data = _is.read(cache_data, 0, false);
	}

	/**
	 * One-byte template telling the reader that tag 0 holds bytes.
	 */
	static byte[] cache_data = new byte[1];
	static {
		cache_data[0] = 0;
	}
}
