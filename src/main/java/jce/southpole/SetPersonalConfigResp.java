/*
 * Response struct with a return code under tag 0 and an error message under tag 1. Both are
 * optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetPersonalConfigResp extends JceStruct {
    public String errorMsg = "";
    public int ret = 0;

    public SetPersonalConfigResp() {
    }

    public SetPersonalConfigResp(int ret, String errorMsg) {
        this.ret = ret;
        this.errorMsg = errorMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null message is skipped, so the encoded struct then carries only tag 0.
        String errorMsg = this.errorMsg;
        if (errorMsg != null) {
            jceOutputStream.write(errorMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A missing code keeps the current value, which is 0 on a fresh instance.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
    }
}
