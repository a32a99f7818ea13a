/*
 * Returns a result code at JCE tag 0 and an error message at tag 1. The code is always written and
 * the message only when non-null. Both are read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 弹屏消息用户反馈收集
 * 
 */
public final class PopupMessageReportResponse extends JceStruct {

	/**
	 * 是否成功
	 * 
	 */
	public int ret = 0;

	/**
	 * 错误信息
	 * 
	 */
	public String errorMsg = "";

	public PopupMessageReportResponse() {
	}

	public PopupMessageReportResponse(int ret, String errorMsg) {
		this.ret = ret;
		this.errorMsg = errorMsg;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errorMsg) {
			_os.write(this.errorMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret = _is.read(this.ret, 0, false);
		this.errorMsg = _is.readString(1, false);
	}
}
