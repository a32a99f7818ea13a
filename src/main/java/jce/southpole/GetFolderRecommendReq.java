/*
 * Request holding one int, type, written and read at JCE tag 0. Because the read is optional, a
 * missing tag leaves the field's current value, which is 0 for a default-constructed object.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFolderRecommendReq extends JceStruct {
    public int type;
    public GetFolderRecommendReq() {
        this.type = 0;
    }

    public GetFolderRecommendReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
    }
}
