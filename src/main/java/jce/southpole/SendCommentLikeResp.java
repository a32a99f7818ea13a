/*
 * Response to a comment-like request: a result code under tag 0 and a message under tag 1, both
 * required on read, plus an optional SendCommentLikeRespBody under tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendCommentLikeResp extends JceStruct
{
	public int ret;
	public String errorMsg;
	public SendCommentLikeRespBody data;


	public SendCommentLikeResp()
	{
		this.ret = 0;
		this.errorMsg = "";
		this.data = null;
	}

	public SendCommentLikeResp(int ret, String errorMsg, SendCommentLikeRespBody data)
	{
		this.ret = ret;
		this.errorMsg = errorMsg;
		this.data = data;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.ret, 0);
		_os.write(this.errorMsg, 1);
		// Only data is null-guarded; a null body leaves tag 2 out, which readFrom accepts.
		if (null != this.data) {
			_os.write(this.data, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.ret = _is.read(this.ret, 0, true);
		this.errorMsg = _is.readString(1, true);
		// The struct read returns the base struct type, hence the cast back to the body class.
		this.data = ((SendCommentLikeRespBody)_is.read(cache_data, 2, false));
	}

	/**
	 * Default body instance that serves as the decoding template for tag 2.
	 */
	static SendCommentLikeRespBody cache_data = new SendCommentLikeRespBody();
}
