/*
 * Records one field change as a name, its new value and its old value: three required JCE string
 * tags 0 to 2, written with no null checks.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TapAppModifyItem extends JceStruct
{
	public String fieldName = "";
	public String fieldValue = "";
	public String oldValue = "";

	public TapAppModifyItem() {
	}

	public TapAppModifyItem(String fieldName, String fieldValue, String oldValue) {
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
		this.oldValue = oldValue;
	}

	public void writeTo(JceOutputStream _os) {
		// The tag order 0, 1, 2 must match readFrom, since the three strings are told apart only
		// by tag.
		_os.write(this.fieldName, 0);
		_os.write(this.fieldValue, 1);
		_os.write(this.oldValue, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.fieldName = _is.readString(0, true);
		this.fieldValue = _is.readString(1, true);
		this.oldValue = _is.readString(2, true);
	}
}
