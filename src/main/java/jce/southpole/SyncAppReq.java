/*
 * Request that carries a sync type and a list of SyncAppInfo entries; both JCE tags are optional
 * on read, and the list tag is written only when the list is non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SyncAppReq extends JceStruct
{
	/**
	 * Single-entry sample list that tells the reader to decode tag 1 entries as SyncAppInfo.
	 */
	static ArrayList<jce.southpole.SyncAppInfo> cache_appList;

	public int syncType = 0;
	public ArrayList<jce.southpole.SyncAppInfo> appList = null;

	public SyncAppReq() {
	}

	public SyncAppReq(int syncType, ArrayList<jce.southpole.SyncAppInfo> appList) {
		this.syncType = syncType;
		this.appList = appList;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.syncType, 0);
		if (this.appList != null) {
			_os.write(this.appList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.syncType = _is.read(this.syncType, 0, false);
		this.appList = ((ArrayList)_is.read(cache_appList, 1, false));
	}

	static
	{
		cache_appList = new ArrayList();
		SyncAppInfo info = new SyncAppInfo();
		cache_appList.add(info);
	}
}
