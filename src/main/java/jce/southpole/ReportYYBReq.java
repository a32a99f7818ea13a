/*
 * Report request carrying an int report type at tag 0 and a list of AppReportItem entries at tag
 * 1. reportType is always written and the list only when non-null; both are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class ReportYYBReq extends JceStruct
{

	static ArrayList<AppReportItem> cache_itemList;

	public ReportYYBReq()
	{
		reportType = 0;
		itemList = null;
	}

	public ReportYYBReq(int reportType1, ArrayList<AppReportItem> itemList1)
	{
		reportType = 0;
		itemList = null;
		reportType = reportType1;
		itemList = itemList1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(reportType, 0);
		if(itemList != null)
			jceoutputstream.write(itemList, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		reportType = jceinputstream.read(reportType, 0, false);
		itemList = (ArrayList<AppReportItem>)jceinputstream.read(cache_itemList, 1, false);
	}

	public int reportType;
	public ArrayList<AppReportItem> itemList;

	static 
	{
		// The reader takes the element type from this one prototype entry, so each decoded item is
		// built as an AppReportItem.
		cache_itemList = new ArrayList<AppReportItem>();
		cache_itemList.add(new AppReportItem());
	}
}
