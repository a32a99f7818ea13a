/*
 * Response body carrying a status code, an error message and a FifthTab payload in the JCE tag
 * format. writeTo always emits ret at tag 0 and emits the other two fields only when they are
 * non-null, and readFrom treats all three tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFifthTabResp extends JceStruct {
    public int ret;
    public String errorMsg;
    public FifthTab data;
    public GetFifthTabResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetFifthTabResp(int ret, String errorMsg, FifthTab data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Shared prototype that tells the reader which struct type to decode at tag 2. The static
     * block below fills it when the class loads, so it exists before any readFrom call even though
     * it is declared after writeTo.
     */
    static FifthTab cache_data;
    static {
        cache_data = new FifthTab();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (FifthTab) _is.read(cache_data, 2, false);
    }
}
