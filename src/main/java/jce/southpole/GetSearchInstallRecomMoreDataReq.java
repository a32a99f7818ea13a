/*
 * Carries one package name as JCE tag 0. The field is optional both ways: writeTo leaves it out
 * when null, and readFrom gets null when the tag is absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchInstallRecomMoreDataReq extends JceStruct {
    public String pkgName;

    public GetSearchInstallRecomMoreDataReq() {
        this.pkgName = "";
    }

    /**
     * Sets the empty-string default first and then the argument, so a null argument stays null and
     * writeTo skips it.
     */
    public GetSearchInstallRecomMoreDataReq(String pkgName) {
        this.pkgName = "";
        this.pkgName = pkgName;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
    }
}
