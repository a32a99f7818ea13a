/*
 * Describes one sub-category as a JCE struct on tags 0 to 3: its name, id, display count and a
 * list of app entries. The name and the list are skipped on write when null. The two int tags are
 * always written, and all reads are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 应用专题详情信息
 * 
 */
public final class OperateAppInfo extends JceStruct {

	/**
	 * A one-element template telling the reader that tag 3 holds a list of AppInfo.
	 */
	static ArrayList<AppInfo> cache_appInfos;

	static {
		cache_appInfos = new ArrayList<AppInfo>();
		AppInfo _tmp_0 = new AppInfo();
		cache_appInfos.add(_tmp_0);
	}

	/**
	 * 子分类的名称
	 */
	public String categoryName = "";

	/**
	 * 子类id
	 */
	public int categoryId = 0;

	/**
	 * app显示的数目
	 */
	public int showNum = 0;

	/**
	 * 应用信息详情
	 */
	public ArrayList<AppInfo> appInfos = null;

	public OperateAppInfo() {
	}

	public OperateAppInfo(String categoryName, int categoryId, int showNum,
			ArrayList<AppInfo> appInfos) {
		this.categoryName = categoryName;
		this.categoryId = categoryId;
		this.showNum = showNum;
		this.appInfos = appInfos;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.categoryName) {
			_os.write(this.categoryName, 0);
		}
		_os.write(this.categoryId, 1);
		_os.write(this.showNum, 2);
		if (null != this.appInfos) {
			_os.write((java.util.Collection) this.appInfos, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.categoryName = _is.readString(0, false);
		this.categoryId = _is.read(this.categoryId, 1, false);
		// showNum is not checked against the size of appInfos anywhere in this struct.
		this.showNum = _is.read(this.showNum, 2, false);
		this.appInfos = (ArrayList<AppInfo>) _is.read((Object) cache_appInfos,
				3, false);
	}
}
