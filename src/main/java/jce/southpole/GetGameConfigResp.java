/*
 * Response holding a status code, an error message and a list of strings at JCE tags 0 to 2. All
 * three fields are written unconditionally and are required on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGameConfigResp extends JceStruct {
    /**
     * Template list whose single "" entry marks the element type as string for the reader.
     */
    static ArrayList<String> cache_data;
    public int ret;
    public String errorMsg;
    public ArrayList<String> data;
    public GetGameConfigResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetGameConfigResp(int ret, String errorMsg, ArrayList<String> data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errorMsg, 1);
        _os.write(this.data, 2);
    }

    static {
        cache_data = new ArrayList<String>();
        cache_data.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, true);
        // All three tags are required, so data lacking tag 2 makes decoding fail instead of
        // leaving the data field null.
        this.data = (ArrayList) _is.read(cache_data, 2, true);
    }
}
