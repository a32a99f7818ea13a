/*
 * Holds the download locations for an APK as a tagged JCE struct: a type byte, a list of URLs, an
 * optional host map and details of a diff package. writeTo emits tags 0 to 5, and readFrom reads
 * the same tags back, so the two must keep matching tag numbers and types. readFrom requires tags
 * 0 and 1 and treats the rest as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ApkDownUrl extends JceStruct
{

	public byte type;
	public ArrayList<String> urlList;
	public Map<String, String> hostMap;
	public String diffApkMd5;
	public String diffApkUrl;
	public long diffFileSize;
	/**
	 * These are shared type templates for readFrom's list and map reads. Each holds one
	 * empty-string sample so the decoder knows to build strings.
	 */
	static ArrayList<String> cache_urlList;
	static Map<String, String> cache_hostMap;

	public ApkDownUrl()
	{
		type = 0;
		urlList = null;
		hostMap = null;
		diffApkMd5 = "";
		diffApkUrl = "";
		diffFileSize = 0L;
	}

	public ApkDownUrl(byte type, ArrayList<String> urlList, Map<String, String> hostMap, String diffApkMd5, String diffApkUrl, long diffFileSize)
	{
		this.type = 0;
		this.urlList = null;
		this.hostMap = null;
		this.diffApkMd5 = "";
		this.diffApkUrl = "";
		this.diffFileSize = 0L;
		this.type = type;
		this.urlList = urlList;
		this.hostMap = hostMap;
		this.diffApkMd5 = diffApkMd5;
		this.diffApkUrl = diffApkUrl;
		this.diffFileSize = diffFileSize;
	}

	public void writeTo(JceOutputStream os)
	{
		os.write(type, 0);
		// Tag 1 is written without a null check, unlike tags 2 to 4, which matches readFrom
		// treating it as required.
		os.write(urlList, 1);
		if (hostMap != null)
			os.write(hostMap, 2);
		if (diffApkMd5 != null)
			os.write(diffApkMd5, 3);
		if (diffApkUrl != null)
			os.write(diffApkUrl, 4);
		os.write(diffFileSize, 5);
	}

	public void readFrom(JceInputStream is)
	{
		type = is.read(type, 0, true);
		urlList = (ArrayList<String>)is.read(cache_urlList, 1, true);
		hostMap = (Map<String, String>)is.read(cache_hostMap, 2, false);
		diffApkMd5 = is.readString(3, false);
		diffApkUrl = is.readString(4, false);
		diffFileSize = is.read(diffFileSize, 5, false);
	}

	static 
	{
		cache_urlList = new ArrayList<String>();
		cache_urlList.add("");
		cache_hostMap = new HashMap<String, String>();
		cache_hostMap.put("", "");
	}
}
