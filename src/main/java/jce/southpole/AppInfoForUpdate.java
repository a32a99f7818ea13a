/*
 * Describes an installed app for an update check: package name, version, manifest and signature
 * digests, and app type, encoded in Jce under tags 0 to 7. The first three tags are read as
 * required, so the Jce reader raises an error if any is missing; the rest are optional and skipped
 * on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInfoForUpdate extends JceStruct {
	/**
	 * Leaves the field initialisers in effect: empty strings, version code 0 and appType 1.
	 */
	public AppInfoForUpdate() {
	}

	public AppInfoForUpdate(String packageName, int versionCode,
			String manifestMd5, byte appType, String versionName,
			String signatureMd5, String signatureMd5Molo, String cutEocdMd5

	) {
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.manifestMd5 = manifestMd5;
		this.appType = appType;
		this.versionName = versionName;
		this.signatureMd5 = signatureMd5;
		this.signatureMd5Molo = signatureMd5Molo;
		this.cutEocdMd5 = cutEocdMd5;

	}

	/**
	 * 包名
	 */
	public String packageName = "";
	/**
	 * 应用版本号（对应AndroidManifest中的android:versionCode）
	 */
	public int versionCode = 0;
	/**
	 * MANIFEST文件的MD5值
	 */
	public String manifestMd5 = "";
	/**
	 * 应用类型 0：系统应用，1：用户应用
	 */
	public byte appType = 1;
	/**
	 * 版本名称(对应AndroidManifest中的android:versionName)
	 */
	public String versionName = "";
	/**
	 * 升级包md5值
	 */
	public String signatureMd5 = "";
    /**
     * 魔罗升级包md5值(排除apk signature block区域后的md5) 
     * 只有客户端支持魔罗时才填写
     */
	public String signatureMd5Molo = "";
	/**
	 * 升级包切除apk signature block区域、central directory 和 EOCD area后的md5值，可尝试下载该文件进行魔改升级
	 * 若客户端不支持魔改升级，就忽略该字段
	 * 若该字段为空串，说明cdn没有填充该文件，客户端可以走魔罗升级，也可以直接走普通增量
	 */
	public String cutEocdMd5 = "";

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 2 have no null check, so these three fields are expected to be non-null before
		// writing; readFrom marks the same tags as required.
		_os.write(packageName, 0);
		_os.write(versionCode, 1);
		_os.write(manifestMd5, 2);
		_os.write(appType, 3);
		if (null != versionName) {
			_os.write(versionName, 4);
		}
		if (null != signatureMd5) {
			_os.write(signatureMd5, 5);
		}
		if (null != signatureMd5Molo) {
			_os.write(signatureMd5Molo, 6);
		}
        if (null != cutEocdMd5) {
            _os.write(cutEocdMd5, 7);
        }

	}

	@Override
	public void readFrom(JceInputStream _is) {

		packageName = _is.readString(0, true);
		versionCode = _is.read(versionCode, 1, true);
		manifestMd5 = _is.readString(2, true);
		// When tag 3 is absent, appType keeps its current value: 1 on a fresh object.
		appType = _is.read(appType, 3, false);
		versionName = _is.readString(4, false);
		signatureMd5 = _is.readString(5, false);
		
		signatureMd5Molo = _is.readString(6, false);
		
		cutEocdMd5 = _is.readString(7, false);

	}
}
