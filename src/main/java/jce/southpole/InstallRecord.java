/*
 * Records one app install or removal event as a JCE struct on tags 0 to 4, with pkgName as its one
 * required field.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 安装卸载记录表
 */

public final class InstallRecord extends JceStruct {

	/**
	 * 包名
	 */

	public String pkgName = "";

	/**
	 * ICON
	 */

	public String iconUrl = "";

	/**
	 * 应用名
	 */

	public String appName = "";

	/**
	 * 客户端时间
	 */

	public long installTM = 0;

	/**
	 * 1表示删除
	 */

	public int unInstallFlag = 0;

	public InstallRecord() {
	}

	public InstallRecord(String pkgName, String iconUrl, String appName, long installTM, int unInstallFlag) {
		this.pkgName = pkgName;
		this.iconUrl = iconUrl;
		this.appName = appName;
		this.installTM = installTM;
		this.unInstallFlag = unInstallFlag;
	}

	public void writeTo(JceOutputStream _os) {
		// pkgName is written without a null check, so it must be set before writeTo is called.
		_os.write(pkgName, 0);
		if (null != iconUrl) {
			_os.write(iconUrl, 1);
		}
		if (null != appName) {
			_os.write(appName, 2);
		}
		_os.write(installTM, 3);
		_os.write(unInstallFlag, 4);
	}

	public void readFrom(JceInputStream _is) {
		// Read with the required flag, so input lacking tag 0 makes the stream fail instead of
		// leaving a default.
		this.pkgName = _is.readString(0, true);

		this.iconUrl = _is.readString(1, false);

		this.appName = _is.readString(2, false);

		this.installTM = _is.read(installTM, 3, false);

		this.unInstallFlag = _is.read(unInstallFlag, 4, false);

	}

}
