/*
 * Carries a status code, an error message and a list of ContentDetail at JCE tags 0 to 2. ret and
 * errorMsg are always written and read with the required flag. The list is written only when
 * non-null and read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShareInfoResp extends JceStruct {
    /**
     * A static list holding one ContentDetail, added in the static block. The reader uses that
     * element as the prototype for decoding list entries, because the generic element type is
     * erased at runtime.
     */
    static ArrayList<ContentDetail> cache_data = new ArrayList<>();
    public ArrayList<ContentDetail> data;
    public String errorMsg;
    public int ret;

    static {
        cache_data.add(new ContentDetail());
    }

    public GetShareInfoResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetShareInfoResp(int ret, String errorMsg, ArrayList<ContentDetail> data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Unguarded, so errorMsg must be non-null here. The no-argument constructor defaults it to
        // "", but the three-argument constructor stores whatever it is given.
        _os.write(this.errorMsg, 1);
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, true);
        this.data = (ArrayList) _is.read(cache_data, 2, false);
    }
}
