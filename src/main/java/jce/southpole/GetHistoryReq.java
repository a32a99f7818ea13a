/*
 * Paging request with a start index at tag 0 and a page size at tag 1, both optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHistoryReq extends JceStruct
{
	public int index = 0;

	public int pageSize = 10;

	public GetHistoryReq()
	{
	}

	public GetHistoryReq(int index, int pageSize)
	{
		this.index = index;
		this.pageSize = pageSize;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(index, 0);

		_os.write(pageSize, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		index = _is.read(index, 0, false);

		// An absent tag keeps the current value. A fresh instance that reads only index 3 ends
		// with index 3 and pageSize 10.
		pageSize = _is.read(pageSize, 1, false);
	}

}
