/*
 * Carries the full metadata of one app listing (identity, package facts, media links, version
 * limits and flags) and moves it through the JCE tagged format. writeTo emits tags 0 to 38 in
 * field order, and readFrom reads them back in that same ascending order. Tags 0 to 20 are
 * required when reading, so a stream missing any of them fails to decode, while tags 21 to 38 are
 * optional. The single list field is decoded with a static one-entry String sample.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TapAppInfo extends JceStruct
{
	/**
	 * One-element sample list that gives String as the entry type for tag 31; it is built once in
	 * the static block.
	 */
	static ArrayList<String> cache_fieldNameList;

	public String packageName = "";
	public String appName = "";
	public String englishName = "";
	public int isSelfDev = 0;
	public String categoryName = "";
	public int categoryId = 0;
	public long fileSize = 0L;
	public String apkMd5 = "";
	public String signature = "";
	public String author = "";
	public int versionCode = 0;
	public String versionName = "";
	public String sDesc = "";
	public int lang = 0;
	public String logo = "";
	public String snapshot = "";
	public String url = "";
	public int feepolicy = 0;
	/**
	 * A byte, not an int like the other flag fields; it is required as tag 18.
	 */
	public byte isOfficial = 0;
	public int publishTime = 0;
	public String keyword = "";
	public String screenSize = "";
	public String terminal = "";
	/**
	 * Tag 23 is always written because it is primitive, yet it is read as optional, so a stream
	 * without it leaves the current value, which is 0 on a fresh object.
	 */
	public long lTapCpid = 0L;
	public String newFeature = "";
	public int iegTag = 0;
	/**
	 * Tags 26 to 28 are optional ints, so each stays 0 on a fresh object when its tag is missing.
	 */
	public int minQLauncherVersionCode = 0;
	public int maxQLauncherVersionCode = 0;
	public int themeVersionCode = 0;
	public String shortRecommend = "";
	public int appCheckType = 0;
	/**
	 * Null by default, and writeTo skips tag 31 while it is null.
	 */
	public ArrayList<String> fieldNameList = null;
	public String vedioUrl = "";
	public String videoSnapshotUrl = "";
	public int deviceSupportMark = 0;
	public int devFlag = 0;
	public String certificationUrl = "";
	public int gameType = 0;
	public String authCpName = "";

	public TapAppInfo() {
	}

	/**
	 * Assigns every argument straight to its field; references such as fieldNameList are stored as
	 * given, so later changes to the passed list show through this object.
	 */
	public TapAppInfo(String packageName, String appName, String englishName, int isSelfDev, String categoryName, int categoryId, long fileSize, String apkMd5, String signature, String author, int versionCode, String versionName, String sDesc, int lang, String logo, String snapshot, String url, int feepolicy, byte isOfficial, int publishTime, String keyword, String screenSize, String terminal, long lTapCpid, String newFeature, int iegTag, int minQLauncherVersionCode, int maxQLauncherVersionCode, int themeVersionCode, String shortRecommend, int appCheckType, ArrayList<String> fieldNameList, String vedioUrl, String videoSnapshotUrl, int deviceSupportMark, int devFlag, String certificationUrl, int gameType, String authCpName) {
		this.packageName = packageName;
		this.appName = appName;
		this.englishName = englishName;
		this.isSelfDev = isSelfDev;
		this.categoryName = categoryName;
		this.categoryId = categoryId;
		this.fileSize = fileSize;
		this.apkMd5 = apkMd5;
		this.signature = signature;
		this.author = author;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.sDesc = sDesc;
		this.lang = lang;
		this.logo = logo;
		this.snapshot = snapshot;
		this.url = url;
		this.feepolicy = feepolicy;
		this.isOfficial = isOfficial;
		this.publishTime = publishTime;
		this.keyword = keyword;
		this.screenSize = screenSize;
		this.terminal = terminal;
		this.lTapCpid = lTapCpid;
		this.newFeature = newFeature;
		this.iegTag = iegTag;
		this.minQLauncherVersionCode = minQLauncherVersionCode;
		this.maxQLauncherVersionCode = maxQLauncherVersionCode;
		this.themeVersionCode = themeVersionCode;
		this.shortRecommend = shortRecommend;
		this.appCheckType = appCheckType;
		this.fieldNameList = fieldNameList;
		this.vedioUrl = vedioUrl;
		this.videoSnapshotUrl = videoSnapshotUrl;
		this.deviceSupportMark = deviceSupportMark;
		this.devFlag = devFlag;
		this.certificationUrl = certificationUrl;
		this.gameType = gameType;
		this.authCpName = authCpName;
	}

	/**
	 * Tags must match readFrom exactly: a peer decodes by tag number, so renumbering or reusing a
	 * tag breaks exchange with existing encoders and decoders.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.packageName, 0);
		_os.write(this.appName, 1);
		_os.write(this.englishName, 2);
		_os.write(this.isSelfDev, 3);
		_os.write(this.categoryName, 4);
		_os.write(this.categoryId, 5);
		_os.write(this.fileSize, 6);
		_os.write(this.apkMd5, 7);
		_os.write(this.signature, 8);
		_os.write(this.author, 9);
		_os.write(this.versionCode, 10);
		_os.write(this.versionName, 11);
		_os.write(this.sDesc, 12);
		_os.write(this.lang, 13);
		_os.write(this.logo, 14);
		_os.write(this.snapshot, 15);
		_os.write(this.url, 16);
		_os.write(this.feepolicy, 17);
		_os.write(this.isOfficial, 18);
		_os.write(this.publishTime, 19);
		_os.write(this.keyword, 20);
		// From tag 21 on, object fields are written only when non-null, and the omitted tags are
		// optional ones that readFrom tolerates; fields up to tag 20 are written without a null
		// check.
		if (this.screenSize != null) {
			_os.write(this.screenSize, 21);
		}
		if (this.terminal != null) {
			_os.write(this.terminal, 22);
		}
		_os.write(this.lTapCpid, 23);
		if (this.newFeature != null) {
			_os.write(this.newFeature, 24);
		}
		_os.write(this.iegTag, 25);
		_os.write(this.minQLauncherVersionCode, 26);
		_os.write(this.maxQLauncherVersionCode, 27);
		_os.write(this.themeVersionCode, 28);
		if (this.shortRecommend != null) {
			_os.write(this.shortRecommend, 29);
		}
		_os.write(this.appCheckType, 30);
		if (this.fieldNameList != null) {
			_os.write(this.fieldNameList, 31);
		}
		if (this.vedioUrl != null) {
			_os.write(this.vedioUrl, 32);
		}
		if (this.videoSnapshotUrl != null) {
			_os.write(this.videoSnapshotUrl, 33);
		}
		_os.write(this.deviceSupportMark, 34);
		_os.write(this.devFlag, 35);
		if (this.certificationUrl != null) {
			_os.write(this.certificationUrl, 36);
		}
		_os.write(this.gameType, 37);
		if (this.authCpName != null) {
			_os.write(this.authCpName, 38);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The required flag is true through tag 20, and each missing required tag makes decoding
		// fail instead of keeping a default.
		this.packageName = _is.readString(0, true);
		this.appName = _is.readString(1, true);
		this.englishName = _is.readString(2, true);
		this.isSelfDev = _is.read(this.isSelfDev, 3, true);
		this.categoryName = _is.readString(4, true);
		this.categoryId = _is.read(this.categoryId, 5, true);
		this.fileSize = _is.read(this.fileSize, 6, true);
		this.apkMd5 = _is.readString(7, true);
		this.signature = _is.readString(8, true);
		this.author = _is.readString(9, true);
		this.versionCode = _is.read(this.versionCode, 10, true);
		this.versionName = _is.readString(11, true);
		this.sDesc = _is.readString(12, true);
		this.lang = _is.read(this.lang, 13, true);
		this.logo = _is.readString(14, true);
		this.snapshot = _is.readString(15, true);
		this.url = _is.readString(16, true);
		this.feepolicy = _is.read(this.feepolicy, 17, true);
		this.isOfficial = _is.read(this.isOfficial, 18, true);
		this.publishTime = _is.read(this.publishTime, 19, true);
		this.keyword = _is.readString(20, true);
		// From here every tag is optional, so a stream that ends after tag 20 still decodes, with
		// primitive fields keeping their current values.
		this.screenSize = _is.readString(21, false);
		this.terminal = _is.readString(22, false);
		this.lTapCpid = _is.read(this.lTapCpid, 23, false);
		this.newFeature = _is.readString(24, false);
		this.iegTag = _is.read(this.iegTag, 25, false);
		this.minQLauncherVersionCode = _is.read(this.minQLauncherVersionCode, 26, false);
		this.maxQLauncherVersionCode = _is.read(this.maxQLauncherVersionCode, 27, false);
		this.themeVersionCode = _is.read(this.themeVersionCode, 28, false);
		this.shortRecommend = _is.readString(29, false);
		this.appCheckType = _is.read(this.appCheckType, 30, false);
		// Entries of tag 31 are decoded as Strings, as set by cache_fieldNameList's single
		// element.
		this.fieldNameList = ((ArrayList)_is.read(cache_fieldNameList, 31, false));
		this.vedioUrl = _is.readString(32, false);
		this.videoSnapshotUrl = _is.readString(33, false);
		this.deviceSupportMark = _is.read(this.deviceSupportMark, 34, false);
		this.devFlag = _is.read(this.devFlag, 35, false);
		this.certificationUrl = _is.readString(36, false);
		this.gameType = _is.read(this.gameType, 37, false);
		this.authCpName = _is.readString(38, false);
	}

	static
	{
		// Filled once at class load, before any readFrom can run.
		cache_fieldNameList = new ArrayList();
		cache_fieldNameList.add("");
	}
}
