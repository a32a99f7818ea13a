/*
 * Reply to the claim request, carrying a result code, an error message and a WelfareRspData
 * payload at tags 0 to 2. ret is required on read, while the message and the payload are optional
 * on read and skipped on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 领取礼包回包
public final class GetWelfareResp extends JceStruct {

    /**
     * Shared decoding template for the tag 2 payload.
     */
    static WelfareRspData cache_data = new WelfareRspData();

    public int ret = 0;

    public String errorMsg = "";

    public WelfareRspData data = null;

    public GetWelfareResp() {
    }

    public GetWelfareResp(int ret, String errorMsg, WelfareRspData data) {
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

        this.data = (WelfareRspData) jceInputStream.read(cache_data, 2, false);


    }
}
