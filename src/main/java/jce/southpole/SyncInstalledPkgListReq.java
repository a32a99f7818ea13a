/*
 * Request listing installed package names plus a sync type; the name list goes under tag 0 only
 * when non-null, and both tags are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SyncInstalledPkgListReq extends JceStruct
{
	static ArrayList<String> cache_pkgNameList;

	public ArrayList<String> pkgNameList = null;
	public int syncType = 0;

	public SyncInstalledPkgListReq() {
	}

	public SyncInstalledPkgListReq(ArrayList<String> pkgNameList, int syncType) {
		this.pkgNameList = pkgNameList;
		this.syncType = syncType;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.pkgNameList != null) {
			_os.write(this.pkgNameList, 0);
		}
		_os.write(this.syncType, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.pkgNameList = ((ArrayList)_is.read(cache_pkgNameList, 0, false));
		this.syncType = _is.read(this.syncType, 1, false);
	}

	static
	{

		// The element serves only as a String type sample for decoding tag 0.
		cache_pkgNameList = new ArrayList();
		cache_pkgNameList.add("");
	}
}
