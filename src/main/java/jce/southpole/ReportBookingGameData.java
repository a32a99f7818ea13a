/*
 * Describes one booking-game report entry as a JCE struct under tags 0 to 4. The entry holds a
 * package name, a version code and three ints: status, install type and app type. It is the
 * element type of the list in ReportAfterInstallBookingGameReq.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class ReportBookingGameData extends JceStruct
{

	public ReportBookingGameData()
	{
		pkgName = "";
		versionCode = 0;
		status = 0;
		installType = 0;
		appType = 0;
	}

	public ReportBookingGameData(String pkgName1, int versionCode1, int status1, int installType1, int appType1)
	{
		pkgName = "";
		versionCode = 0;
		status = 0;
		installType = 0;
		appType = 0;
		pkgName = pkgName1;
		versionCode = versionCode1;
		status = status1;
		installType = installType1;
		appType = appType1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// Only pkgName can be omitted, when null; the four ints are always written, so a zero
		// still appears in the output.
		if(pkgName != null)
			jceoutputstream.write(pkgName, 0);
		jceoutputstream.write(versionCode, 1);
		jceoutputstream.write(status, 2);
		jceoutputstream.write(installType, 3);
		jceoutputstream.write(appType, 4);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Every tag is optional. For each int the current value is passed in, so a missing tag
		// keeps it, while pkgName takes whatever readString returns.
		pkgName = jceinputstream.readString(0, false);
		versionCode = jceinputstream.read(versionCode, 1, false);
		status = jceinputstream.read(status, 2, false);
		installType = jceinputstream.read(installType, 3, false);
		appType = jceinputstream.read(appType, 4, false);
	}

	public String pkgName;
	public int versionCode;
	public int status;
	public int installType;
	public int appType;
}
