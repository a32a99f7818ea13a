/*
 * Request wrapping a list of ReportBookingGameData entries under JCE tag 0. A null list is not
 * written, and the tag is optional on read. The one-element cache_gameList tells the stream which
 * struct type to build for each decoded entry.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class ReportAfterInstallBookingGameReq extends JceStruct
{

	static ArrayList<ReportBookingGameData> cache_gameList;

	public ReportAfterInstallBookingGameReq()
	{
		gameList = null;
	}

	public ReportAfterInstallBookingGameReq(ArrayList<ReportBookingGameData> gameList1)
	{
		gameList = null;
		gameList = gameList1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if(gameList != null)
			jceoutputstream.write(gameList, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		gameList = (ArrayList<ReportBookingGameData>)jceinputstream.read(cache_gameList, 0, false);
	}

	public ArrayList<ReportBookingGameData> gameList;

	static 
	{
		// The list must hold one element because the reader takes the element type from it, not
		// the contents.
		cache_gameList = new ArrayList<ReportBookingGameData>();
		cache_gameList.add(new ReportBookingGameData());
	}
}
