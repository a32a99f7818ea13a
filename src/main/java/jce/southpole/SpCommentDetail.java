/*
 * Holds one comment record and converts it to and from the JCE tagged binary format. writeTo emits
 * each field under a fixed numeric tag from 0 to 18, and readFrom reads the same tags back in the
 * same ascending order. Tags 0 to 7 are read as required, so a stream lacking any of them fails to
 * decode, while tags 8 to 18 are optional. The nested reply list is decoded with the help of a
 * static sample list that is built once when the class loads.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SpCommentDetail extends JceStruct
{
	/**
	 * One-element sample list shared by every instance; readFrom passes it to the reader so that
	 * each entry under tag 9 is decoded as a CommentReply.
	 */
	static ArrayList<jce.southpole.CommentReply> cache_commentReplyList;

	public long createdTime = 0L;
	public int score = 0;
	public long uin = 0L;
	public String nickName = "";
	public int versionCode = 0;
	public String deviceInfo = "";
	public String brand = "";
	public String content = "";
	public String commentId = "";
	public ArrayList<jce.southpole.CommentReply> commentReplyList = null;
	public int ownerType = 0;
	public String ownerId = "";
	public String userIconUrl = "";
	public int isExcellentComment = 0;
	public int likeCount = 0;
	public boolean liked = false;
	public int srcType = 0;
	public int stat = 0;
	/**
	 * Starts at -1, and because tag 18 is optional, a fresh object read from a stream without that
	 * tag keeps -1.
	 */
	public int index = -1;

	public SpCommentDetail() {
	}

	public SpCommentDetail(long createdTime, int score, long uin, String nickName, int versionCode, String deviceInfo, String brand, String content, String commentId, ArrayList<jce.southpole.CommentReply> commentReplyList, int ownerType, String ownerId, String userIconUrl, int isExcellentComment, int likeCount, boolean liked, int srcType, int stat, int index) {
		this.createdTime = createdTime;
		this.score = score;
		this.uin = uin;
		this.nickName = nickName;
		this.versionCode = versionCode;
		this.deviceInfo = deviceInfo;
		this.brand = brand;
		this.content = content;
		this.commentId = commentId;
		this.commentReplyList = commentReplyList;
		this.ownerType = ownerType;
		this.ownerId = ownerId;
		this.userIconUrl = userIconUrl;
		this.isExcellentComment = isExcellentComment;
		this.likeCount = likeCount;
		this.liked = liked;
		this.srcType = srcType;
		this.stat = stat;
		this.index = index;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.createdTime, 0);
		_os.write(this.score, 1);
		_os.write(this.uin, 2);
		_os.write(this.nickName, 3);
		_os.write(this.versionCode, 4);
		_os.write(this.deviceInfo, 5);
		_os.write(this.brand, 6);
		_os.write(this.content, 7);
		// Optional string and list fields are written only when non-null, so a null value leaves
		// its tag out and readFrom treats it as absent.
		if (this.commentId != null) {
			_os.write(this.commentId, 8);
		}
		if (this.commentReplyList != null) {
			_os.write(this.commentReplyList, 9);
		}
		_os.write(this.ownerType, 10);
		if (this.ownerId != null) {
			_os.write(this.ownerId, 11);
		}
		if (this.userIconUrl != null) {
			_os.write(this.userIconUrl, 12);
		}
		_os.write(this.isExcellentComment, 13);
		_os.write(this.likeCount, 14);
		_os.write(this.liked, 15);
		_os.write(this.srcType, 16);
		_os.write(this.stat, 17);
		_os.write(this.index, 18);
	}

	public void readFrom(JceInputStream _is) {
		this.createdTime = _is.read(this.createdTime, 0, true);
		this.score = _is.read(this.score, 1, true);
		this.uin = _is.read(this.uin, 2, true);
		this.nickName = _is.readString(3, true);
		this.versionCode = _is.read(this.versionCode, 4, true);
		this.deviceInfo = _is.readString(5, true);
		this.brand = _is.readString(6, true);
		this.content = _is.readString(7, true);
		this.commentId = _is.readString(8, false);
		this.commentReplyList = ((ArrayList)_is.read(cache_commentReplyList, 9, false));
		// Each optional read passes the field's current value, which the reader returns when the
		// tag is absent, so defaults such as 0 survive.
		this.ownerType = _is.read(this.ownerType, 10, false);
		this.ownerId = _is.readString(11, false);
		this.userIconUrl = _is.readString(12, false);
		this.isExcellentComment = _is.read(this.isExcellentComment, 13, false);
		this.likeCount = _is.read(this.likeCount, 14, false);
		this.liked = _is.read(this.liked, 15, false);
		this.srcType = _is.read(this.srcType, 16, false);
		this.stat = _is.read(this.stat, 17, false);
		this.index = _is.read(this.index, 18, false);
	}

	static
	{
		cache_commentReplyList = new ArrayList();
		CommentReply reply = new CommentReply();
		cache_commentReplyList.add(reply);
	}
}
