/*
 * Wraps a single list of InnerAppInfo under JCE tag 0; a null list is not written, and reading
 * treats the tag as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 精彩预约的游戏
 */
public final class BookingGamePublic extends JceStruct {

    /**
     * One-element template list, built once and shared, that tells the reader the element type for
     * tag 0.
     */
    static ArrayList<InnerAppInfo> appsDefault;

    static {
        appsDefault = new ArrayList<InnerAppInfo>();
        appsDefault.add(new InnerAppInfo());
    }

    public ArrayList<InnerAppInfo> apps = null;

    public BookingGamePublic() {
    }

    public BookingGamePublic(ArrayList<InnerAppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != apps) {
            _os.write(apps, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        apps = (ArrayList<InnerAppInfo>) _is.read(appsDefault, 0, false);
    }

}
