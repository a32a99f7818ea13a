/*
 * Request carrying an operation on an app comment: the package name and operation code are
 * required, while a comment id, a SpCommentDetail and an index are optional. writeTo always emits
 * tags 0, 1 and 4 and skips null values for tags 2 and 3.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetAppCommentOpReq extends JceStruct
{
	public String pkgName;
	public int operation;
	public String commentId;
	public SpCommentDetail commentDetail;
	public int index;


	public SetAppCommentOpReq()
	{
		this.pkgName = "";
		this.operation = 0;
		this.commentId = "";
		this.commentDetail = null;
		// index defaults to -1 rather than 0, so on a default instance it stays -1 after readFrom
		// when tag 4 is missing.
		this.index = -1;
	}

	public SetAppCommentOpReq(String pkgName, int operation, String commentId, SpCommentDetail commentDetail, int index)
	{
		this.pkgName = pkgName;
		this.operation = operation;
		this.commentId = commentId;
		this.commentDetail = commentDetail;
		this.index = index;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.pkgName, 0);
		_os.write(this.operation, 1);
		if (null != this.commentId) {
			_os.write(this.commentId, 2);
		}
		if (null != this.commentDetail) {
			_os.write(this.commentDetail, 3);
		}
		_os.write(this.index, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		this.pkgName = _is.readString(0, true);
		this.operation = _is.read(this.operation, 1, true);
		this.commentId = _is.readString(2, false);
		// cache_commentDetail, a default SpCommentDetail, is the template that tells the reader
		// which struct to decode.
		this.commentDetail = ((SpCommentDetail)_is.read(cache_commentDetail, 3, false));
		this.index = _is.read(this.index, 4, false);
	}

	static SpCommentDetail cache_commentDetail = new SpCommentDetail();
}
