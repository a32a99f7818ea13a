/*
 * Holds one recommendation payload and converts it to and from the JCE tagged binary format. The
 * payload is a list of AppInfo entries, a ViewCardData, opaque context bytes, and several int,
 * string and time fields. writeTo emits tags 0 to 9 in order and skips null references, and
 * readFrom reads the same tags back, all as optional. The static cache_ objects are shared
 * prototypes that tell the input stream which element or struct type to build for the list, struct
 * and byte-array tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class RecommendInstallAppsData extends JceStruct
{

	/**
	 * Holds one AppInfo so the list reader has an element template; it is shared by every instance
	 * and is not data.
	 */
	static ArrayList<AppInfo> cache_appList;
	static ViewCardData cache_cardData;
	static byte[] cache_contextData;

	public RecommendInstallAppsData()
	{
		appList = null;
		cardData = null;
		type = 0;
		name = "";
		styleId = 0;
		contextData = null;
		strategyCtx = "";
		showRate = 0;
		startTime = 0L;
		endTime = 0L;
	}

	public RecommendInstallAppsData(ArrayList<AppInfo> appList1, ViewCardData cardData1, int type1, String name1, int styleId1, byte contextData1[], String strategyCtx1, int showRate1, 
			long startTime1, long endTime1)
	{
		appList = null;
		cardData = null;
		type = 0;
		name = "";
		styleId = 0;
		contextData = null;
		strategyCtx = "";
		showRate = 0;
		startTime = 0L;
		endTime = 0L;
		// Fields are reset to defaults and then overwritten, so each argument is stored as given,
		// including null. The list and the array are kept by reference.
		appList = appList1;
		cardData = cardData1;
		type = type1;
		name = name1;
		styleId = styleId1;
		contextData = contextData1;
		strategyCtx = strategyCtx1;
		showRate = showRate1;
		startTime = startTime1;
		endTime = endTime1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// A null reference leaves its tag out of the output; readFrom treats every tag as
		// optional, so such a message still decodes.
		if(appList != null)
			jceoutputstream.write(appList, 0);
		if(cardData != null)
			jceoutputstream.write(cardData, 1);
		// Primitives are always written, so zero values still occupy tags 2, 4 and 7 to 9.
		jceoutputstream.write(type, 2);
		if(name != null)
			jceoutputstream.write(name, 3);
		jceoutputstream.write(styleId, 4);
		if(contextData != null)
			jceoutputstream.write(contextData, 5);
		if(strategyCtx != null)
			jceoutputstream.write(strategyCtx, 6);
		jceoutputstream.write(showRate, 7);
		jceoutputstream.write(startTime, 8);
		jceoutputstream.write(endTime, 9);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Each read passes false for required, so an absent tag does not fail. For primitive tags
		// the current field value is passed in and comes back unchanged when the tag is missing.
		appList = (ArrayList<AppInfo>)jceinputstream.read(cache_appList, 0, false);
		cardData = (ViewCardData)jceinputstream.read(cache_cardData, 1, false);
		type = jceinputstream.read(type, 2, false);
		name = jceinputstream.readString(3, false);
		styleId = jceinputstream.read(styleId, 4, false);
		contextData = jceinputstream.read(cache_contextData, 5, false);
		strategyCtx = jceinputstream.readString(6, false);
		showRate = jceinputstream.read(showRate, 7, false);
		startTime = jceinputstream.read(startTime, 8, false);
		endTime = jceinputstream.read(endTime, 9, false);
	}

	public ArrayList<AppInfo> appList;
	public ViewCardData cardData;
	public int type;
	public String name;
	public int styleId;
	public byte contextData[];
	public String strategyCtx;
	public int showRate;
	public long startTime;
	public long endTime;

	/**
	 * Builds the prototypes once per class load. The list holds exactly one element because the
	 * reader takes the element type from it, and the one-byte array only marks tag 5 as a byte
	 * array.
	 */
	static 
	{
		cache_appList = new ArrayList<AppInfo>();
		cache_appList.add(new AppInfo());
		cache_cardData = new ViewCardData();
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}
}
