/*
 * Holds a billing result: a code at tag 0, a message at tag 1 and a discount amount as a long at
 * tag 2. Unlike the other structs here, all three fields are always written, and readFrom requires
 * tags 0 and 1, so input lacking either one fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBilling extends JceStruct
{
    /**
     * 处理结果
     */
    public int ret;
    /**
     * 返回信息
     */
    public String msg;
    public long discount_amt;

    public GetBilling()
    {
        this.ret = 0;
        this.msg = "";
        this.discount_amt = 0l;
    }

    public GetBilling(int ret, String msg, long discount_amt)
    {
        this.ret = 0;
        this.msg = "";
        this.discount_amt = 0l;
        this.ret = ret;
        this.msg = msg;
        this.discount_amt = discount_amt;
    }

    @Override
	public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        _os.write(this.msg, 1);
        _os.write(this.discount_amt, 2);
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, true);
        this.msg = _is.readString(1, true);
        // discount_amt is optional; when tag 2 is absent it keeps its current value.
        this.discount_amt = _is.read(this.discount_amt, 2, false);
    }
}
