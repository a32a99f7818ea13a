/*
 * Request holding a single int type at JCE tag 0; on read, a missing tag leaves the current value,
 * which is zero for a new instance.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAllCategoryReq extends JceStruct {
    public int type = 0;

    public GetAllCategoryReq() {
    }

    public GetAllCategoryReq(int type) {
        this.type = type;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
    }
}
