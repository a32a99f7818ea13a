/*
 * Returns a code, an error message and an AppSrcResult under JCE tags 0 to 2; errorMsg and data
 * are written only when non-null, and nothing is required on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppSrcResp extends JceStruct {

    /**
     * Shared AppSrcResult instance, built once, that tells the reader which struct type to decode
     * for tag 2.
     */
    static AppSrcResult dataDefault;

    static {
        dataDefault = new AppSrcResult();
    }

    /**
     * 返回码
     */
    public int ret = 0;

    /**
     * 错误信息
     */
    public String errorMsg = "";

    /**
     * 应用来源检查结果
     */
    public AppSrcResult data = null;

    public CheckAppSrcResp() {
    }

    public CheckAppSrcResp(int ret, String errorMsg, AppSrcResult data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errorMsg) {
            _os.write(errorMsg, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, false);

        errorMsg = _is.readString(1, false);

        data = (AppSrcResult) _is.read(dataDefault, 2, false);
    }

}
