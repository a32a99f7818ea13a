/*
 * Reports account-binding status as three integer flags, a message to show and a list of
 * AccountInfo, encoded on JCE tags 0 to 4. writeTo emits the flags unconditionally and the message
 * and list only when non-null, and readFrom reads all five tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BindAccountInfo extends JceStruct {
    static ArrayList<AccountInfo> cache_vecAccountInfo;
    public int iCanBind = 0;
    public int iChangeBind = 0;
    public int iCurUserIsBinded = 0;
    public String sShowMsg = "";
    public ArrayList<AccountInfo> vecAccountInfo = null;

    static {
        // The single AccountInfo in this list serves as the element template for decoding tag 4.
        cache_vecAccountInfo = new ArrayList();
        AccountInfo info = new AccountInfo();
        cache_vecAccountInfo.add(info);
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.iCanBind, 0);
        os.write(this.iChangeBind, 1);
        os.write(this.iCurUserIsBinded, 2);
        if (this.sShowMsg != null) {
            os.write(this.sShowMsg, 3);
        }

        if (this.vecAccountInfo != null) {
            os.write(this.vecAccountInfo, 4);
        }

    }

    public BindAccountInfo(int iCanBind, int iChangeBind, int iCurUserIsBinded, String sShowMsg, ArrayList<AccountInfo> vecAccountInfo) {
        this.iCanBind = iCanBind;
        this.iChangeBind = iChangeBind;
        this.iCurUserIsBinded = iCurUserIsBinded;
        this.sShowMsg = sShowMsg;
        this.vecAccountInfo = vecAccountInfo;
    }

    public BindAccountInfo() {
    }

    public void readFrom(JceInputStream is) {
        // The flags are passed their current values as defaults, so absent tags leave them
        // unchanged, which is 0 on a new instance.
        this.iCanBind = is.read(this.iCanBind, 0, false);
        this.iChangeBind = is.read(this.iChangeBind, 1, false);
        this.iCurUserIsBinded = is.read(this.iCurUserIsBinded, 2, false);
        this.sShowMsg = is.readString(3, false);
        this.vecAccountInfo = (ArrayList)is.read(cache_vecAccountInfo, 4, false);
    }
}
