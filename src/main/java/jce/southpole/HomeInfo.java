/*
 * Carries the home screen payload as a JCE struct: four lists, a total size and a second button
 * list, each bound to a fixed tag from 0 to 5. writeTo emits the fields in tag order and skips any
 * list that is null, while totalSize is written on every call; readFrom reads the same tags back
 * in the same order, all as optional. The static cache lists each hold one default element and are
 * handed to the stream as type templates for decoding list elements.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 首页信息
 */

public final class HomeInfo extends JceStruct {

	/**
	 * Shared by all instances and built once in a static block; the code here never writes to it
	 * and only passes it to readFrom as a template.
	 */
	static ArrayList<GameBanner> cache_banners;

	/**
	 * banner信息
	 */

	public ArrayList<GameBanner> banners = null;

	static ArrayList<ButtonInfo> cache_buttons;

	/**
	 * 导航按钮信息
	 */

	public ArrayList<ButtonInfo> buttons = null;

	static ArrayList<GameGiftInfo> cache_myGifts;

	/**
	 * 我的礼包
	 */

	public ArrayList<GameGiftInfo> myGifts = null;

	static ArrayList<GameInfo> cache_recommand;

	/**
	 * 推荐软件信息
	 */

	public ArrayList<GameInfo> recommand = null;

	/**
	 * 存储空间总大小 推荐安装扣量后
	 */

	public int totalSize = 0;

	static ArrayList<ButtonInfo> cache_newbuttons;

	/**
	 * 首页导航按钮信息
	 */

	public ArrayList<ButtonInfo> newbuttons = null;

	public HomeInfo() {
	}

	public HomeInfo(ArrayList<GameBanner> banners, ArrayList<ButtonInfo> buttons, ArrayList<GameGiftInfo> myGifts, ArrayList<GameInfo> recommand, int totalSize, ArrayList<ButtonInfo> newbuttons) {
		this.banners = banners;
		this.buttons = buttons;
		this.myGifts = myGifts;
		this.recommand = recommand;
		this.totalSize = totalSize;
		this.newbuttons = newbuttons;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != banners) {
			_os.write(banners, 0);
		}
		if (null != buttons) {
			_os.write(buttons, 1);
		}
		if (null != myGifts) {
			_os.write(myGifts, 2);
		}
		if (null != recommand) {
			_os.write(recommand, 3);
		}
		// totalSize is a primitive with no null case, so tag 4 appears in the output on every
		// call.
		_os.write(totalSize, 4);
		if (null != newbuttons) {
			_os.write(newbuttons, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.banners = (ArrayList<GameBanner>) _is.read(cache_banners, 0, false);

		this.buttons = (ArrayList<ButtonInfo>) _is.read(cache_buttons, 1, false);

		this.myGifts = (ArrayList<GameGiftInfo>) _is.read(cache_myGifts, 2, false);

		this.recommand = (ArrayList<GameInfo>) _is.read(cache_recommand, 3, false);

		// The current value is passed as the fallback, so if tag 4 is absent totalSize keeps what
		// it held, 0 for a fresh instance.
		this.totalSize = _is.read(totalSize, 4, false);

		this.newbuttons = (ArrayList<ButtonInfo>) _is.read(cache_newbuttons, 5, false);

	}

	static {
		cache_banners = new ArrayList<GameBanner>();
		GameBanner banner = new GameBanner();
		cache_banners.add(banner);
	}

	static {
		cache_buttons = new ArrayList<ButtonInfo>();
		ButtonInfo button = new ButtonInfo();
		cache_buttons.add(button);
	}

	static {
		cache_myGifts = new ArrayList<GameGiftInfo>();
		GameGiftInfo gift = new GameGiftInfo();
		cache_myGifts.add(gift);
	}

	static {
		cache_recommand = new ArrayList<GameInfo>();
		GameInfo game = new GameInfo();
		cache_recommand.add(game);
	}

	static {
		cache_newbuttons = new ArrayList<ButtonInfo>();
		ButtonInfo newButton = new ButtonInfo();
		cache_newbuttons.add(newButton);
	}

}
