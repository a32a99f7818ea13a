/*
 * Wraps a list of SouthAppDetail records in a single optional tag 0. writeTo omits the tag when
 * the list is null, and readFrom decodes it using the static template for its element type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppDetailBatchInfo extends JceStruct
{

	public ArrayList<SouthAppDetail> details;
	static ArrayList<SouthAppDetail> cache_details;

	public AppDetailBatchInfo()
	{
		details = null;
	}

	public AppDetailBatchInfo(ArrayList<SouthAppDetail> details)
	{
		this.details = null;
		this.details = details;
	}

	public void writeTo(JceOutputStream os)
	{
		if (details != null)
			os.write(details, 0);
	}

	public void readFrom(JceInputStream is)
	{
		details = (ArrayList<SouthAppDetail>)is.read(cache_details, 0, false);
	}

	static 
	{
		// One default SouthAppDetail sits in the template list just to give the list read its
		// element type.
		cache_details = new ArrayList<SouthAppDetail>();
		SouthAppDetail sampleDetail = new SouthAppDetail();
		cache_details.add(sampleDetail);
	}
}
