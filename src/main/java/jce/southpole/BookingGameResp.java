/*
 * Holds a return code, an error message and an integer result under JCE tags 0, 1 and 2. ret and
 * data are always written and errorMsg only when non-null; all three are optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏预约或取消预约
 */
public final class BookingGameResp extends JceStruct {

    /**
     * 返回码
     */
    public int ret = 0;

    /**
     * 错误信息
     */
    public String errorMsg = "";

    /**
     * 预约或取消预约的结果
     */
    public int data = 0;

    public BookingGameResp() {
    }

    public BookingGameResp(int ret, String errorMsg, int data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errorMsg) {
            _os.write(errorMsg, 1);
        }
        _os.write(data, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each integer read passes the field's current value as its fallback for an absent tag.
        ret = _is.read(ret, 0, false);

        errorMsg = _is.readString(1, false);

        data = _is.read(data, 2, false);
    }

}
