/*
 * A tag that pairs a long id with a name; both are required JCE tags 0 and 1, so decoding fails if
 * either is missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagItem extends JceStruct
{
	public long id = 0L;
	public String name = "";

	public TagItem() {
	}

	public TagItem(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.name, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, true);
		this.name = _is.readString(1, true);
	}
}
