/*
 * Holds one image URL at JCE tag 0. The URL is written without a null check and read as a required
 * string.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 图片
 * 
 */
public final class PicInfo extends JceStruct {
	/**
	 * 图片地址
	 * 
	 */
	public String url = "";

	public PicInfo() {
	}

	public PicInfo(String url) {
		this.url = url;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.url, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.url = _is.readString(0, true);
	}
}
