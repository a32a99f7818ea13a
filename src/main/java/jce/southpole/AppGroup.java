/*
 * Represents a column of apps as a JCE struct: an id, name, description and icon URL, together
 * with a list of package names and a list of ChannelAppInfo entries. Tags 0 and 1 are always
 * written and are required when read. Tags 2 to 5 are optional and are skipped by writeTo when
 * null, so code using a decoded AppGroup should expect those strings and lists to be missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppGroup extends JceStruct
{

	public int columnId;
	public String name;
	public String desc;
	public String iconUrl;
	public ArrayList<String> pkgNameList;
	public ArrayList<ChannelAppInfo> chAppInfoList;
	static ArrayList<String> cache_pkgNameList;
	static ArrayList<ChannelAppInfo> cache_chAppInfoList;

	public AppGroup()
	{
		columnId = 0;
		name = "";
		desc = "";
		iconUrl = "";
		pkgNameList = null;
		chAppInfoList = null;
	}

	public AppGroup(int columnId, String name, String desc, String iconUrl, ArrayList<String> pkgNameList, ArrayList<ChannelAppInfo> chAppInfoList)
	{
		this.columnId = 0;
		this.name = "";
		this.desc = "";
		this.iconUrl = "";
		this.pkgNameList = null;
		this.chAppInfoList = null;
		this.columnId = columnId;
		this.name = name;
		this.desc = desc;
		this.iconUrl = iconUrl;
		this.pkgNameList = pkgNameList;
		this.chAppInfoList = chAppInfoList;
	}

	public void writeTo(JceOutputStream os)
	{
		os.write(columnId, 0);
		// The name has no null guard, in line with readFrom treating tag 1 as required.
		os.write(name, 1);
		if (desc != null)
			os.write(desc, 2);
		if (iconUrl != null)
			os.write(iconUrl, 3);
		if (pkgNameList != null)
			os.write(pkgNameList, 4);
		if (chAppInfoList != null)
			os.write(chAppInfoList, 5);
	}

	public void readFrom(JceInputStream is)
	{
		columnId = is.read(columnId, 0, true);
		name = is.readString(1, true);
		desc = is.readString(2, false);
		iconUrl = is.readString(3, false);
		pkgNameList = (ArrayList<String>)is.read(cache_pkgNameList, 4, false);
		chAppInfoList = (ArrayList<ChannelAppInfo>)is.read(cache_chAppInfoList, 5, false);
	}

	static 
	{
		// Each template list carries one default element so the decoder knows whether to build
		// strings or ChannelAppInfo objects.
		cache_pkgNameList = new ArrayList<String>();
		cache_pkgNameList.add("");
		cache_chAppInfoList = new ArrayList<ChannelAppInfo>();
		ChannelAppInfo sampleInfo = new ChannelAppInfo();
		cache_chAppInfoList.add(sampleInfo);
	}
}
