/*
 * Reply holding a return code and an error message; both tags are optional on read, and a null
 * message is left out when writing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncInstalledPkgListResp extends JceStruct
{
	public int ret = 0;
	public String errorMsg = "";

	public SyncInstalledPkgListResp() {
	}

	public SyncInstalledPkgListResp(int ret, String errorMsg) {
		this.ret = ret;
		this.errorMsg = errorMsg;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (this.errorMsg != null) {
			_os.write(this.errorMsg, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
	}
}
