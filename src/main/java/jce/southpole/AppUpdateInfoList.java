/*
 * Holds a list of SouthUpdateInfo entries as the sole JCE field on tag 0, which is omitted on
 * write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppUpdateInfoList extends JceStruct {
    static ArrayList<SouthUpdateInfo> cache_apps;
    public ArrayList<SouthUpdateInfo> apps = null;

    static {
        // The item in this one-element list tells the reader to decode each element of tag 0 as
        // SouthUpdateInfo.
        cache_apps = new ArrayList();
        SouthUpdateInfo info = new SouthUpdateInfo();
        cache_apps.add(info);
    }

    public void writeTo(JceOutputStream os) {
        if (this.apps != null) {
            os.write(this.apps, 0);
        }

    }

    public AppUpdateInfoList(ArrayList<SouthUpdateInfo> apps) {
        this.apps = apps;
    }

    public AppUpdateInfoList() {
    }

    public void readFrom(JceInputStream is) {
        this.apps = (ArrayList)is.read(cache_apps, 0, false);
    }
}
