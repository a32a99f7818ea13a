/*
 * Response holding a status code, an error message and a GPassGames payload at JCE tags 0, 1 and
 * 2. ret is always written and is required on read, so decoding fails when tag 0 is missing. The
 * message and the payload are written only when non-null and may be absent on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassGamesRsp extends JceStruct {
    public int ret;
    public String errorMsg;
    public GPassGames data;
    public GetGPassGamesRsp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetGPassGamesRsp(int ret, String errorMsg, GPassGames data) {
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
     * Type template for tag 2, built in the static block that follows.
     */
    static GPassGames cache_data;
    static {
        cache_data = new GPassGames();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, false);
        this.data = (GPassGames) _is.read(cache_data, 2, false);
    }
}
