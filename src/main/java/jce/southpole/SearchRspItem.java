/*
 * Describes one item of a search response: an int type under tag 0, then a package name,
 * description strings and a list of package names under tags 1 to 5. Only tag 0 is required on
 * read; everything else may be absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchRspItem extends JceStruct
{
	public int type;
	public String pkgName;
	public String downloadRateDesc;
	public ArrayList<String> pkgNameList;
	public String topDesc;
	public String bottomDesc;
	
	
	/**
	 * pkgNameList alone starts as null, so a default item omits tag 3 while writing every other
	 * tag.
	 */
	public SearchRspItem()
	{
		this.type = 0;
		this.pkgName = "";
		this.downloadRateDesc = "";
		this.pkgNameList = null;
		this.topDesc = "";
		this.bottomDesc = "";
	}
	
	public SearchRspItem(int type, String pkgName, String downloadRateDesc, ArrayList<String> pkgNameList, String topDesc, String bottomDesc)
	{
		this.type = type;
		this.pkgName = pkgName;
		this.downloadRateDesc = downloadRateDesc;
		this.pkgNameList = pkgNameList;
		this.topDesc = topDesc;
		this.bottomDesc = bottomDesc;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		// type is always written, matching the required flag readFrom uses for tag 0.
		_os.write(this.type, 0);
		if (null != this.pkgName) {
			_os.write(this.pkgName, 1);
		}
		if (null != this.downloadRateDesc) {
			_os.write(this.downloadRateDesc, 2);
		}
		if (null != this.pkgNameList) {
			_os.write(this.pkgNameList, 3);
		}
		if (null != this.topDesc) {
			_os.write(this.topDesc, 4);
		}
		if (null != this.bottomDesc) {
			_os.write(this.bottomDesc, 5);
		}
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Passing true makes a missing tag 0 a decode error instead of keeping the old type value.
		this.type = _is.read(this.type, 0, true);
		this.pkgName = _is.readString(1, false);
		this.downloadRateDesc = _is.readString(2, false);
		this.pkgNameList = ((ArrayList)_is.read(cache_pkgNameList, 3, false));
		this.topDesc = _is.readString(4, false);
		this.bottomDesc = _is.readString(5, false);
	}
	
	
	/**
	 * Template with one "" element telling the reader that tag 3 is a list of strings.
	 */
	static ArrayList<String> cache_pkgNameList = new ArrayList();

	static {
		cache_pkgNameList.add("");
	}
	
	
}
