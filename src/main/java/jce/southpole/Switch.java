/*
 * Pairs an integer type with an on/off status, encoded as JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Switch extends JceStruct
{
	public int type = 0;
	/**
	 * Defaults to true, but readFrom overwrites it because tag 1 is required.
	 */
	public boolean status = true;

	public Switch() {
	}

	public Switch(int type, boolean status) {
		this.type = type;
		this.status = status;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 0);
		_os.write(this.status, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.type = _is.read(this.type, 0, true);
		this.status = _is.read(this.status, 1, true);
	}
}
