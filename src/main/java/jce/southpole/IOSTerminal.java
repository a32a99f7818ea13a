/*
 * Bundles iOS device identifiers and network details for reporting as a JCE struct of five string
 * fields on tags 0 to 4. writeTo omits any field that is null, and readFrom reads each tag back as
 * optional in the same ascending order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 用于IOS客户端上报
 */

public final class IOSTerminal extends JceStruct {

	/**
	 * iPhone:IDFA
	 */

	public String idfa = "";

	/**
	 * 非日志上报，预留 iPhone:iPhone OS 6.1
	 */

	public String osVersion = "";

	/**
	 * 用于第三方监测渠道ua
	 */

	public String ua = "";

	/**
	 * 用于第三方监测渠道 cellular, wifi
	 */

	public String mode = "";

	/**
	 * 设备唯一标识
	 */

	public String uniqueId = "";

	public IOSTerminal() {
	}

	public IOSTerminal(String idfa, String osVersion, String ua, String mode, String uniqueId) {
		this.idfa = idfa;
		this.osVersion = osVersion;
		this.ua = ua;
		this.mode = mode;
		this.uniqueId = uniqueId;
	}

	/**
	 * Every field is a String, so a null field produces no tag at all rather than an empty value,
	 * and a reader sees it as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != idfa) {
			_os.write(idfa, 0);
		}
		if (null != osVersion) {
			_os.write(osVersion, 1);
		}
		if (null != ua) {
			_os.write(ua, 2);
		}
		if (null != mode) {
			_os.write(mode, 3);
		}
		if (null != uniqueId) {
			_os.write(uniqueId, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.idfa = _is.readString(0, false);

		this.osVersion = _is.readString(1, false);

		this.ua = _is.readString(2, false);

		this.mode = _is.readString(3, false);

		this.uniqueId = _is.readString(4, false);

	}

}
