/*
 * Response to an ad show request: a result code on tag 0, an error message on tag 1 and an
 * optional ShowAdData payload on tag 2. writeTo encodes them and readFrom decodes them in the same
 * tag order.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowAdResp extends JceStruct {

    /**
     * Template instance built once in the static block. readFrom passes it to the decoder so tag 2
     * is decoded as a ShowAdData.
     */
    public static ShowAdData cache_data;
    public ShowAdData data;
    public String     errorMsg;
    public int        ret;

    public GetShowAdResp() {
        ret = 0;
        errorMsg = "";
        data = null;
    }

    public GetShowAdResp(int ret, String errorMsg, ShowAdData data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        ret = jceinputstream.read(ret, 0, false);
        errorMsg = jceinputstream.readString(1, false);
        data = (ShowAdData) jceinputstream.read(cache_data, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(ret, 0);
        if (errorMsg != null) {
            jceoutputstream.write(errorMsg, 1);
        }
        if (data != null) {
            jceoutputstream.write(data, 2);
        }
    }

    static {
        cache_data = new ShowAdData();
    }
}
