/*
 * Holds one application entry as thirty public fields and converts it to and from the tagged JCE
 * binary form. writeTo emits each field under a fixed tag from 0 to 29, and readFrom pulls the
 * same tags back in the same order, so the two methods must keep matching tag numbers for a record
 * to survive a round trip. The search result and suggestion structs use this type as the element
 * of their app lists, and their static templates are built with the no-argument constructor.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Fields are public and unsynchronized; callers fill them directly before writeTo or read them
 * after readFrom.
 */
public final class SearchAppInfo extends JceStruct
{
	public String pkgName;
	public String appName;
	public String apkUrl;
	public long fileSize;
	public String iconUrl;
	public String channelId;
	public int prize;
	public int costType;
	public long appId;
	public String editorIntro;
	public long downCount;
	public double rating;
	public long flag;
	public String rc;
	public long sflag;
	public String authorName;
	public String categoryName;
	public int versionCode;
	public String versionName;
	public String apkMd5;
	public int betaSubStatus;
	public int isBooking;
	public int appchannel;
	public long apkId;
	public long bookingCount;
	public String njId;
	public int isBeta;
	public int showAdFlag;
	public int isYybAd;
	public String amsAdJsonStr;


	/**
	 * Starts every string as "" and every number as zero, so a default instance has no null fields
	 * and writeTo emits all thirty tags.
	 */
	public SearchAppInfo()
	{
		this.pkgName = "";
		this.appName = "";
		this.apkUrl = "";
		this.fileSize = 0L;
		this.iconUrl = "";
		this.channelId = "";
		this.prize = 0;
		this.costType = 0;
		this.appId = 0L;
		this.editorIntro = "";
		this.downCount = 0L;
		this.rating = 0.0D;
		this.flag = 0L;
		this.rc = "";
		this.sflag = 0L;
		this.authorName = "";
		this.categoryName = "";
		this.versionCode = 0;
		this.versionName = "";
		this.apkMd5 = "";
		this.betaSubStatus = 0;
		this.isBooking = 0;
		this.appchannel = 0;
		this.apkId = 0L;
		this.bookingCount = 0L;
		this.njId = "";
		this.isBeta = 0;
		this.showAdFlag = 0;
		this.isYybAd = 0;
		this.amsAdJsonStr = "";
	}

	/**
	 * Stores each argument as given, with no copying or checks; any null string passed here makes
	 * writeTo leave out that field's tag.
	 */
	public SearchAppInfo(String pkgName, String appName, String apkUrl, long fileSize, String iconUrl, String channelId, int prize, int costType, long appId, String editorIntro, long downCount, double rating, long flag, String rc, long sflag, String authorName, String categoryName, int versionCode, String versionName, String apkMd5, int betaSubStatus, int isBooking, int appchannel, long apkId, long bookingCount, String njId, int isBeta, int showAdFlag, int isYybAd, String amsAdJsonStr)
	{
		this.pkgName = pkgName;
		this.appName = appName;
		this.apkUrl = apkUrl;
		this.fileSize = fileSize;
		this.iconUrl = iconUrl;
		this.channelId = channelId;
		this.prize = prize;
		this.costType = costType;
		this.appId = appId;
		this.editorIntro = editorIntro;
		this.downCount = downCount;
		this.rating = rating;
		this.flag = flag;
		this.rc = rc;
		this.sflag = sflag;
		this.authorName = authorName;
		this.categoryName = categoryName;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.apkMd5 = apkMd5;
		this.betaSubStatus = betaSubStatus;
		this.isBooking = isBooking;
		this.appchannel = appchannel;
		this.apkId = apkId;
		this.bookingCount = bookingCount;
		this.njId = njId;
		this.isBeta = isBeta;
		this.showAdFlag = showAdFlag;
		this.isYybAd = isYybAd;
		this.amsAdJsonStr = amsAdJsonStr;
	}

