/*
 * Carries a single long data-source id at tag 0, which is always written and is read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCollectionCardDetailReq extends JceStruct
{
    public long dataSourceId = 0l;

    public GetCollectionCardDetailReq()
    {
    }

    public GetCollectionCardDetailReq(long dataSourceId)
    {
        this.dataSourceId = dataSourceId;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.dataSourceId, 0);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        // A missing tag leaves dataSourceId at its current value, 0 on a fresh object.
        this.dataSourceId = _is.read(this.dataSourceId, 0, false);
    }
}
