/*
 * Encodes a word with an int rankDelta, an int type, and an app's package, name and icon URL as a
 * JCE struct in which every tag from 0 to 5 is optional on read. writeTo always emits the two
 * ints, but writes each string only when it is non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppHotWord extends JceStruct
{

	public String word;
	public int rankDelta;
	public int type;
	public String pkgName;
	public String appName;
	public String iconUrl;

	public AppHotWord()
	{
		word = "";
		rankDelta = 0;
		type = 0;
		pkgName = "";
		appName = "";
		iconUrl = "";
	}

	public AppHotWord(String word, int rankDelta, int type, String pkgName, String appName, String iconUrl)
	{
		this.word = "";
		this.rankDelta = 0;
		this.type = 0;
		this.pkgName = "";
		this.appName = "";
		this.iconUrl = "";
		this.word = word;
		this.rankDelta = rankDelta;
		this.type = type;
		this.pkgName = pkgName;
		this.appName = appName;
		this.iconUrl = iconUrl;
	}

	public void writeTo(JceOutputStream os)
	{
		if (word != null)
			os.write(word, 0);
		os.write(rankDelta, 1);
		os.write(type, 2);
		if (pkgName != null)
			os.write(pkgName, 3);
		if (appName != null)
			os.write(appName, 4);
		if (iconUrl != null)
			os.write(iconUrl, 5);
	}

	public void readFrom(JceInputStream is)
	{
		word = is.readString(0, false);
		// Passing the current field as the fallback means an absent tag keeps the value already
		// held, which is 0 on a new object.
		rankDelta = is.read(rankDelta, 1, false);
		type = is.read(type, 2, false);
		pkgName = is.readString(3, false);
		appName = is.readString(4, false);
		iconUrl = is.readString(5, false);
	}
}
