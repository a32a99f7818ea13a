/*
 * Sends a popup message id at JCE tag 0 for the feedback report. The id is always written and is
 * read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 弹屏消息用户反馈请求
 * 
 */
public final class PopupMessageReportRequest extends JceStruct {

	/**
	 * 消息ID
	 * 
	 */
	public int msgID = 0;

	public PopupMessageReportRequest() {
	}

	public PopupMessageReportRequest(int msgID) {
		this.msgID = msgID;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.msgID, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.msgID = _is.read(this.msgID, 0, false);
	}
}
