/*
 * Carries a result code, an error message and a list of AppInfo records as JCE tags 0, 1 and 2.
 * writeTo always emits the code but skips a null message or list. readFrom reads all three as
 * optional and uses a static one-element template list to decode the records.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMsgAppInfoRsp extends JceStruct {
    /**
     * Static template holding one default AppInfo, added by the static block below. The reader
     * uses that element to know each list entry is an AppInfo.
     */
    static ArrayList<AppInfo> cache_appInfoList = new ArrayList();
    public String errorMsg = "";
    public ArrayList<AppInfo> appInfoList = null;
    public int ret = 0;

    static {
        AppInfo appInfo = new AppInfo();
        cache_appInfoList.add(appInfo);
    }

    public GetMsgAppInfoRsp() {
    }

    public GetMsgAppInfoRsp(int ret, String errorMsg, ArrayList<AppInfo> appInfoList) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.appInfoList = appInfoList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errorMsg != null) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (this.appInfoList != null) {
            jceOutputStream.write(this.appInfoList, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current ret as the fallback keeps 0 when tag 0 is absent.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.appInfoList = (ArrayList) jceInputStream.read(cache_appInfoList, 2, false);
    }
}
