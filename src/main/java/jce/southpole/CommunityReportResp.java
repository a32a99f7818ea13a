/*
 * Response holding an int result code at tag 0 and an error message at tag 1. Both are written
 * unconditionally and both are required when read, so a stream missing either one fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommunityReportResp extends JceStruct {
    public String errorMsg = "";
    public int ret = 0;

    public CommunityReportResp() {
    }

    public CommunityReportResp(int ret, String errorMsg) {
        this.ret = ret;
        this.errorMsg = errorMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errorMsg, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errorMsg = jceInputStream.readString(1, true);
    }
}
