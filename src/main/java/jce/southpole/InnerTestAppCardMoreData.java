/*
 * Carries one page of the inner test ranking: a list of AppInfo, an opaque context byte array and
 * a hasNext flag on tags 0 to 2. A null list or array is left out on write, hasNext is written on
 * every call, and the static caches serve as type templates when reading.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 内测榜返回数据结构定义(移动游戏)
 */

public final class InnerTestAppCardMoreData extends JceStruct {

	static ArrayList<AppInfo> cache_appList;

	/**
	 * app列表
	 */

	public ArrayList<AppInfo> appList = null;

	static byte[] cache_contextData;

	/**
	 * 返回的上下文
	 */

	public byte[] contextData = null;

	/**
	 * 是否还有后续
	 */

	public int hasNext = 0;

	public InnerTestAppCardMoreData() {
	}

	public InnerTestAppCardMoreData(ArrayList<AppInfo> appList, byte[] contextData, int hasNext) {
		this.appList = appList;
		this.contextData = contextData;
		this.hasNext = hasNext;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != appList) {
			_os.write(appList, 0);
		}
		if (null != contextData) {
			_os.write(contextData, 1);
		}
		_os.write(hasNext, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.appList = (ArrayList<AppInfo>) _is.read(cache_appList, 0, false);

		// The context array sits on tag 1 here, whereas InnerAppCardMoreData puts its context
		// array on tag 2 after an item id, so the two structs cannot be decoded as each other.
		this.contextData = _is.read(cache_contextData, 1, false);

		this.hasNext = _is.read(hasNext, 2, false);

	}

	static {
		cache_appList = new ArrayList<AppInfo>();
		AppInfo app = new AppInfo();
		cache_appList.add(app);
	}

	static {
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}

}
