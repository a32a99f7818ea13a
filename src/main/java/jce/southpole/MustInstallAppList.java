/*
 * Wraps one optional list of SimpleAppInfoList entries on tag 0; writeTo writes nothing when the
 * list is null, and readFrom decodes the list using the one-element static cache as its element
 * template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MustInstallAppList extends JceStruct {

	static ArrayList<SimpleAppInfoList> cache_appsInfo;

	/**
	 * 附件信息列表
	 */

	public ArrayList<SimpleAppInfoList> appsInfo = null;

	public MustInstallAppList() {
	}

	public MustInstallAppList(ArrayList<SimpleAppInfoList> appsInfo) {
		this.appsInfo = appsInfo;
	}

	/**
	 * An instance with a null list serializes to an empty struct body.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != appsInfo) {
			_os.write(appsInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.appsInfo = (ArrayList<SimpleAppInfoList>) _is.read(cache_appsInfo, 0, false);

	}

	static {
		cache_appsInfo = new ArrayList<SimpleAppInfoList>();
		SimpleAppInfoList list = new SimpleAppInfoList();
		cache_appsInfo.add(list);
	}

}
