/*
 * Carries five int and seven String fields under JCE tags 0 to 11, which readFrom fills from a
 * JceInputStream and writeTo emits to a JceOutputStream in the same tag order. Every tag is
 * optional, so both sides accept a peer that omits any field. The tag numbers, not the field names
 * or declaration order, form the wire contract and must stay paired between the two methods.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VipInfo extends JceStruct
{

    public VipInfo()
    {
        result = 0;
        uin = "";
        point = 0;
        type = 0;
        flag = 0;
        begin_date = "";
        vaild_date = "";
        active_type = 0;
        active_date = "";
        sub_begin_date = "";
        sub_end_date = "";
        sub_reason = "";
    }

    /**
     * Each parameter overwrites the default assigned just before it, so a null String argument is
     * stored as null and later left out by writeTo.
     */
    public VipInfo(int result, String uin, int point, int type, int flag, String begin_date, String vaild_date, 
            int active_type, String active_date, String sub_begin_date, String sub_end_date, String sub_reason)
    {
        this.result = 0;
        this.uin = "";
        this.point = 0;
        this.type = 0;
        this.flag = 0;
        this.begin_date = "";
        this.vaild_date = "";
        this.active_type = 0;
        this.active_date = "";
        this.sub_begin_date = "";
        this.sub_end_date = "";
        this.sub_reason = "";
        this.result = result;
        this.uin = uin;
        this.point = point;
        this.type = type;
        this.flag = flag;
        this.begin_date = begin_date;
        this.vaild_date = vaild_date;
        this.active_type = active_type;
        this.active_date = active_date;
        this.sub_begin_date = sub_begin_date;
        this.sub_end_date = sub_end_date;
        this.sub_reason = sub_reason;
    }

    /**
     * Calls must run in ascending tag order because the stream is scanned forward. An absent int
     * tag keeps the current field value, which is passed in as the fallback. For an absent tag,
     * readString with false returns null, which replaces the "" default.
     */
    public void readFrom(JceInputStream inputStream)
    {
        result = inputStream.read(result, 0, false);
        uin = inputStream.readString(1, false);
        point = inputStream.read(point, 2, false);
        type = inputStream.read(type, 3, false);
        flag = inputStream.read(flag, 4, false);
        begin_date = inputStream.readString(5, false);
        vaild_date = inputStream.readString(6, false);
        active_type = inputStream.read(active_type, 7, false);
        active_date = inputStream.readString(8, false);
        sub_begin_date = inputStream.readString(9, false);
        sub_end_date = inputStream.readString(10, false);
        sub_reason = inputStream.readString(11, false);
    }

    /**
     * Ints are always written, even when zero. Each String tag is skipped while its field is null,
     * so a field that came back null from readFrom stays absent when re-encoded.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(result, 0);
        if(uin != null)
            outputStream.write(uin, 1);
        outputStream.write(point, 2);
        outputStream.write(type, 3);
        outputStream.write(flag, 4);
        if(begin_date != null)
            outputStream.write(begin_date, 5);
        if(vaild_date != null)
            outputStream.write(vaild_date, 6);
        outputStream.write(active_type, 7);
        if(active_date != null)
            outputStream.write(active_date, 8);
        if(sub_begin_date != null)
            outputStream.write(sub_begin_date, 9);
        if(sub_end_date != null)
            outputStream.write(sub_end_date, 10);
        if(sub_reason != null)
            outputStream.write(sub_reason, 11);
    }

    public int active_type;
    public String active_date;
    public String begin_date;
    public int flag;
    public int point;
    public int result;
    public String sub_begin_date;
    public String sub_end_date;
    public String sub_reason;
    public int type;
    public String uin;
    public String vaild_date;
}
