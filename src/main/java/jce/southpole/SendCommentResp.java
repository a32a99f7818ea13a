/*
 * Minimal response with a result code and message under tags 0 and 1, both written every time and
 * both required when reading.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendCommentResp extends JceStruct
{
	public int ret;
	public String errorMsg;

	public SendCommentResp()
	{
		this.ret = 0;
		this.errorMsg = "";
	}

	public SendCommentResp(int ret, String errorMsg)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ret, 0);
		_os.write(this.errorMsg, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		this.ret = _is.read(this.ret, 0, true);
		this.errorMsg = _is.readString(1, true);
	}
}
