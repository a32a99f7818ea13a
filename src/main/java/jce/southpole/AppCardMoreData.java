/*
 * Holds an item id, a list of AppInfo, an opaque byte array and an int hasNext as a JCE struct
 * whose four tags are all optional on read. writeTo always emits the two ints but skips the list
 * or the array when it is null. When a tag is absent, the int reads fall back to the field's
 * current value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppCardMoreData extends JceStruct
{

	public int itemId;
	public ArrayList<AppInfo> appList;
	public byte contextData[];
	public int hasNext;
	static ArrayList<AppInfo> cache_appList;
	static byte cache_contextData[];

	public AppCardMoreData()
	{
		itemId = 0;
		appList = null;
		contextData = null;
		hasNext = 0;
	}

	public AppCardMoreData(int itemId, ArrayList<AppInfo> appList, byte contextData[], int hasNext)
	{
		this.itemId = 0;
		this.appList = null;
		this.contextData = null;
		this.hasNext = 0;
		this.itemId = itemId;
		this.appList = appList;
		this.contextData = contextData;
		this.hasNext = hasNext;
	}

	public void writeTo(JceOutputStream os)
	{
		os.write(itemId, 0);
		if (appList != null)
			os.write(appList, 1);
		if (contextData != null)
			os.write(contextData, 2);
		os.write(hasNext, 3);
	}

	public void readFrom(JceInputStream is)
	{
		itemId = is.read(itemId, 0, false);
		appList = (ArrayList<AppInfo>)is.read(cache_appList, 1, false);
		contextData = is.read(cache_contextData, 2, false);
		hasNext = is.read(hasNext, 3, false);
	}

	static 
	{
		cache_appList = new ArrayList<AppInfo>();
		AppInfo sampleInfo = new AppInfo();
		cache_appList.add(sampleInfo);
		// This one-byte array only marks tag 2 as a byte array for the reader; its single zero
		// byte is not part of any decoded result.
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}
}
