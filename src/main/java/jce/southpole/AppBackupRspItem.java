/*
 * Describes one app offered for backup as a JCE struct: its name, package, APK URL, PicInfo icon,
 * a chosen flag, a suggestion text, signature and APK digests, version and file size. writeTo
 * emits all eleven tags with no null checks, and readFrom reads every tag from 0 to 10 as
 * required, so both sides expect every field to be present. The order of fields in the two methods
 * must stay aligned tag for tag.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppBackupRspItem extends JceStruct
{

	public String appName;
	public String pkgName;
	public String apkDownUrl;
	public PicInfo iconUrl;
	public int chosen;
	public String backupSuggest;
	public String signatureMd5;
	public int versionCode;
	public String versionName;
	public String apkMd5;
	public long fileSize;
	/**
	 * This template instance is passed to the icon read so the decoder knows to build a PicInfo.
	 */
	static PicInfo cache_iconUrl;

	public AppBackupRspItem()
	{
		appName = "";
		pkgName = "";
		apkDownUrl = "";
		iconUrl = null;
		chosen = 0;
		backupSuggest = "";
		signatureMd5 = "";
		versionCode = 0;
		versionName = "";
		apkMd5 = "";
		fileSize = 0L;
	}

	/**
	 * Each field is first reset to its default and then overwritten by its argument, so a null
	 * argument leaves that field null rather than at its default.
	 */
	public AppBackupRspItem(String appName, String pkgName, String apkDownUrl, PicInfo iconUrl, int chosen, String backupSuggest, String signatureMd5, int versionCode, String versionName, String apkMd5, 
			long fileSize)
	{
		this.appName = "";
		this.pkgName = "";
		this.apkDownUrl = "";
		this.iconUrl = null;
		this.chosen = 0;
		this.backupSuggest = "";
		this.signatureMd5 = "";
		this.versionCode = 0;
		this.versionName = "";
		this.apkMd5 = "";
		this.fileSize = 0L;
		this.appName = appName;
		this.pkgName = pkgName;
		this.apkDownUrl = apkDownUrl;
		this.iconUrl = iconUrl;
		this.chosen = chosen;
		this.backupSuggest = backupSuggest;
		this.signatureMd5 = signatureMd5;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.apkMd5 = apkMd5;
		this.fileSize = fileSize;
	}

	public void writeTo(JceOutputStream os)
	{
		os.write(appName, 0);
		os.write(pkgName, 1);
		os.write(apkDownUrl, 2);
		os.write(iconUrl, 3);
		os.write(chosen, 4);
		os.write(backupSuggest, 5);
		os.write(signatureMd5, 6);
		os.write(versionCode, 7);
		os.write(versionName, 8);
		os.write(apkMd5, 9);
		os.write(fileSize, 10);
	}

	public void readFrom(JceInputStream is)
	{
		appName = is.readString(0, true);
		pkgName = is.readString(1, true);
		apkDownUrl = is.readString(2, true);
		iconUrl = (PicInfo)is.read(cache_iconUrl, 3, true);
		chosen = is.read(chosen, 4, true);
		backupSuggest = is.readString(5, true);
		signatureMd5 = is.readString(6, true);
		versionCode = is.read(versionCode, 7, true);
		versionName = is.readString(8, true);
		apkMd5 = is.readString(9, true);
		fileSize = is.read(fileSize, 10, true);
	}

	static 
	{
		cache_iconUrl = new PicInfo();
	}
}
