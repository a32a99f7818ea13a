/*
 * Request for liking or unliking a comment, carrying the comment id under tag 0 and a boolean
 * under tag 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendCommentLikeReq extends JceStruct
{
	public String commentId;
	public boolean like;


	public SendCommentLikeReq()
	{
		this.commentId = "";
		this.like = true;
	}

	public SendCommentLikeReq(String commentId, boolean like)
	{
		this.commentId = commentId;
		this.like = like;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.commentId, 0);
		_os.write(this.like, 1);
	}

	/**
	 * Both tags are required on read, so a message missing either one fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.commentId = _is.readString(0, true);
		this.like = _is.read(this.like, 1, true);
	}
}
