/*
 * Holds three lists of InnerAppInfo entries plus a count, and converts them to and from the JCE
 * tagged binary form under tags 0 to 3. writeTo emits each non-null list and always emits
 * publicCount. readFrom pulls the same tags back in ascending order, and none of them is required,
 * so a sender may omit any list.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 已预约的游戏和非预约状态的游戏 
 */
public final class BookingGameListData extends JceStruct {

    /**
     * One-element lists built once in the static block and shared by every instance; the reader
     * uses them as templates to learn the element type when decoding tags 0, 1 and 3.
     */
    static ArrayList<InnerAppInfo> bookingListDefault;
    static ArrayList<InnerAppInfo> unbookingListDefault;
    static ArrayList<InnerAppInfo> publicListDefault;

    static {
        bookingListDefault = new ArrayList<InnerAppInfo>();
        bookingListDefault.add(new InnerAppInfo());

        unbookingListDefault = new ArrayList<InnerAppInfo>();
        unbookingListDefault.add(new InnerAppInfo());

        publicListDefault = new ArrayList<InnerAppInfo>();
        publicListDefault.add(new InnerAppInfo());
    }

    /**
     * 已预约的游戏列表
     */
    public ArrayList<InnerAppInfo> bookingList = null;

    /**
     * 非预约状态的游戏
     */
    public ArrayList<InnerAppInfo> unbookingList = null;

    /**
     * 精彩预约的游戏数
     */
    public int publicCount = 0;

    /**
     * 精彩预约
     */
    public ArrayList<InnerAppInfo> publicList = null;

    public BookingGameListData() {
    }

    public BookingGameListData(ArrayList<InnerAppInfo> bookingList, ArrayList<InnerAppInfo> unbookingList, int publicCount, ArrayList<InnerAppInfo> publicList) {
        this.bookingList = bookingList;
        this.unbookingList = unbookingList;
        this.publicCount = publicCount;
        this.publicList = publicList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != bookingList) {
            _os.write(bookingList, 0);
        }
        if (null != unbookingList) {
            _os.write(unbookingList, 1);
        }
        _os.write(publicCount, 2);
        if (null != publicList) {
            _os.write(publicList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        bookingList = (ArrayList<InnerAppInfo>) _is.read(bookingListDefault, 0, false);

        unbookingList = (ArrayList<InnerAppInfo>) _is.read(unbookingListDefault, 1, false);

        // The current publicCount is passed as the fallback, so an absent tag 2 leaves the field
        // unchanged, which is 0 on a fresh object; nothing here ties this count to publicList's
        // size.
        publicCount = _is.read(publicCount, 2, false);

        publicList = (ArrayList<InnerAppInfo>) _is.read(publicListDefault, 3, false);
    }

}
