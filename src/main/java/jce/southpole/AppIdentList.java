/*
 * Wraps a list of AppIdent records in optional tag 0, which writeTo omits when the list is null.
 * The static list holding one default AppIdent tells readFrom which element type to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppIdentList extends JceStruct
{

	public ArrayList<AppIdent> appIdents;
	static ArrayList<AppIdent> cache_appIdents;

	public AppIdentList()
	{
		appIdents = null;
	}

	public AppIdentList(ArrayList<AppIdent> appIdents)
	{
		this.appIdents = null;
		this.appIdents = appIdents;
	}

	public void writeTo(JceOutputStream os)
	{
		if (appIdents != null)
			os.write(appIdents, 0);
	}

	public void readFrom(JceInputStream is)
	{
		appIdents = (ArrayList<AppIdent>)is.read(cache_appIdents, 0, false);
	}

	static 
	{
		cache_appIdents = new ArrayList<AppIdent>();
		AppIdent sampleIdent = new AppIdent();
		cache_appIdents.add(sampleIdent);
	}
}
