/*
 * Request with one string, context, at JCE tag 0. It is written only when non-null and read as
 * optional, so an empty body encodes and decodes without error.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGameConfigReq extends JceStruct {
    public String context;
    public GetGameConfigReq() {
        this.context = "";
    }

    public GetGameConfigReq(String context) {
        this.context = context;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.context != null) {
            _os.write(this.context, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.context = _is.readString(0, false);
    }
}
