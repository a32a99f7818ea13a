/*
 * Reply for the more-URLs request, with a result code, an error message and a WebMoreUrlData
 * payload at tags 0 to 2. Null strings and payloads are left out on write. readFrom treats every
 * tag as optional, so an empty stream still yields a usable object.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//获取更多搜索Url应答
public final class GetWebMoreUrlResp extends JceStruct {

    /**
     * Decoding template for tag 2, shared across instances and never sent.
     */
    static WebMoreUrlData cache_data = new WebMoreUrlData();

    public int ret = 0;

    public String errorMsg = "";

    public WebMoreUrlData data = null;

    public GetWebMoreUrlResp() {
    }

    public GetWebMoreUrlResp(int ret, String errorMsg, WebMoreUrlData data) {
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

        // Absent tag 0 keeps ret at its current value because that value is handed in as the
        // default.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.data = (WebMoreUrlData) jceInputStream.read(cache_data, 2, false);


    }
}
