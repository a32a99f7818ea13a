/*
 * Carries seven fields of one app record as a JCE struct whose writeTo and readFrom use tags 0 to
 * 6 in the same order. Every tag is optional on read, and writeTo skips each string field that is
 * null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SouthAppUpdateInfo extends JceStruct {
    public String pkgName;
    public int appType;
    public String signatureMd5;
    public String signatureMd5Molo;

    public SouthAppUpdateInfo() {
        this.pkgName = "";
        this.versionCode = 0;
        this.manifestMd5 = "";
        this.appType = 0;
        this.versionName = "";
        this.signatureMd5 = "";
        this.signatureMd5Molo = "";
    }

    /**
     * Applies the no-argument defaults and then replaces each of them with the matching argument.
     * Any nulls passed in are kept, and writeTo later omits them.
     */
    public SouthAppUpdateInfo(final String pkgName, final int versionCode, final String manifestMd5, final int appType, final String versionName, final String signatureMd5, final String signatureMd5Molo) {
        this.pkgName = "";
        this.versionCode = 0;
        this.manifestMd5 = "";
        this.appType = 0;
        this.versionName = "";
        this.signatureMd5 = "";
        this.signatureMd5Molo = "";
        this.pkgName = pkgName;
        this.versionCode = versionCode;
        this.manifestMd5 = manifestMd5;
        this.appType = appType;
        this.versionName = versionName;
        this.signatureMd5 = signatureMd5;
        this.signatureMd5Molo = signatureMd5Molo;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Only the ints versionCode (tag 1) and appType (tag 3) are written unconditionally. An
        // object built with the default constructor writes five empty strings and two zeros.
        if (this.pkgName != null) {
            jceOutputStream.write(this.pkgName, 0);
        }
        jceOutputStream.write(this.versionCode, 1);
        if (this.manifestMd5 != null) {
            jceOutputStream.write(this.manifestMd5, 2);
        }
        jceOutputStream.write(this.appType, 3);
        if (this.versionName != null) {
            jceOutputStream.write(this.versionName, 4);
        }
        if (this.signatureMd5 != null) {
            jceOutputStream.write(this.signatureMd5, 5);
        }
        if (this.signatureMd5Molo != null) {
            jceOutputStream.write(this.signatureMd5Molo, 6);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Every read passes false, so a stream containing none of tags 0 to 6 still decodes. In
        // that case the two int reads keep the current versionCode and appType.
        this.pkgName = jceInputStream.readString(0, false);
        this.versionCode = jceInputStream.read(this.versionCode, 1, false);
        this.manifestMd5 = jceInputStream.readString(2, false);
        this.appType = jceInputStream.read(this.appType, 3, false);
        this.versionName = jceInputStream.readString(4, false);
        this.signatureMd5 = jceInputStream.readString(5, false);
        this.signatureMd5Molo = jceInputStream.readString(6, false);
    }

    public int versionCode;
    public String manifestMd5;
    public String versionName;
}
