/*
 * Pairs suggested keyword strings under tag 0 with suggested apps as SearchAppInfo records under
 * tag 1 for JCE transfer; both lists are optional and are skipped when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchSuggestWordsData extends JceStruct
{
	public ArrayList<String> keyWords;
	public ArrayList<SearchAppInfo> appList;


	public SearchSuggestWordsData()
	{
		this.keyWords = null;
		this.appList = null;
	}

	public SearchSuggestWordsData(ArrayList<String> keyWords, ArrayList<SearchAppInfo> appList)
	{
		this.keyWords = keyWords;
		this.appList = appList;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.keyWords) {
			_os.write(this.keyWords, 0);
		}
		if (null != this.appList) {
			_os.write(this.appList, 1);
		}
	}

	/**
	 * The templates built in the static block decide how each list's items are decoded, and a
	 * missing tag is allowed for both.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.keyWords = ((ArrayList)_is.read(cache_keyWords, 0, false));
		this.appList = ((ArrayList)_is.read(cache_appList, 1, false));
	}

	static ArrayList<String> cache_keyWords = new ArrayList();
	static ArrayList<SearchAppInfo> cache_appList;

	static {
		cache_keyWords.add("");

		// A default SearchAppInfo serves as the element template, so list items decode as full app
		// records.
		cache_appList = new ArrayList();
		SearchAppInfo info = new SearchAppInfo();
		cache_appList.add(info);
	}
}
