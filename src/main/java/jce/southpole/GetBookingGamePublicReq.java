/*
 * Carries a single int at tag 0, which is always written and is read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBookingGamePublicReq extends JceStruct
{
    public int empty = 0;

    public GetBookingGamePublicReq()
    {
    }

    public GetBookingGamePublicReq(int empty)
    {
        this.empty = empty;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.empty, 0);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        // A missing tag 0 leaves the field unchanged, 0 on a fresh object.
        this.empty = _is.read(this.empty, 0, false);
    }
}
