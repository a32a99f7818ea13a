/*
 * Result code and optional message for a comment operation, under tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetAppCommentOpResp extends JceStruct
{
	public int ret;
	public String errorMsg;


	public SetAppCommentOpResp()
	{
		this.ret = 0;
		this.errorMsg = "";
	}

	public SetAppCommentOpResp(int ret, String errorMsg)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ret, 0);
		if (null != this.errorMsg) {
			_os.write(this.errorMsg, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is optional here, so a missing code keeps the current value, which is 0 on a fresh
		// instance.
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
	}
}
