/*
 * Holds three optional lists, plain word strings under tag 0 and two lists of HotWordsDef under
 * tags 1 and 2, and moves them to and from JCE form. writeTo skips any null list and readFrom
 * reads all three as optional, so any subset may be present. The static block builds one template
 * per list before readFrom can run.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchHotWordsInfo extends JceStruct
{
	public ArrayList<String> words;
	public ArrayList<HotWordsDef> gameHotWords;
	public ArrayList<HotWordsDef> appHotWords;


	public SearchHotWordsInfo()
	{
		this.words = null;
		this.gameHotWords = null;
		this.appHotWords = null;
	}

	public SearchHotWordsInfo(ArrayList<String> words, ArrayList<HotWordsDef> gameHotWords, ArrayList<HotWordsDef> appHotWords)
	{
		this.words = words;
		this.gameHotWords = gameHotWords;
		this.appHotWords = appHotWords;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.words) {
			_os.write(this.words, 0);
		}
		if (null != this.gameHotWords) {
			_os.write(this.gameHotWords, 1);
		}
		if (null != this.appHotWords) {
			_os.write(this.appHotWords, 2);
		}
	}

	/**
	 * Each read gets a template whose single element fixes the item type; the two HotWordsDef
	 * templates are separate lists even though they hold the same kind of element.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.words = ((ArrayList)_is.read(cache_words, 0, false));
		this.gameHotWords = ((ArrayList)_is.read(cache_gameHotWords, 1, false));
		this.appHotWords = ((ArrayList)_is.read(cache_appHotWords, 2, false));
	}

	static ArrayList<String> cache_words = new ArrayList();
	static ArrayList<HotWordsDef> cache_gameHotWords;
	static ArrayList<HotWordsDef> cache_appHotWords;
	static {
		cache_words.add("");

		cache_gameHotWords = new ArrayList();
		HotWordsDef gameDef = new HotWordsDef();
		cache_gameHotWords.add(gameDef);

		cache_appHotWords = new ArrayList();
		HotWordsDef appDef = new HotWordsDef();
		cache_appHotWords.add(appDef);
	}
}
