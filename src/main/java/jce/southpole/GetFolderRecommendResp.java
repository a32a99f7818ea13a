/*
 * Response pairing a status code and an error message with a FolderRecommendData payload under JCE
 * tags 0 to 2. writeTo skips a null message or payload, and readFrom accepts each tag as absent,
 * so a round trip still works when those fields are null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFolderRecommendResp extends JceStruct {
    /**
     * Static prototype passed to the reader to name the struct type for tag 2; it is built once at
     * class load and shared by every instance.
     */
    static FolderRecommendData cache_data;
    public int ret;
    public String errorMsg;
    public FolderRecommendData data;
    public GetFolderRecommendResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetFolderRecommendResp(int ret, String errorMsg, FolderRecommendData data) {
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

    static {
        cache_data = new FolderRecommendData();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (FolderRecommendData) _is.read(cache_data, 2, false);
    }
}
