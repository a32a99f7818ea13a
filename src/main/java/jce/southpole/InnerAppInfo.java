/*
 * Describes one app in an inner test listing as a JCE struct of 28 fields bound to tags 0 to 27,
 * mixing strings, ints, longs, a double, a string list, a string map and a list of GiftInfo.
 * writeTo emits them in ascending tag order, skipping each null reference field, while every
 * primitive is written unconditionally; readFrom reads the same tags back, all optional, in the
 * same order. Three static caches, each seeded with a single empty entry, are passed to the stream
 * so it knows the element, key and value types of screens, icons and gifts.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class InnerAppInfo extends JceStruct {

	/**
	 * 包名
	 */

	public String pkgName = "";

	/**
	 * 内测号信息 0:无内测;1:内测新注册;2:内测已注册
	 */

	public int betaSubStatus = 0;

	/**
	 * 应用宝ID
	 */

	public long gameYYBID = 0;

	/**
	 * 下载URL
	 */

	public String apkUrl = "";

	/**
	 * 文件大小
	 */

	public long fileSize = 0;

	/**
	 * 游戏名
	 */

	public String gameName = "";

	/**
	 * 游戏描述
	 */

	public String gameDesc = "";

	/**
	 * 版本号
	 */

	public int versionCode = 0;

	/**
	 * 版本名
	 */

	public String versionName = "";

	/**
	 * 游戏一句话介绍
	 */

	public String gameOnewordSummary = "";

	/**
	 * 游戏分类名,用于游戏分类类型中文说明
	 */

	public String categoryName = "";

	/**
	 * Template only: it holds one empty string so the stream decodes tag 11 as a list of strings.
	 */
	static ArrayList<String> cache_screens;

	/**
	 * 截图url列表
	 */

	public ArrayList<String> screens = null;

	/**
	 * 视频url
	 */

	public String gameVideoUrl = "";

	/**
	 * 视频地址 图片url
	 */

	public String gameVideoPic = "";

	/**
	 * Template only: its single empty key and value mark tag 14 as a string-to-string map when
	 * reading.
	 */
	static Map<String, String> cache_icons;

	/**
	 * 图标地址,关键字为分辨率
	 */

	public Map<String, String> icons = null;

	/**
	 * 预约状态 0:无预约 1:已预约 2:预约下载
	 */

	public int isBooking = 0;

	/**
	 * 预约人数
	 */

	public long bookingCount = 0;

	/**
	 * 预约公测时间
	 */

	public long predictPubDate = 0;

	/**
	 * 内测开始时间
	 */

	public long betaStartDate = 0;

	/**
	 * 删除文件类型 0:不需要删除 1:群发消息要求删除本地文件
	 */

	public int delFile = 0;

	/**
	 * Template only: its lone default GiftInfo tells the stream how to decode each element at tag
	 * 20.
	 */
	static ArrayList<GiftInfo> cache_gifts;

	/**
	 * 礼包
	 */

	public ArrayList<GiftInfo> gifts = null;

	/**
	 * 开发者编号
	 */

	public long sflag = 0;

	/**
	 * 图片宽高比
	 */

	public double aspect = 0.0;

	/**
	 * 是否安装：0,未安装；1，已安装
	 */

	public int isInstall = 0;

	/**
	 * 服务器带给客户端的内容,针对不同的showRowId定制数据
	 */

	public String rowVal = "";

	/**
	 * 预约上线时间(格式化)
	 */

	public String spredictPubDate = "";

	/**
	 * 游戏一级分类
	 */

	public String njId = "";

	/**
	 * 公测或内测：0未知，1公测，2内测
	 */

	public int isBeta = 0;

	public InnerAppInfo() {
	}

	/**
	 * Arguments are stored as given with no null checks, so a null reference argument makes
	 * writeTo omit that tag.
	 */
	public InnerAppInfo(String pkgName, int betaSubStatus, long gameYYBID, String apkUrl, long fileSize, String gameName, String gameDesc, int versionCode, String versionName, String gameOnewordSummary, String categoryName, ArrayList<String> screens, String gameVideoUrl, String gameVideoPic, Map<String, String> icons, int isBooking, long bookingCount, long predictPubDate, long betaStartDate, int delFile, ArrayList<GiftInfo> gifts, long sflag, double aspect, int isInstall, String rowVal, String spredictPubDate, String njId, int isBeta) {
		this.pkgName = pkgName;
		this.betaSubStatus = betaSubStatus;
		this.gameYYBID = gameYYBID;
		this.apkUrl = apkUrl;
		this.fileSize = fileSize;
		this.gameName = gameName;
		this.gameDesc = gameDesc;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.gameOnewordSummary = gameOnewordSummary;
		this.categoryName = categoryName;
		this.screens = screens;
		this.gameVideoUrl = gameVideoUrl;
		this.gameVideoPic = gameVideoPic;
		this.icons = icons;
		this.isBooking = isBooking;
		this.bookingCount = bookingCount;
		this.predictPubDate = predictPubDate;
		this.betaStartDate = betaStartDate;
		this.delFile = delFile;
		this.gifts = gifts;
		this.sflag = sflag;
		this.aspect = aspect;
		this.isInstall = isInstall;
		this.rowVal = rowVal;
		this.spredictPubDate = spredictPubDate;
		this.njId = njId;
		this.isBeta = isBeta;
	}

	/**
	 * Any added field needs an unused tag, and writeTo and readFrom must both place it at the same
	 * position in ascending tag order.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != pkgName) {
			_os.write(pkgName, 0);
		}
		_os.write(betaSubStatus, 1);
		_os.write(gameYYBID, 2);
		if (null != apkUrl) {
			_os.write(apkUrl, 3);
		}
		_os.write(fileSize, 4);
		if (null != gameName) {
			_os.write(gameName, 5);
		}
		if (null != gameDesc) {
			_os.write(gameDesc, 6);
		}
		_os.write(versionCode, 7);
		if (null != versionName) {
			_os.write(versionName, 8);
		}
		if (null != gameOnewordSummary) {
			_os.write(gameOnewordSummary, 9);
		}
		if (null != categoryName) {
			_os.write(categoryName, 10);
		}
		if (null != screens) {
			_os.write(screens, 11);
		}
		if (null != gameVideoUrl) {
			_os.write(gameVideoUrl, 12);
		}
		if (null != gameVideoPic) {
			_os.write(gameVideoPic, 13);
		}
		if (null != icons) {
			_os.write(icons, 14);
		}
		// Tags 15 to 19 are all primitives, so they appear in the output on every call even when
		// they hold 0.
		_os.write(isBooking, 15);
		_os.write(bookingCount, 16);
		_os.write(predictPubDate, 17);
		_os.write(betaStartDate, 18);
		_os.write(delFile, 19);
		if (null != gifts) {
			_os.write(gifts, 20);
		}
		_os.write(sflag, 21);
		// aspect is a double, so tag 22 goes through the double overload of write rather than an
		// integer one.
		_os.write(aspect, 22);
		_os.write(isInstall, 23);
		if (null != rowVal) {
			_os.write(rowVal, 24);
		}
		if (null != spredictPubDate) {
			_os.write(spredictPubDate, 25);
		}
		if (null != njId) {
			_os.write(njId, 26);
		}
		_os.write(isBeta, 27);
	}

	/**
	 * Each primitive read passes the field's current value as the fallback, so on a fresh instance
	 * a missing tag leaves 0 or 0.0 in place.
	 */
	public void readFrom(JceInputStream _is) {
		this.pkgName = _is.readString(0, false);

		this.betaSubStatus = _is.read(betaSubStatus, 1, false);

		this.gameYYBID = _is.read(gameYYBID, 2, false);

		this.apkUrl = _is.readString(3, false);

		this.fileSize = _is.read(fileSize, 4, false);

		this.gameName = _is.readString(5, false);

		this.gameDesc = _is.readString(6, false);

		this.versionCode = _is.read(versionCode, 7, false);

		this.versionName = _is.readString(8, false);

		this.gameOnewordSummary = _is.readString(9, false);

		this.categoryName = _is.readString(10, false);

		// The cast is unchecked; the element type of the result follows the single string in
		// cache_screens.
		this.screens = (ArrayList<String>) _is.read(cache_screens, 11, false);

		this.gameVideoUrl = _is.readString(12, false);

		this.gameVideoPic = _is.readString(13, false);

		// Likewise, the key and value types of the map result follow the one entry in cache_icons.
		this.icons = (Map<String, String>) _is.read(cache_icons, 14, false);

		this.isBooking = _is.read(isBooking, 15, false);

		this.bookingCount = _is.read(bookingCount, 16, false);

		this.predictPubDate = _is.read(predictPubDate, 17, false);

		this.betaStartDate = _is.read(betaStartDate, 18, false);

		this.delFile = _is.read(delFile, 19, false);

		// Elements are decoded as GiftInfo structs, typed by the single element of cache_gifts.
		this.gifts = (ArrayList<GiftInfo>) _is.read(cache_gifts, 20, false);

		this.sflag = _is.read(sflag, 21, false);

		this.aspect = _is.read(aspect, 22, false);

		this.isInstall = _is.read(isInstall, 23, false);

		this.rowVal = _is.readString(24, false);

		this.spredictPubDate = _is.readString(25, false);

		this.njId = _is.readString(26, false);

		this.isBeta = _is.read(isBeta, 27, false);

	}

	static {
		cache_screens = new ArrayList<String>();
		String screen = "";
		cache_screens.add(screen);
	}

	static {
		// A HashMap with one empty-string pair is enough for the stream to infer String keys and
		// String values.
		cache_icons = new HashMap<String, String>();
		String iconKey = "";
		String iconValue = "";
		cache_icons.put(iconKey, iconValue);
	}

	static {
		cache_gifts = new ArrayList<GiftInfo>();
		GiftInfo gift = new GiftInfo();
		cache_gifts.add(gift);
	}

}
