/*
 * Describes one installed app (package, version code, install time, channel) as a JCE struct in
 * which every tag from 0 to 3 is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncAppInfo extends JceStruct
{
	public String pkgName = "";
	public int versionCode = 0;
	public long installTm = 0L;
	public String channelId = "";

	public SyncAppInfo() {
	}

	public SyncAppInfo(String pkgName, int versionCode, long installTm, String channelId) {
		this.pkgName = pkgName;
		this.versionCode = versionCode;
		this.installTm = installTm;
		this.channelId = channelId;
	}

	public void writeTo(JceOutputStream _os) {
		// Null strings are skipped rather than written, which readFrom accepts because tags 0 and
		// 3 are optional.
		if (this.pkgName != null) {
			_os.write(this.pkgName, 0);
		}
		_os.write(this.versionCode, 1);
		_os.write(this.installTm, 2);
		if (this.channelId != null) {
			_os.write(this.channelId, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.pkgName = _is.readString(0, false);
		this.versionCode = _is.read(this.versionCode, 1, false);
		this.installTm = _is.read(this.installTm, 2, false);
		this.channelId = _is.readString(3, false);
	}
}
