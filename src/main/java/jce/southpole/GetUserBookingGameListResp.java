/*
 * Holds a result code, an error message and a BookingGameListData payload at JCE tags 0 to 2.
 * writeTo always emits the code and adds the other two only when they are non-null. readFrom
 * accepts a stream missing any of the three.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserBookingGameListResp extends JceStruct {
    /**
     * A static template object that tells the reader to build a BookingGameListData for tag 2. The
     * template itself is never exposed through data by this code.
     */
    static BookingGameListData cache_data = new BookingGameListData();
    public BookingGameListData data;
    public String errorMsg;
    public int ret;

    public GetUserBookingGameListResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetUserBookingGameListResp(int ret, String errorMsg, BookingGameListData data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Passing ret as its own fallback leaves 0 in place on a new object when tag 0 is missing.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (BookingGameListData) _is.read(cache_data, 2, false);
    }
}
