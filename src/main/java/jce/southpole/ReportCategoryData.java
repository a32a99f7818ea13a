/*
 * Wraps a list of category strings under JCE tag 0; the list is omitted on write when null and
 * optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class ReportCategoryData extends JceStruct
{

	static ArrayList<String> cache_categorys;

	public ReportCategoryData()
	{
		categorys = null;
	}

	public ReportCategoryData(ArrayList<String> categorys1)
	{
		categorys = null;
		categorys = categorys1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if(categorys != null)
			jceoutputstream.write(categorys, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		categorys = (ArrayList<String>)jceinputstream.read(cache_categorys, 0, false);
	}

	public ArrayList<String> categorys;

	static 
	{
		// The single empty string marks the element type as string for the reader; its value is
		// not read back as data.
		cache_categorys = new ArrayList<String>();
		cache_categorys.add("");
	}
}
