/*
 * Wraps one page of search results: a list of SearchAppInfo under tag 0, an opaque byte array
 * under tag 1 and an int under tag 2. readFrom relies on the static templates declared below the
 * methods, which the static initializer fills before any instance method can run.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchData extends JceStruct
{
	public ArrayList<SearchAppInfo> appList;
	public byte[] contextData;
	public int hasNext;


	public SearchData()
	{
		this.appList = null;
		this.contextData = null;
		this.hasNext = 0;
	}

	public SearchData(ArrayList<SearchAppInfo> appList, byte[] contextData, int hasNext)
	{
		this.appList = appList;
		this.contextData = contextData;
		this.hasNext = hasNext;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.appList) {
			_os.write(this.appList, 0);
		}
		if (null != this.contextData) {
			_os.write(this.contextData, 1);
		}
		_os.write(this.hasNext, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		this.appList = ((ArrayList)_is.read(cache_appList, 0, false));
		this.contextData = _is.read(cache_contextData, 1, false);
		this.hasNext = _is.read(this.hasNext, 2, false);
	}

	/**
	 * The single default SearchAppInfo element tells the reader to decode list items as that
	 * struct.
	 */
	static ArrayList<SearchAppInfo> cache_appList = new ArrayList();
	/**
	 * One-byte template marking tag 1 as a byte array for the reader.
	 */
	static byte[] cache_contextData = new byte[1];
	static {
		SearchAppInfo info = new SearchAppInfo();
		cache_appList.add(info);

		cache_contextData[0] = 0;
	}
}
