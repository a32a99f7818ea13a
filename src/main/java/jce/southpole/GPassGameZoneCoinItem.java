/*
 * Holds one coin reward entry: an integer amount, icon and text strings, a gift group id and an
 * integer status, serialized under JCE tags 0 to 7.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPassGameZoneCoinItem extends JceStruct {
    public int money = 0;
    public String boxOpenIcon = "";
    public String boxCloseIcon = "";
    public String coinIcon = "";
    /**
     * coinMoney is a string carried separately from the integer money; the code never derives one
     * from the other.
     */
    public String coinMoney = "";
    public String giftGroupId = "";
    public int status = 0;
    public String btnText = "";
    
    public GPassGameZoneCoinItem() {
        
    }
    
    public GPassGameZoneCoinItem(int money, String boxOpenIcon, String boxCloseIcon, String coinIcon, String coinMoney, String giftGroupId, int status, String btnText) {
        this.money = money;
        this.boxOpenIcon = boxOpenIcon;
        this.boxCloseIcon = boxCloseIcon;
        this.coinIcon = coinIcon;
        this.coinMoney = coinMoney;
        this.giftGroupId = giftGroupId;
        this.status = status;
        this.btnText = btnText;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // The two ints, money at tag 0 and status at tag 6, are written every time, while each
        // string is written only when non-null.
        _os.write(money, 0);
        if (boxOpenIcon != null) {
            _os.write(boxOpenIcon, 1);
        }
        if (boxCloseIcon != null) {
            _os.write(boxCloseIcon, 2);
        }
        if (coinIcon != null) {
            _os.write(coinIcon, 3);
        }
        if (coinMoney != null) {
            _os.write(coinMoney, 4);
        }
        if (giftGroupId != null) {
            _os.write(giftGroupId, 5);
        }
        _os.write(status, 6);
        if (btnText != null) {
            _os.write(btnText, 7);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the same tag numbers; for the ints the current value is the fallback, so an
        // item built with status 1 keeps 1 when tag 6 is absent.
        money = _is.read(money, 0, false);
        boxOpenIcon = _is.readString(1, false);
        boxCloseIcon = _is.readString(2, false);
        coinIcon = _is.readString(3, false);
        coinMoney = _is.readString(4, false);
        giftGroupId = _is.readString(5, false);
        status = _is.read(status, 6, false);
        btnText = _is.readString(7, false);
    }
}
