/*
 * Wraps a list of game app entries as a JCE struct with a single optional field at tag 0. A null
 * list writes nothing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class OpGameAppInfoList extends JceStruct {

	/**
	 * This prototype holds one default entry. It tells the stream reader to decode tag 0 as a list
	 * of OpGameAppInfo.
	 */
	static ArrayList<OpGameAppInfo> cache_games;

	static {
		cache_games = new ArrayList<OpGameAppInfo>();
		OpGameAppInfo _tmp_0 = new OpGameAppInfo();
		cache_games.add(_tmp_0);
	}

	/**
	 * 游戏应用列表
	 */
	public ArrayList<OpGameAppInfo> games = null;

	public OpGameAppInfoList() {
	}

	public OpGameAppInfoList(ArrayList<OpGameAppInfo> games) {
		this.games = games;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.games) {
			_os.write((java.util.Collection) this.games, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.games = (ArrayList<OpGameAppInfo>) _is.read((Object) cache_games,
				0, false);
	}
}
