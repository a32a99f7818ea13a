/*
 * Reply to the claim-record request: result code, error message and a GameWelfareRecordData
 * payload at tags 0 to 2. Unlike the optional fields, ret is required when reading, so a stream
 * without tag 0 fails to decode. The message and the payload are skipped on write when null and
 * are optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 获取礼包领取记录回包
public final class GetWelfareRecordRsp extends JceStruct {

    /**
     * Template telling the decoder which struct to build at tag 2; it is shared and never
     * serialized.
     */
    static GameWelfareRecordData cache_data = new GameWelfareRecordData();

    public int ret = 0;

    public String errorMsg = "";

    public GameWelfareRecordData data = null;

    public GetWelfareRecordRsp() {
    }

    public GetWelfareRecordRsp(int ret, String errorMsg, GameWelfareRecordData data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);

        if (null != this.errorMsg) {
            jceOutputStream.write(this.errorMsg, 1);

        }

        if (null != this.data) {
            jceOutputStream.write(this.data, 2);

        }


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.ret = jceInputStream.read(this.ret, 0, true);

        this.errorMsg = jceInputStream.readString(1, false);

        this.data = (GameWelfareRecordData) jceInputStream.read(cache_data, 2, false);


    }
}
