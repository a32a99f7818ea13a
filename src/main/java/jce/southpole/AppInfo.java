/*
 * Holds one app entry, with its package, download, media, tag, beta-test, gift and ad data, and
 * turns it into the Jce tagged binary format and back. writeTo puts each field under a fixed tag
 * from 0 to 51 in ascending order, and readFrom reads those same tags back in the same order. A
 * field's tag therefore has to match on both ends of the wire. Null strings, lists and the
 * identity struct are left out of the output. Every read is marked not required, so a stream
 * lacking a tag still decodes. Static prototype values tell readFrom which element or struct type
 * to build for the nested fields.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// app 信息
public final class AppInfo extends JceStruct {

	// app 名字
	public String name;
	// 包名
	public String pkgName;
	// 一句话描述
	public String shortDesc;
	// 下载量
	public long downloadTimes;
	// app id
	public long appId;
	// icon 地址
	public String iconUrl;
	// apk 文件地址
	public String apkUrl;
	// 文件大小（单位：byte）
	public long fileSize;
	// 按钮操作 (本地打开,网页打开,客户端下载,战神（元宝下载）,"打开"）
	public String operateType;
	// 截图列表
	public ArrayList<SnapshotsPic> snapshotsUrl;
	// Video预览列表
	public ArrayList<SouthVideo> videoList;
	// 分类名称
	public String categoryName;
	// 分类ID
	public long categoryId;
	// 文章列表页用:标题
	public String extrTitle;
	// 文章列表页用：纯文本
	public String extrContent;
	// 文章列表页用:截图
	public ArrayList<SnapshotsPic> extrSnapShortsUrl;
	// 文章列表页用:视频
	public ArrayList<Video> extrVideosUrl;
	// 标签列表
	public ArrayList<TagMap> tagMap;
	// 编辑导语
	public String editorIntro;
	// apk版本
	public int versionCode;
	// apk 版本
	public String versionName;
	// apkid
	public String apkId;
	// 渠道号(如果有的话)
	public String channelId;
	// 标记位（如：用于标记语音下载）
	public long flag;
	// 推荐原因
	public String rc;
	// 发布时间
	public long publishtime;
	// sflag
	public long sflag;
	// 行标识
	public String rowVal;
	// jump Url
	public String jumpUrl;
	// 预约人数
	public long bookingCount;
	// 外挂渠道号
	public int appchannel;
	// 测试申请状态
	public int betaSubStatus;
	// 是否已经预约
	public int isBooking;
	// 是否已安装
	public int isInstall;
	// 预计上线时间
	public String predictPubDate;
	// 公测id
	public long lapkId;
	// 处于测试的应用的启动方式：URL or 包名
	public int betaAppActionType;
	// 礼包信息
	public ArrayList<GiftInfo> gifts;
	// 应用身份标签
	public AppIdent appIdent;
	// 平均评分
	public double avgRating;
	
	/**
	 * Written as a string under tag 39 only when not null, and read back as an optional string.
	 */
	public String apkMd5;
	// 开始公测时间
	public long betaStartDate;
	
	/**
	 * String under tag 41, skipped on write when null.
	 */
	public String edition;
	
	/**
	 * String under tag 42, skipped on write when null.
	 */
	public String njId;
	
	/**
	 * Int under tag 49; always written, zero included.
	 */
	public int isYybAd;
	//调色板信息
	public String palette;
	
	/**
	 * Int under tag 44; always written.
	 */
	public int isBeta;
	
	/**
	 * An int under tag 45, unlike betaStartDate, which is a long under tag 35.
	 */
	public int betaEndDate;
	
	/**
	 * Int under tag 46; always written.
	 */
	public int limitCount;
	
	/**
	 * Int under tag 47; always written.
	 */
	public int testLimitType;
	
	/**
	 * Int under tag 50; always written.
	 */
	public int showAdFlag;
	/**
	 * String under tag 51, the highest tag this struct writes or reads; skipped on write when
	 * null.
	 */
	public String amsAdJsonStr;
	
	/**
	 * Starts every string empty, every number at zero, and every list and the identity struct at
	 * null. A fresh object written at once therefore carries all the empty strings and zeros but
	 * none of the lists or the identity.
	 */
	public AppInfo() {
		this.name = "";
		this.pkgName = "";
		this.shortDesc = "";
		this.downloadTimes = 0L;
		this.appId = 0L;
		this.iconUrl = "";
		this.apkUrl = "";
		this.fileSize = 0L;
		this.operateType = "";
		this.snapshotsUrl = null;
		this.videoList = null;
		this.categoryName = "";
		this.categoryId = 0L;
		this.extrTitle = "";
		this.extrContent = "";
		this.extrSnapShortsUrl = null;
		this.extrVideosUrl = null;
		this.tagMap = null;
		this.editorIntro = "";
		this.versionCode = 0;
		this.versionName = "";
		this.apkId = "";
		this.channelId = "";
		this.flag = 0L;
		this.rc = "";
		this.publishtime = 0L;
		this.sflag = 0L;
		this.rowVal = "";
		this.jumpUrl = "";
		this.appchannel = 0;
		this.betaSubStatus = 0;
		this.isBooking = 0;
		this.isInstall = 0;
		this.predictPubDate = "";
		this.bookingCount = 0L;
		this.betaStartDate = 0L;
		this.gifts = null;
		this.appIdent = null;
		this.avgRating = 0;
		this.apkMd5 = "";
		this.lapkId = 0L;
		this.edition = "";
		this.njId = "";
		this.palette = "";
		this.isBeta = 0;
		this.betaEndDate = 0;
		this.limitCount = 0;
		this.testLimitType = 0;
		this.betaAppActionType = 0;
		this.isYybAd = 0;
		this.showAdFlag = 0;
		this.amsAdJsonStr = "";
	}	
	
	/**
	 * Parameters follow wire tag order 0 to 51, which differs from field declaration order,
	 * because bookingCount, lapkId and betaAppActionType are declared elsewhere. Positional
	 * callers must follow this signature. Lists and the identity struct are stored as the caller's
	 * own references, so later changes the caller makes to them show up in this object.
	 */
	public AppInfo(String name, String pkgName, String shortDesc,
			long downloadTimes, long appId, String iconUrl, String apkUrl,
			long fileSize, String operateType,
			ArrayList<SnapshotsPic> snapshotsUrl,
			ArrayList<SouthVideo> videoList, String categoryName,
			long categoryId, String extrTitle, String extrContent,
			ArrayList<SnapshotsPic> extrSnapShortsUrl,
			ArrayList<Video> extrVideosUrl, ArrayList<TagMap> tagMap,
			String editorIntro, int versionCode, String versionName,
			String apkId, String channelId, long flag, String rc,
			long publishtime, long sflag, String rowVal, String jumpUrl,
			int appchannel, int betaSubStatus, int isBooking, int isInstall,
			long bookingCount,
			String predictPubDate,
			long betaStartDate,
			ArrayList<GiftInfo> gifts,
			AppIdent appIdent,
			 double avgRating,
			 String apkMd5,
			 long lapkId,
			 String edition, String njId,  String palette,
			 int isBeta,
			int betaEndDate,
			int limitCount,
			int testLimitType,
			int betaAppActionType,
			int isYybAd,
			int showAdFlag,
			String amsAdJsonStr) {
		super();
		this.name = name;
		this.pkgName = pkgName;
		this.shortDesc = shortDesc;
		this.downloadTimes = downloadTimes;
		this.appId = appId;
		this.iconUrl = iconUrl;
		this.apkUrl = apkUrl;
		this.fileSize = fileSize;
		this.operateType = operateType;
		this.snapshotsUrl = snapshotsUrl;
		this.videoList = videoList;
		this.categoryName = categoryName;
		this.categoryId = categoryId;
		this.extrTitle = extrTitle;
		this.extrContent = extrContent;
		this.extrSnapShortsUrl = extrSnapShortsUrl;
		this.extrVideosUrl = extrVideosUrl;
		this.tagMap = tagMap;
		this.editorIntro = editorIntro;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.apkId = apkId;
		this.channelId = channelId;
		this.flag = flag;
		this.rc = rc;
		this.publishtime = publishtime;
		this.sflag = sflag;
		this.rowVal = rowVal;
		this.jumpUrl = jumpUrl;
		this.appchannel = appchannel;
		this.betaSubStatus = betaSubStatus;
		this.isBooking = isBooking;
		this.isInstall = isInstall;
		this.bookingCount = bookingCount;
		this.predictPubDate = predictPubDate;
		this.betaStartDate = betaStartDate;
		this.gifts = gifts;
		this.appIdent = appIdent;
		this.avgRating = avgRating;
		this.apkMd5 = apkMd5;
		this.lapkId = lapkId;
		this.edition = edition;
		this.njId = njId;
		this.palette = palette;
		this.isBeta =  isBeta;
		this.betaEndDate = betaEndDate;
		this.limitCount = limitCount;
		this.testLimitType = testLimitType;
		this.betaAppActionType = betaAppActionType;
		this.isYybAd = isYybAd;
		this.showAdFlag = showAdFlag;
		this.amsAdJsonStr = amsAdJsonStr;
	}

	/**
	 * Prototype values handed to readFrom. Each list holds one empty element only so the decoder
	 * knows what element type to build. They are static, so any change to them affects every
	 * decode of this class.
	 */
	static ArrayList<SnapshotsPic> cache_snapshotsUrl;
	static ArrayList<SouthVideo> cache_videoList;
	static ArrayList<SnapshotsPic> cache_extrSnapShortsUrl;
	static ArrayList<Video> cache_extrVideosUrl;
	static ArrayList<TagMap> cache_tagMap;
	static ArrayList<GiftInfo> cache_gifts;
	static AppIdent cache_appIdent;

	static {
		cache_snapshotsUrl = new ArrayList<SnapshotsPic>();
		SnapshotsPic snapshotsPic = new SnapshotsPic();
		cache_snapshotsUrl.add(snapshotsPic);
		cache_videoList = new ArrayList<SouthVideo>();
		SouthVideo southVideo = new SouthVideo();
		cache_videoList.add(southVideo);
		cache_extrSnapShortsUrl = new ArrayList<SnapshotsPic>();
		SnapshotsPic extrSnapshotsPic = new SnapshotsPic();
		cache_extrSnapShortsUrl.add(extrSnapshotsPic);
		cache_extrVideosUrl = new ArrayList<Video>();
		Video video = new Video();
		cache_extrVideosUrl.add(video);
		cache_tagMap = new ArrayList<TagMap>();
		TagMap tag = new TagMap();
		cache_tagMap.add(tag);
		cache_gifts = new ArrayList<GiftInfo>();
		GiftInfo gift = new GiftInfo();
		cache_gifts.add(gift);
		// The identity prototype is a bare struct rather than a list, matching the single value
		// under tag 37.
		cache_appIdent = new AppIdent();
	}

	/**
	 * Each tag must stay unique and unchanged, since the reader on the other end matches fields by
	 * tag number alone, not by name.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string is skipped, so the reader sees the tag as absent. An empty string is still
		// written.
		if (null != name) {
			_os.write(name, 0);
		}
		if (null != pkgName) {
			_os.write(pkgName, 1);
		}
		if (null != shortDesc) {
			_os.write(shortDesc, 2);
		}
		// Primitive fields have no null state and are always written, zero included.
		_os.write(downloadTimes, 3);
		_os.write(appId, 4);
		if (null != iconUrl) {
			_os.write(iconUrl, 5);
		}
		if (null != apkUrl) {
			_os.write(apkUrl, 6);
		}
		_os.write(fileSize, 7);
		if (null != operateType) {
			_os.write(operateType, 8);
		}
		// Lists are written whole, with their elements nested under the tag. An empty list is
		// still written; only null is skipped.
		if (null != snapshotsUrl) {
			_os.write(snapshotsUrl, 9);
		}
		if (null != videoList) {
			_os.write(videoList, 10);
		}
		if (null != categoryName) {
			_os.write(categoryName, 11);
		}
		_os.write(categoryId, 12);
		if (null != extrTitle) {
			_os.write(extrTitle, 13);
		}
		if (null != extrContent) {
			_os.write(extrContent, 14);
		}
		if (null != extrSnapShortsUrl) {
			_os.write(extrSnapShortsUrl, 15);
		}
		if (null != extrVideosUrl) {
			_os.write(extrVideosUrl, 16);
		}
		if (null != tagMap) {
			_os.write(tagMap, 17);
		}
		if (null != editorIntro) {
			_os.write(editorIntro, 18);
		}
		_os.write(versionCode, 19);
		if (null != versionName) {
			_os.write(versionName, 20);
		}
		if (null != apkId) {
			_os.write(apkId, 21);
		}
		if (null != channelId) {
			_os.write(channelId, 22);
		}
		_os.write(flag, 23);
		if (null != rc) {
			_os.write(rc, 24);
		}
		_os.write(publishtime, 25);
		_os.write(sflag, 26);
		if (null != rowVal) {
			_os.write(rowVal, 27);
		}
		if (null != jumpUrl) {
			_os.write(jumpUrl, 28);
		}
		_os.write(appchannel, 29);
		_os.write(betaSubStatus, 30);
		_os.write(isBooking, 31);
		_os.write(isInstall, 32);
		_os.write(bookingCount, 33);
		if (null != predictPubDate) {
			_os.write(predictPubDate, 34);
		}
		_os.write(betaStartDate, 35);
		if (null != gifts) {
			_os.write(gifts, 36);
		}
		if (null != appIdent) {
			_os.write(appIdent, 37);
		}
		_os.write(avgRating, 38);
		if (null != apkMd5) {
			_os.write(apkMd5, 39);
		}
		_os.write(lapkId, 40);
		if (null != edition) {
			_os.write(edition, 41);
		}
		if (null != njId) {
			_os.write(njId, 42);
		}
		if (null != palette) {
			_os.write(palette, 43);
		}
		_os.write(isBeta, 44);
		_os.write(betaEndDate, 45);
		_os.write(limitCount, 46);
		_os.write(testLimitType, 47);
		_os.write(betaAppActionType, 48);
		_os.write(isYybAd, 49);
		_os.write(showAdFlag, 50);
		if (null != amsAdJsonStr) {
			_os.write(amsAdJsonStr, 51);
		}
		
	}

	/**
	 * Each read passes false as the required flag, so a peer that omits a tag, or stops before tag
	 * 51, does not make decoding throw.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// Strings are replaced by whatever the stream holds under each tag.
		name = _is.readString(0, false);
		pkgName = _is.readString(1, false);
		shortDesc = _is.readString(2, false);
		// For primitives the current value is passed in as the fallback, so a missing numeric tag
		// leaves the field unchanged: zero on a fresh object.
		downloadTimes = _is.read(downloadTimes, 3, false);
		appId = _is.read(appId, 4, false);
		iconUrl = _is.readString(5, false);
		apkUrl = _is.readString(6, false);
		fileSize = _is.read(fileSize, 7, false);
		operateType = _is.readString(8, false);
		// The static prototype list only tells the decoder the element type. The returned object
		// is cast back to the field's generic list type, an unchecked cast.
		snapshotsUrl = (ArrayList<SnapshotsPic>) (_is.read(cache_snapshotsUrl,
				9, false));
		videoList = (ArrayList<SouthVideo>) (_is.read(cache_videoList, 10,
				false));
		categoryName = _is.readString(11, false);
		categoryId = _is.read(categoryId, 12, false);
		extrTitle = _is.readString(13, false);
		extrContent = _is.readString(14, false);
		extrSnapShortsUrl = (ArrayList<SnapshotsPic>) (_is.read(
				cache_extrSnapShortsUrl, 15, false));
		extrVideosUrl = (ArrayList<Video>) (_is.read(cache_extrVideosUrl, 16,
				false));
		tagMap = (ArrayList<TagMap>) (_is.read(cache_tagMap, 17, false));
		editorIntro = _is.readString(18, false);
		versionCode = _is.read(versionCode, 19, false);
		versionName = _is.readString(20, false);
		apkId = _is.readString(21, false);
		channelId = _is.readString(22, false);
		flag = _is.read(flag, 23, false);
		rc = _is.readString(24, false);
		publishtime = _is.read(publishtime, 25, false);
		sflag = _is.read(sflag, 26, false);
		rowVal = _is.readString(27, false);
		jumpUrl = _is.readString(28, false);
		appchannel = _is.read(appchannel, 29, false);
		betaSubStatus = _is.read(betaSubStatus, 30, false);
		isBooking = _is.read(isBooking, 31, false);
		isInstall = _is.read(isInstall, 32, false);
		bookingCount = _is.read(bookingCount, 33, false);
		predictPubDate = _is.readString(34, false);
		betaStartDate = _is.read(betaStartDate, 35, false);
		gifts = (ArrayList<GiftInfo>) (_is.read(cache_gifts, 36, false));
		// Decodes the nested identity struct using the static prototype instance for its type.
		appIdent = (AppIdent) (_is.read(cache_appIdent, 37, false));
		avgRating = _is.read(avgRating, 38, false);
		apkMd5 = _is.readString( 39, false );
		lapkId = _is.read( lapkId, 40, false );
		edition = _is.readString( 41, false );
		njId = _is.readString( 42, false );
		palette = _is.readString( 43, false );
		isBeta = _is.read( isBeta, 44,false );
		betaEndDate = _is.read( betaEndDate, 45,false );
		limitCount =  _is.read( limitCount, 46, false );
		testLimitType = _is.read( testLimitType, 47, false );
		betaAppActionType = _is.read( betaAppActionType, 48,false );
		isYybAd = _is.read( isYybAd, 49,false );
		showAdFlag = _is.read( showAdFlag, 50, false );
		// No tag above 51 is read, so any such tags sent by a peer are not decoded into this
		// object.
		amsAdJsonStr = _is.readString(51, false);
	}
}
