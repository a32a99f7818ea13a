/*
 * Describes one home-page image or ad as a JCE struct: an int id on tag 0 followed by four strings
 * on tags 1 to 4, with null strings skipped on write.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 首页图片信息结构体
 */

public final class ImgInfo extends JceStruct {

	/**
	 * 图片ID号
	 */

	public int id = 0;

	/**
	 * 广告类型 1 : 文字广告 2 : 图片广告
	 */

	public String type = "";

	/**
	 * 链接地址
	 */

	public String url = "";

	/**
	 * 图片格式 jpg png dpi swf
	 */

	public String imgType = "";

	/**
	 * 图片大小
	 */

	public String size = "";

	public ImgInfo() {
	}

	public ImgInfo(int id, String type, String url, String imgType, String size) {
		this.id = id;
		this.type = type;
		this.url = url;
		this.imgType = imgType;
		this.size = size;
	}

	public void writeTo(JceOutputStream _os) {
		// The id is a primitive and is written first on every call, so tag 0 is present in every
		// output.
		_os.write(id, 0);
		if (null != type) {
			_os.write(type, 1);
		}
		if (null != url) {
			_os.write(url, 2);
		}
		if (null != imgType) {
			_os.write(imgType, 3);
		}
		if (null != size) {
			_os.write(size, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.id = _is.read(id, 0, false);

		this.type = _is.readString(1, false);

		this.url = _is.readString(2, false);

		this.imgType = _is.readString(3, false);

		this.size = _is.readString(4, false);

	}

}
