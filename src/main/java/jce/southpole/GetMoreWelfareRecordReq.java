/*
 * Request struct with a package name at tag 0 and two ints at tags 1 and 2. All three are always
 * written and all are required on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMoreWelfareRecordReq extends JceStruct
{
	public String pkgName = "";

	public int recordIndex = 0;

	public int count = 0;

	public GetMoreWelfareRecordReq()
	{
	}

	public GetMoreWelfareRecordReq(String pkgName, int recordIndex, int count)
	{
		this.pkgName = pkgName;
		this.recordIndex = recordIndex;
		this.count = count;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(pkgName, 0);

		_os.write(recordIndex, 1);

		_os.write(count, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// A stream missing any of tags 0 to 2 fails to decode.
		pkgName = _is.readString(0, true);

		recordIndex = _is.read(recordIndex, 1, true);

		count = _is.read(count, 2, true);
	}

}
