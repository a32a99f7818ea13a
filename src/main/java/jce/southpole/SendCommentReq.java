/*
 * Request that posts a comment on a package with an int score and text under tags 0 to 2. writeTo
 * emits every field without null checks, and readFrom marks each tag as required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendCommentReq extends JceStruct
{
	public String pkgName;
	public int score;
	public String commentContent;

	public SendCommentReq()
	{
		this.pkgName = "";
		this.score = 0;
		this.commentContent = "";
	}

	public SendCommentReq(String pkgName, int score, String commentContent)
	{
		this.pkgName = pkgName;
		this.score = score;
		this.commentContent = commentContent;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.pkgName, 0);
		_os.write(this.score, 1);
		_os.write(this.commentContent, 2);
	}

	/**
	 * A stream missing any of tags 0, 1 or 2 fails to decode because each read passes true.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.pkgName = _is.readString(0, true);
		this.score = _is.read(this.score, 1, true);
		this.commentContent = _is.readString(2, true);
	}
}
