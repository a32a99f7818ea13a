/*
 * Reply with a return code, an error message and an integer payload, all decoded as optional JCE
 * tags 0 to 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncAppResp extends JceStruct
{
	public int ret = 0;
	public String errorMsg = "";
	public int data = 0;

	public SyncAppResp() {
	}

	public SyncAppResp(int ret, String errorMsg, int data) {
		this.ret = ret;
		this.errorMsg = errorMsg;
		this.data = data;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (this.errorMsg != null) {
			_os.write(this.errorMsg, 1);
		}
		_os.write(this.data, 2);
	}

	public void readFrom(JceInputStream _is) {
		// An absent tag returns the passed-in current value, so a fresh object keeps ret and data
		// at 0.
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
		this.data = _is.read(this.data, 2, false);
	}
}
