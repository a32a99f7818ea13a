/*
 * Holds a reply of status code, error message and nested AppInformData, encoded on JCE tags 0 to
 * 2. Null references are skipped on write, and every tag is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInformResp extends JceStruct {
    static AppInformData cache_data;
    public AppInformData data = null;
    public String errorMsg = "";
    public int ret = 0;

    static {
        cache_data = new AppInformData();
    }

    public AppInformResp(int ret, String errorMsg, AppInformData data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public AppInformResp() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errorMsg != null) {
            os.write(this.errorMsg, 1);
        }

        if (this.data != null) {
            os.write(this.data, 2);
        }

    }

    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errorMsg = is.readString(1, false);
        // cache_data is built once in the static block and handed to the reader as the struct
        // template for tag 2.
        this.data = (AppInformData)is.read(cache_data, 2, false);
    }
}
