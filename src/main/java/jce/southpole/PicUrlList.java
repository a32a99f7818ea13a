/*
 * Wraps a list of image URL strings as one optional JCE field at tag 0. The list is omitted on
 * write when it is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PicUrlList extends JceStruct {

	/**
	 * The single element serves only as the type template that marks tag 0 as a list of String.
	 */
	static ArrayList<String> cache_picUrls;

	static {
		cache_picUrls = new ArrayList<String>();
		String _tmp_0 = "";
		cache_picUrls.add(_tmp_0);
	}

	/**
	 * 照片URL列表
	 * 
	 */
	public ArrayList<String> picUrls = null;

	public PicUrlList() {
	}

	public PicUrlList(ArrayList<String> picUrls) {
		this.picUrls = picUrls;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.picUrls) {
			_os.write((java.util.Collection) this.picUrls, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.picUrls = (ArrayList<String>) _is.read((Object) cache_picUrls, 0,
				false);
	}
}
