/*
 * Wraps a list of OperateAppInfo entries under JCE tag 0, which is written only when the list is
 * non-null and read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TencentAppInfoList extends JceStruct
{
	static ArrayList<jce.southpole.OperateAppInfo> cache_apps;

	public ArrayList<jce.southpole.OperateAppInfo> apps = null;

	public TencentAppInfoList() {
	}

	public TencentAppInfoList(ArrayList<jce.southpole.OperateAppInfo> apps) {
		this.apps = apps;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.apps != null) {
			_os.write(this.apps, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.apps = ((ArrayList)_is.read(cache_apps, 0, false));
	}

	static
	{
		// The single default OperateAppInfo only tells the reader what type each tag 0 entry is.
		cache_apps = new ArrayList();
		OperateAppInfo info = new OperateAppInfo();
		cache_apps.add(info);
	}
}
