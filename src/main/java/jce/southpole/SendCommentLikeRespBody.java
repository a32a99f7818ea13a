/*
 * Result body of a like action: comment id, like count and liked flag under tags 0 to 2, all
 * optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendCommentLikeRespBody extends JceStruct
{
	public String commentId;
	public int likeCount;
	public boolean liked;

	public SendCommentLikeRespBody()
	{
		this.commentId = "";
		this.likeCount = 0;
		// liked starts true, so a default body encodes as liked with a count of zero.
		this.liked = true;
	}

	public SendCommentLikeRespBody(String commentId, int likeCount, boolean liked)
	{
		this.commentId = commentId;
		this.likeCount = likeCount;
		this.liked = liked;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commentId) {
			_os.write(this.commentId, 0);
		}
		_os.write(this.likeCount, 1);
		_os.write(this.liked, 2);
	}

	/**
	 * The count and flag reads fall back to the current field value when their tag is absent.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.commentId = _is.readString(0, false);
		this.likeCount = _is.read(this.likeCount, 1, false);
		this.liked = _is.read(this.liked, 2, false);
	}
}
