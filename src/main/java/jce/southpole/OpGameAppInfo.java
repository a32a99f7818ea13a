/*
 * Holds three strings for one game app and maps them to JCE tags 0, 1 and 2 in both directions. A
 * null string is left out on write, and every read is optional, so a stream missing some tags
 * still decodes.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏应用信息
 */
public final class OpGameAppInfo extends JceStruct {

	/**
	 * 包名
	 */
	public String pkgName = "";

	/**
	 * 专题URL
	 */
	public String topicUrl = "";

	/**
	 * 描述
	 */
	public String desc = "";

	public OpGameAppInfo() {
	}

	public OpGameAppInfo(String pkgName, String topicUrl, String desc) {
		this.pkgName = pkgName;
		this.topicUrl = topicUrl;
		this.desc = desc;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.pkgName) {
			_os.write(this.pkgName, 0);
		}
		if (null != this.topicUrl) {
			_os.write(this.topicUrl, 1);
		}
		if (null != this.desc) {
			_os.write(this.desc, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in the same ascending order that writeTo uses. Changing a tag number on
		// only one side would mismatch the fields.
		this.pkgName = _is.readString(0, false);
		this.topicUrl = _is.readString(1, false);
		this.desc = _is.readString(2, false);
	}
}
