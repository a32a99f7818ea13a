/*
 * Groups a list of SimpleAppInfo entries, a title and an int showType under tags 0, 1 and 2,
 * written and read in that order. The list and the title are skipped on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SimpleAppInfoList extends JceStruct {
    static ArrayList<SimpleAppInfo> cache_apps = new ArrayList();
    public ArrayList<SimpleAppInfo> apps = null;
    public int showType = 0;
    public String title = "";

    static {
        // The one empty SimpleAppInfo is the sample element the stream uses to learn the list's
        // element type when decoding tag 0.
        cache_apps.add(new SimpleAppInfo());
    }

    public SimpleAppInfoList() {
    }

    public SimpleAppInfoList(ArrayList<SimpleAppInfo> arrayList, String title, int showType) {
        this.apps = arrayList;
        this.title = title;
        this.showType = showType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SimpleAppInfo> arrayList = this.apps;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        // showType is written unconditionally, so tag 2 is present even when the list and the
        // title are not.
        jceOutputStream.write(this.showType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.apps = (ArrayList) jceInputStream.read(cache_apps, 0, false);
        this.title = jceInputStream.readString(1, false);
        this.showType = jceInputStream.read(this.showType, 2, false);
    }
}
