/*
 * Holds a booking-game reply: a result code, a message and a BookingGamePublic payload at tags 0,
 * 1 and 2. A null message or payload is omitted on write, and every tag is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBookingGamePublicResp extends JceStruct
{
    public int ret = 0;
    /**
     * error info
     */
    public String errorMsg = "";
    /**
     * return data
     */
    public BookingGamePublic data = null;

    public GetBookingGamePublicResp()
    {
    }

    public GetBookingGamePublicResp(int ret, String errorMsg, BookingGamePublic data)
    {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        if (null != this.errorMsg)
        {
            _os.write(this.errorMsg, 1);
        }
        if (null != this.data)
        {
            _os.write(this.data, 2);
        }
    }

    /**
     * Shared template telling the stream which struct type to build at tag 2.
     */
    static BookingGamePublic cache_data = new BookingGamePublic();

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        // The cast restores the concrete type from read's base struct return value.
        this.data = (jce.southpole.BookingGamePublic) _is.read(cache_data, 2,
                false);
    }
}
