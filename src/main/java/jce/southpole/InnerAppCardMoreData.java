/*
 * Carries one page of an app card list: an item id, the apps, an opaque context byte array and a
 * hasNext flag, on tags 0 to 3. The list and byte array are written only when non-null, while the
 * two ints are written on every call. The static caches are the templates given to the stream when
 * reading tags 1 and 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class InnerAppCardMoreData extends JceStruct {

	/**
	 * 唯一ID
	 */

	public int itemId = 0;

	static ArrayList<InnerAppInfo> cache_appList;

	/**
	 * app列表
	 */

	public ArrayList<InnerAppInfo> appList = null;

	static byte[] cache_contextData;

	/**
	 * 返回的上下文
	 */

	public byte[] contextData = null;

	/**
	 * 是否还有后续
	 */

	public int hasNext = 0;

	public InnerAppCardMoreData() {
	}

	public InnerAppCardMoreData(int itemId, ArrayList<InnerAppInfo> appList, byte[] contextData, int hasNext) {
		this.itemId = itemId;
		this.appList = appList;
		this.contextData = contextData;
		this.hasNext = hasNext;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(itemId, 0);
		if (null != appList) {
			_os.write(appList, 1);
		}
		if (null != contextData) {
			_os.write(contextData, 2);
		}
		_os.write(hasNext, 3);
	}

	public void readFrom(JceInputStream _is) {
		this.itemId = _is.read(itemId, 0, false);

		this.appList = (ArrayList<InnerAppInfo>) _is.read(cache_appList, 1, false);

		// The one-byte cache only marks tag 2 as a byte array; the decoded array's length comes
		// from the stream, not from the cache.
		this.contextData = _is.read(cache_contextData, 2, false);

		this.hasNext = _is.read(hasNext, 3, false);

	}

	static {
		cache_appList = new ArrayList<InnerAppInfo>();
		InnerAppInfo app = new InnerAppInfo();
		cache_appList.add(app);
	}

	static {
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}

}
