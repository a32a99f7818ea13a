/*
 * Describes one popup message as JCE tags 0 to 6: an id, title, content, jump link, icon flag,
 * icon URL and display duration. writeTo always writes the three ints and writes each string only
 * when it is non-null. readFrom reads every tag as optional, in the same order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 弹屏消息实体
 * 
 */
public final class PopupMessage extends JceStruct {

	/**
	 * 消息ID，服务器端生成
	 * 
	 */
	public int msgID = 0;

	/**
	 * 标题
	 * 
	 */
	public String title = "";

	/**
	 * 弹屏文案
	 * 
	 */
	public String content = "";

	/**
	 * 跳转连接（目前只支持跳转到游戏）
	 * 
	 */
	public String jumpUrl = "";

	/**
	 * 是否有图标，0_无 1_有
	 * 
	 */
	public int hasIcon = 0;

	/**
	 * icon效果外链
	 * 
	 */
	public String iconUrl = "";

	/**
	 * 消息展现时长
	 * 
	 */
	public int showDuration = 0;

	public PopupMessage() {
	}

	public PopupMessage(int msgID, String title, String content,
			String jumpUrl, int hasIcon, String iconUrl, int showDuration) {
		this.msgID = msgID;
		this.title = title;
		this.content = content;
		this.jumpUrl = jumpUrl;
		this.hasIcon = hasIcon;
		this.iconUrl = iconUrl;
		this.showDuration = showDuration;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.msgID, 0);
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.content) {
			_os.write(this.content, 2);
		}
		if (null != this.jumpUrl) {
			_os.write(this.jumpUrl, 3);
		}
		// hasIcon is written independently of iconUrl. Nothing here keeps the flag and the URL
		// consistent.
		_os.write(this.hasIcon, 4);
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 5);
		}
		_os.write(this.showDuration, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Because the read is optional, an absent msgID keeps the current value, which is 0 on a
		// fresh object.
		this.msgID = _is.read(this.msgID, 0, false);
		this.title = _is.readString(1, false);
		this.content = _is.readString(2, false);
		this.jumpUrl = _is.readString(3, false);
		this.hasIcon = _is.read(this.hasIcon, 4, false);
		this.iconUrl = _is.readString(5, false);
		this.showDuration = _is.read(this.showDuration, 6, false);
	}
}
