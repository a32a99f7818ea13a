/*
 * Describes one category entry as three strings: a package name and two category names, under JCE
 * tags 0 to 2. Null strings are skipped on write, and all three reads are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 开放专用多级分类说明
 */
public final class OpenCategoryInfo extends JceStruct {

	/**
	 * 开发者提供的包名
	 */
	public String pkgName = "";

	/**
	 * 三级分类名称
	 */
	public String categoryName = "";

	/**
	 * 一级分类名称
	 */
	public String topCategoryName = "";

	public OpenCategoryInfo() {
	}

	public OpenCategoryInfo(String pkgName, String categoryName,
			String topCategoryName) {
		this.pkgName = pkgName;
		this.categoryName = categoryName;
		this.topCategoryName = topCategoryName;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each null check keeps its tag out of the stream entirely, so the field is absent at the
		// tag level rather than written as an empty string.
		if (null != this.pkgName) {
			_os.write(this.pkgName, 0);
		}
		if (null != this.categoryName) {
			_os.write(this.categoryName, 1);
		}
		if (null != this.topCategoryName) {
			_os.write(this.topCategoryName, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.pkgName = _is.readString(0, false);
		this.categoryName = _is.readString(1, false);
		this.topCategoryName = _is.readString(2, false);
	}
}
