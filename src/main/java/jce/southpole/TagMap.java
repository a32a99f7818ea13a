/*
 * Maps an int tag id to its name as required JCE tags 0 and 1; unlike TagItem, the id here is an
 * int, not a long.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagMap extends JceStruct
{
	public int tagId = 0;
	public String tagName = "";

	public TagMap() {
	}

	public TagMap(int tagId, String tagName) {
		this.tagId = tagId;
		this.tagName = tagName;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.tagId, 0);
		_os.write(this.tagName, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.tagId = _is.read(this.tagId, 0, true);
		this.tagName = _is.readString(1, true);
	}
}
