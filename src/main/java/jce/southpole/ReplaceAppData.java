/*
 * Carries replacement details for one app and encodes them as a JCE struct under tags 0 to 5. The
 * details are a SouthAppDetail, a package name, a version code, two URLs and a wording string.
 * writeTo skips null references, and readFrom reads every tag as optional, using cache_detail as
 * the template for the nested struct.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class ReplaceAppData extends JceStruct
{

	/**
	 * Serves only as the type template for tag 0; a decoded detail is a new SouthAppDetail, not
	 * this shared object.
	 */
	static SouthAppDetail cache_detail;

	public ReplaceAppData()
	{
		detail = null;
		pkgName = "";
		versionCode = 0;
		outterUrl = "";
		url = "";
		sWording = "";
	}

	public ReplaceAppData(SouthAppDetail detail1, String pkgName1, int versionCode1, String outterUrl1, String url1, String sWording1)
	{
		detail = null;
		pkgName = "";
		versionCode = 0;
		outterUrl = "";
		url = "";
		sWording = "";
		detail = detail1;
		pkgName = pkgName1;
		versionCode = versionCode1;
		outterUrl = outterUrl1;
		url = url1;
		sWording = sWording1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if(detail != null)
			jceoutputstream.write(detail, 0);
		if(pkgName != null)
			jceoutputstream.write(pkgName, 1);
		// versionCode is always written, so 0 is sent as a value rather than omitted.
		jceoutputstream.write(versionCode, 2);
		if(outterUrl != null)
			jceoutputstream.write(outterUrl, 3);
		if(url != null)
			jceoutputstream.write(url, 4);
		if(sWording != null)
			jceoutputstream.write(sWording, 5);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		detail = (SouthAppDetail)jceinputstream.read(cache_detail, 0, false);
		pkgName = jceinputstream.readString(1, false);
		// Passing the current versionCode in means a missing tag 2 keeps it unchanged.
		versionCode = jceinputstream.read(versionCode, 2, false);
		outterUrl = jceinputstream.readString(3, false);
		url = jceinputstream.readString(4, false);
		sWording = jceinputstream.readString(5, false);
	}

	public SouthAppDetail detail;
	public String pkgName;
	public int versionCode;
	public String outterUrl;
	public String url;
	public String sWording;

	static 
	{
		cache_detail = new SouthAppDetail();
	}
}
