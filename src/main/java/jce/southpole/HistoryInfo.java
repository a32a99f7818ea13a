/*
 * Balance history record with a name, a time string, a long amount, a region and role string, a
 * local flag and a status at tags 0 to 5. Each string is skipped when null, and every primitive is
 * written every time. All tags are optional on read, with each primitive falling back to its
 * current value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//余额中心记录信息
public final class HistoryInfo extends JceStruct {

    public String name = "";

    public String time = "";

    public long amount = 0;

    public String regionRole = "";

    /**
     * Defaults to true; if tag 4 is absent on read, isLocal keeps that value on a new instance.
     */
    public boolean isLocal = true;

    public String status = "";

    public HistoryInfo() {
    }

    public HistoryInfo(String name, String time, long amount, String regionRole, boolean isLocal, String status) {
        this.name = name;
        this.time = time;
        this.amount = amount;
        this.regionRole = regionRole;
        this.isLocal = isLocal;
        this.status = status;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.name) {
            jceOutputStream.write(this.name, 0);

        }

        if (null != this.time) {
            jceOutputStream.write(this.time, 1);

        }

        // amount is a long, written every time, even when 0.
        jceOutputStream.write(this.amount, 2);

        if (null != this.regionRole) {
            jceOutputStream.write(this.regionRole, 3);

        }

        jceOutputStream.write(this.isLocal, 4);

        if (null != this.status) {
            jceOutputStream.write(this.status, 5);

        }


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.name = jceInputStream.readString(0, false);

        this.time = jceInputStream.readString(1, false);

        // The current amount is the fallback when tag 2 is missing.
        this.amount = jceInputStream.read(this.amount, 2, false);

        this.regionRole = jceInputStream.readString(3, false);

        this.isLocal = jceInputStream.read(this.isLocal, 4, false);

        this.status = jceInputStream.readString(5, false);


    }
}
