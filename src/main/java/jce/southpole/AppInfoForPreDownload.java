/*
 * Describes an app for pre-download by package name, version code, channel and beta status. These
 * are written in Jce under tags 0 to 3 and read back as optional fields; null strings are left out
 * when writing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInfoForPreDownload extends JceStruct {

	/**
	 * version code
	 */
	public int versionCode;
	/**
	 * package name
	 */
	public String pkgName;
	
	/**
	 * 渠道号
	 */
	public String channelId;
	/**
	 * 公测申请玩家状态
	 */
	public int betaSubStatus;
	
	public AppInfoForPreDownload() {
		this.pkgName = "";
		this.versionCode = 0;
		this.channelId = "";
		this.betaSubStatus = 0;
	}
	
	/**
	 * Parameter order is pkgName then versionCode, matching tags 0 and 1, though the fields are
	 * declared the other way round.
	 */
	public AppInfoForPreDownload(String pkgName, int versionCode, String channelId, int betaSubStatus) {
		super();
		this.pkgName = pkgName;
		this.versionCode = versionCode;
		this.channelId = channelId;
		this.betaSubStatus = betaSubStatus;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != pkgName) {
			_os.write(pkgName, 0);
		}
		_os.write(versionCode, 1);
		if (null != channelId) {
			_os.write(channelId, 2);
		}
		_os.write(betaSubStatus, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		pkgName = _is.readString(0, false);
		versionCode = _is.read(versionCode, 1, false);
		channelId = _is.readString(2, false);
		betaSubStatus = _is.read(betaSubStatus, 3, false);
	}
}
