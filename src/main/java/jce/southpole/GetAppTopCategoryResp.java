/*
 * Holds a top-category reply: a result code at tag 0, a message at tag 1 and an AppTopCategoryMap
 * at tag 2. The message and the map are written only when non-null, and readFrom decodes each tag
 * as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppTopCategoryResp extends JceStruct {
	public int ret = 0;
	public String errorMsg = "";
	public AppTopCategoryMap data = null;

	public GetAppTopCategoryResp() {
	}

	public GetAppTopCategoryResp(final int iRet, final String sErrorMsg,
			final AppTopCategoryMap aMapData) {
		this.ret = iRet;
		this.errorMsg = sErrorMsg;
		this.data = aMapData;
	}

	@Override
	public void writeTo(final JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errorMsg) {
			_os.write(this.errorMsg, 1);
		}
		if (null != this.data) {
			_os.write(this.data, 2);
		}
	}

	/**
	 * Shared type template for tag 2; every instance reads through it, so it should not be
	 * modified.
	 */
	static AppTopCategoryMap cache_data = new AppTopCategoryMap();

	@Override
	public void readFrom(final JceInputStream _is) {
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
		// The result is cast because read returns the template's base struct type.
		data = (AppTopCategoryMap) _is.read(cache_data,
				2, false);
	}
}
