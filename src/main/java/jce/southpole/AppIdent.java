/*
 * Pairs a URL string with an int type as a JCE struct with two optional tags. A null url is left
 * out on write, while the type is always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppIdent extends JceStruct
{

	public String url;
	public int type;

	public AppIdent()
	{
		url = "";
		type = 0;
	}

	public AppIdent(String url, int type)
	{
		this.url = "";
		this.type = 0;
		this.url = url;
		this.type = type;
	}

	public void writeTo(JceOutputStream os)
	{
		if (url != null)
			os.write(url, 0);
		os.write(type, 1);
	}

	public void readFrom(JceInputStream is)
	{
		url = is.readString(0, false);
		type = is.read(type, 1, false);
	}
}
