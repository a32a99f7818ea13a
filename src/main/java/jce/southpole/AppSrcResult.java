/*
 * Pairs an integer source code with a tips string and a package name, serialised on JCE tags 0 to
 * 2. The int is always written and each string only when non-null, and readFrom treats all three
 * tags as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppSrcResult extends JceStruct {
    public int appSrc = 0;
    public String pkgName = "";
    public String tips = "";

    public AppSrcResult(int appSrc, String tips, String pkgName) {
        this.appSrc = appSrc;
        this.tips = tips;
        this.pkgName = pkgName;
    }

    public AppSrcResult() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.appSrc, 0);
        if (this.tips != null) {
            os.write(this.tips, 1);
        }

        if (this.pkgName != null) {
            os.write(this.pkgName, 2);
        }

    }

    public void readFrom(JceInputStream is) {
        this.appSrc = is.read(this.appSrc, 0, false);
        this.tips = is.readString(1, false);
        this.pkgName = is.readString(2, false);
    }
}
