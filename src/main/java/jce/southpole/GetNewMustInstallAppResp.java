/*
 * Carries a result code, an error message and a MustInstallAppList as JCE tags 0, 1 and 2. The
 * code is always written, a null message or list is skipped, and readFrom treats all three as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewMustInstallAppResp extends JceStruct {
    /**
     * Static default instance, shared by every object of this class, that is passed to the reader
     * so it decodes tag 2 as a MustInstallAppList.
     */
    static MustInstallAppList cache_data = new MustInstallAppList();
    public MustInstallAppList data = null;
    public String errorMsg = "";
    public int ret = 0;

    public GetNewMustInstallAppResp() {
    }

    public GetNewMustInstallAppResp(int ret, String errorMsg, MustInstallAppList data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errorMsg != null) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.data = (MustInstallAppList) jceInputStream.read(cache_data, 2, false);
    }
}
