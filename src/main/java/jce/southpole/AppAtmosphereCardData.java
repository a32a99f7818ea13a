/*
 * Groups an app's name and package with a list of AtmosphereCardInfo entries as a JCE struct in
 * which all three tags are optional. writeTo skips any null field, and readFrom reads tags 0 to 2
 * with required set to false, so a sender can leave any of them out.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppAtmosphereCardData extends JceStruct
{

	public String appName;
	public String pkgName;
	public ArrayList<AtmosphereCardInfo> cardInfo;
	static ArrayList<AtmosphereCardInfo> cache_cardInfo;

	public AppAtmosphereCardData()
	{
		appName = "";
		pkgName = "";
		cardInfo = null;
	}

	public AppAtmosphereCardData(String appName, String pkgName, ArrayList<AtmosphereCardInfo> cardInfo)
	{
		this.appName = "";
		this.pkgName = "";
		this.cardInfo = null;
		this.appName = appName;
		this.pkgName = pkgName;
		this.cardInfo = cardInfo;
	}

	public void writeTo(JceOutputStream os)
	{
		if (appName != null)
			os.write(appName, 0);
		if (pkgName != null)
			os.write(pkgName, 1);
		if (cardInfo != null)
			os.write(cardInfo, 2);
	}

	public void readFrom(JceInputStream is)
	{
		appName = is.readString(0, false);
		pkgName = is.readString(1, false);
		cardInfo = (ArrayList<AtmosphereCardInfo>)is.read(cache_cardInfo, 2, false);
	}

	static 
	{
		// A single default AtmosphereCardInfo is the only element, and it gives the list read its
		// element type.
		cache_cardInfo = new ArrayList<AtmosphereCardInfo>();
		AtmosphereCardInfo sampleInfo = new AtmosphereCardInfo();
		cache_cardInfo.add(sampleInfo);
	}
}
