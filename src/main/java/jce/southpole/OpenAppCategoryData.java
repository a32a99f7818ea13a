/*
 * Carries a map from string keys to category entries as one optional JCE field at tag 0. The map
 * is written only when it is non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class OpenAppCategoryData extends JceStruct {

	/**
	 * The single entry only tells the reader the key type (String) and the value type
	 * (OpenCategoryInfo) for the map at tag 0. Its own key and value are not decoded data.
	 */
	static Map<String, OpenCategoryInfo> cache_categoryData;

	static {
		cache_categoryData = new HashMap<String, OpenCategoryInfo>();
		OpenCategoryInfo _tmp_1 = new OpenCategoryInfo();
		cache_categoryData.put("", _tmp_1);
	}

	/**
	 * 返回一级分类和它的三级分类的映射
	 */
	public Map<String, OpenCategoryInfo> categoryData = null;

	public OpenAppCategoryData() {
	}

	public OpenAppCategoryData(Map<String, OpenCategoryInfo> categoryData) {
		this.categoryData = categoryData;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.categoryData) {
			_os.write((java.util.Map) this.categoryData, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.categoryData = (Map<String, OpenCategoryInfo>) _is.read(
				(Object) cache_categoryData, 0, false);
	}
}
