/*
 * Request for gift-pack claim records, holding a game index at tag 0 and a count at tag 1. Both
 * ints are written unconditionally and both are required on read, so decoding fails if either tag
 * is missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 获取礼包领取记录
public final class GetWelfareRecordReq extends JceStruct {

    public int gameIndex = 0;

    public int count = 0;

    public GetWelfareRecordReq() {
    }

    public GetWelfareRecordReq(int gameIndex, int count) {
        this.gameIndex = gameIndex;
        this.count = count;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameIndex, 0);

        jceOutputStream.write(this.count, 1);


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.gameIndex = jceInputStream.read(this.gameIndex, 0, true);

        this.count = jceInputStream.read(this.count, 1, true);


    }
}
