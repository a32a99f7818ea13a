/*
 * Holds a list of HistoryInfo records at tag 0 and a nextIndex int at tag 1. The list is skipped
 * on write when null, and both tags are optional on read. The static block seeds the cache list
 * with one HistoryInfo to act as the decoding template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 余额中心记录信息列表
public final class Historys extends JceStruct {

    /**
     * Shared template list; it is never serialized, only consulted by readFrom.
     */
    static ArrayList<HistoryInfo> cache_infos = new ArrayList<HistoryInfo>();

    public ArrayList<HistoryInfo> infos = null;

    public int nextIndex = 0;

    public Historys() {
    }

    public Historys(ArrayList<HistoryInfo> infos, int nextIndex) {
        this.infos = infos;
        this.nextIndex = nextIndex;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.infos) {

            jceOutputStream.write(this.infos, 0);
        }

        // nextIndex is written every time; when tag 1 is absent on read, the field keeps its
        // current value, 0 on a new instance.
        jceOutputStream.write(this.nextIndex, 1);


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.infos = (ArrayList<HistoryInfo>) jceInputStream.read(cache_infos,
                0, false);

        this.nextIndex = jceInputStream.read(this.nextIndex, 1, false);


    }

    static {

        HistoryInfo historyInfo = new HistoryInfo();
        cache_infos.add(historyInfo);

    }
}
