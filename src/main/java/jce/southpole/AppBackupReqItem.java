/*
 * Encodes a package name and an int app type as a JCE struct. writeTo always writes both tags and
 * readFrom reads them as required; appType defaults to 1 rather than 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppBackupReqItem extends JceStruct
{

	public String pkgName;
	public int appType;

	public AppBackupReqItem()
	{
		pkgName = "";
		appType = 1;
	}

	public AppBackupReqItem(String pkgName, int appType)
	{
		this.pkgName = "";
		this.appType = 1;
		this.pkgName = pkgName;
		this.appType = appType;
	}

	public void writeTo(JceOutputStream os)
	{
		os.write(pkgName, 0);
		os.write(appType, 1);
	}

	public void readFrom(JceInputStream is)
	{
		pkgName = is.readString(0, true);
		appType = is.read(appType, 1, true);
	}
}
