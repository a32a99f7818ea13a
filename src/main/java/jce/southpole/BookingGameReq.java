/*
 * Carries a package name and an isBooking flag under JCE tags 0 and 1, both optional on read, with
 * pkgName skipped on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏预约或取消预约
 */
public final class BookingGameReq extends JceStruct {

    /**
     * 包名
     */
    public String pkgName = "";

    /**
     * 是否预约
     */
    public int isBooking = 0;

    public BookingGameReq() {
    }

    public BookingGameReq(String pkgName, int isBooking) {
        this.pkgName = pkgName;
        this.isBooking = isBooking;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != pkgName) {
            _os.write(pkgName, 0);
        }
        _os.write(isBooking, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        pkgName = _is.readString(0, false);

        // Passing the current isBooking value as the fallback keeps it, 0 by default, when tag 1
        // is missing from the stream.
        isBooking = _is.read(isBooking, 1, false);
    }

}
