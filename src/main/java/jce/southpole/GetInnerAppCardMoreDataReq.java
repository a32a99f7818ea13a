/*
 * Request struct with three ints at tags 0, 1 and 3, a byte array at tag 2 and a string list at
 * tag 4. writeTo skips the array and the list when they are null, and readFrom treats every tag as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetInnerAppCardMoreDataReq extends JceStruct
{
	public int resourceId = 0;

	public int innerAppType = 0;

	public byte contextData[] = null;

	public int pageSize = 0;

	public ArrayList<String> rowConf = null;

	public GetInnerAppCardMoreDataReq()
	{
	}

	public GetInnerAppCardMoreDataReq(int resourceId, int innerAppType, byte[] contextData, int pageSize, ArrayList<String> rowConf)
	{
		this.resourceId = resourceId;
		this.innerAppType = innerAppType;
		this.contextData = contextData;
		this.pageSize = pageSize;
		this.rowConf = rowConf;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(resourceId, 0);

		_os.write(innerAppType, 1);

		if (null != contextData)
		{
			_os.write(contextData, 2);
		}

		_os.write(pageSize, 3);

		if (null != rowConf)
		{
			_os.write(rowConf, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Int reads fall back to the current field value when their tag is absent.
		resourceId = _is.read(resourceId, 0, false);

		innerAppType = _is.read(innerAppType, 1, false);

		contextData = (byte[]) _is.read(cache_contextData, 2, false);

		pageSize = _is.read(pageSize, 3, false);

		rowConf = (ArrayList<String>) _is.read(cache_rowConf, 4, false);
	}

	/**
	 * One-byte array serving as the type template for decoding tag 2 as bytes.
	 */
	static byte[] cache_contextData;
	static
	{
		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}

	/**
	 * Its single empty string gives the element type for the tag 4 list.
	 */
	static ArrayList<String> cache_rowConf = new ArrayList<String>();
	static
	{
		cache_rowConf.add("");
	}
}
