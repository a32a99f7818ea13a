/*
 * Describes an app to check against a source package: the source package name, package name,
 * version name and code, an MD5 string and a signature MD5, under JCE tags 0 to 5. Each string is
 * skipped on write when null, and versionCode is always written. On read all six tags are
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppSrcReq extends JceStruct {

    /**
     * 渠道包名
     */
    public String srcPkgName = "";

    /**
     * 包名
     */
    public String pkgName = "";

    /**
     * 版本名 
     */
    public String versionName = "";

    /**
     * 版本code
     */
    public long versionCode = 0;

    /**
     * MD5
     */
    public String md5 = "";

    /**
     * 渠道包签名
     */
    public String signatureMd5 = "";

    public CheckAppSrcReq() {
    }

    public CheckAppSrcReq(String srcPkgName, String pkgName, String versionName, long versionCode, String md5, String signatureMd5) {
        this.srcPkgName = srcPkgName;
        this.pkgName = pkgName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.md5 = md5;
        this.signatureMd5 = signatureMd5;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != srcPkgName) {
            _os.write(srcPkgName, 0);
        }
        if (null != pkgName) {
            _os.write(pkgName, 1);
        }
        if (null != versionName) {
            _os.write(versionName, 2);
        }
        // versionCode is a long and is written unconditionally, so tag 3 is present in every
        // stream this writer produces.
        _os.write(versionCode, 3);
        if (null != md5) {
            _os.write(md5, 4);
        }
        if (null != signatureMd5) {
            _os.write(signatureMd5, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        srcPkgName = _is.readString(0, false);

        pkgName = _is.readString(1, false);

        versionName = _is.readString(2, false);

        // The long field passed in selects the long overload and stays unchanged if tag 3 is
        // absent.
        versionCode = _is.read(versionCode, 3, false);

        md5 = _is.readString(4, false);

        signatureMd5 = _is.readString(5, false);
    }

}
