/*
 * Holds one hot search word with its mark and package name on tags 0 to 2; null strings are left
 * out on write and mark is written on every call.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 热词
 */

public final class HotWordsDef extends JceStruct {

	/**
	 * 热词字符串
	 */

	public String word = "";

	/**
	 * 0为普通热词, 1为hot标记, 2为new标记
	 */

	public int mark = 0;

	/**
	 * APP包名. 仅在热词标记为new时返回有效值.
	 */

	public String pkgName = "";

	public HotWordsDef() {
	}

	public HotWordsDef(String word, int mark, String pkgName) {
		this.word = word;
		this.mark = mark;
		this.pkgName = pkgName;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != word) {
			_os.write(word, 0);
		}
		_os.write(mark, 1);
		if (null != pkgName) {
			_os.write(pkgName, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.word = _is.readString(0, false);

		// Passing mark as the fallback keeps its current value when tag 1 is missing, 0 on a fresh
		// instance, which the field comment gives as a plain word.
		this.mark = _is.read(mark, 1, false);

		this.pkgName = _is.readString(2, false);

	}

}