	/**
	 * String fields are written only when non-null, while numeric fields are always written, so a
	 * reader may see gaps among string tags but never among numeric ones.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.pkgName) {
			_os.write(this.pkgName, 0);
		}
		if (null != this.appName) {
			_os.write(this.appName, 1);
		}
		if (null != this.apkUrl) {
			_os.write(this.apkUrl, 2);
		}
		// Primitive fields cannot be null, so no guard is needed before writing them.
		_os.write(this.fileSize, 3);
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 4);
		}
		if (null != this.channelId) {
			_os.write(this.channelId, 5);
		}
		_os.write(this.prize, 6);
		_os.write(this.costType, 7);
		_os.write(this.appId, 8);
		if (null != this.editorIntro) {
			_os.write(this.editorIntro, 9);
		}
		_os.write(this.downCount, 10);
		// rating goes through the double overload of write, so it keeps its fractional part; for
		// example, 4.5 is written as 4.5.
		_os.write(this.rating, 11);
		_os.write(this.flag, 12);
		if (null != this.rc) {
			_os.write(this.rc, 13);
		}
		_os.write(this.sflag, 14);
		if (null != this.authorName) {
			_os.write(this.authorName, 15);
		}
		if (null != this.categoryName) {
			_os.write(this.categoryName, 16);
		}
		_os.write(this.versionCode, 17);
		if (null != this.versionName) {
			_os.write(this.versionName, 18);
		}
		if (null != this.apkMd5) {
			_os.write(this.apkMd5, 19);
		}
		_os.write(this.betaSubStatus, 20);
		_os.write(this.isBooking, 21);
		_os.write(this.appchannel, 22);
		_os.write(this.apkId, 23);
		_os.write(this.bookingCount, 24);
		if (null != this.njId) {
			_os.write(this.njId, 25);
		}
		_os.write(this.isBeta, 26);
		_os.write(this.showAdFlag, 27);
		_os.write(this.isYybAd, 28);
		if (null != this.amsAdJsonStr) {
			_os.write(this.amsAdJsonStr, 29);
		}
	}

	/**
	 * Every read passes false for the required flag, so an absent tag is not an error. For numeric
	 * fields the current value is passed as the fallback and is kept when the tag is missing.
	 */
	public void readFrom(JceInputStream _is)
	{
		// readString is given no fallback, so the field takes whatever the stream returns for a
		// missing tag rather than keeping the constructor's "".
		this.pkgName = _is.readString(0, false);
		this.appName = _is.readString(1, false);
		this.apkUrl = _is.readString(2, false);
		this.fileSize = _is.read(this.fileSize, 3, false);
		this.iconUrl = _is.readString(4, false);
		this.channelId = _is.readString(5, false);
		this.prize = _is.read(this.prize, 6, false);
		this.costType = _is.read(this.costType, 7, false);
		this.appId = _is.read(this.appId, 8, false);
		this.editorIntro = _is.readString(9, false);
		this.downCount = _is.read(this.downCount, 10, false);
		this.rating = _is.read(this.rating, 11, false);
		this.flag = _is.read(this.flag, 12, false);
		this.rc = _is.readString(13, false);
		this.sflag = _is.read(this.sflag, 14, false);
		this.authorName = _is.readString(15, false);
		this.categoryName = _is.readString(16, false);
		this.versionCode = _is.read(this.versionCode, 17, false);
		this.versionName = _is.readString(18, false);
		this.apkMd5 = _is.readString(19, false);
		this.betaSubStatus = _is.read(this.betaSubStatus, 20, false);
		this.isBooking = _is.read(this.isBooking, 21, false);
		this.appchannel = _is.read(this.appchannel, 22, false);
		this.apkId = _is.read(this.apkId, 23, false);
		this.bookingCount = _is.read(this.bookingCount, 24, false);
		this.njId = _is.readString(25, false);
		this.isBeta = _is.read(this.isBeta, 26, false);
		this.showAdFlag = _is.read(this.showAdFlag, 27, false);
		this.isYybAd = _is.read(this.isYybAd, 28, false);
		this.amsAdJsonStr = _is.readString(29, false);
	}
}
