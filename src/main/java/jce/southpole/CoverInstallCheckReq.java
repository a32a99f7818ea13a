/*
 * Request struct carrying three groups of app fields (install, local and src) and converting them
 * to and from the tag-numbered Jce wire format. Callers fill the public fields, and writeTo then
 * emits them under tags 0 to 11 in declaration order. readFrom reads the same tags back in the
 * same order, so both methods, and any peer using this layout, must agree on every tag number.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CoverInstallCheckReq extends JceStruct {
    /**
     * The install fields and the local fields share one shape (package name, app name, channel id,
     * version code, signature MD5), at tags 0–4 and tags 5–9.
     */
    public String installPkgName;
    public String installAppName;
    public String installAppChannelId;
    public long installAppVersionCode;
    public String installAppSignatureMd5;
    public String localPkgName;
    public String localAppName;
    public String localAppChannelId;
    public long localAppVersionCode;
    public String localAppSignatureMd5;
    /**
     * The src fields take tags 10 and 11 and have no version code or signature.
     */
    public String srcPkgName;
    public String srcAppName;

    /**
     * Strings start empty and version codes start at zero, so a fresh instance writes all twelve
     * tags.
     */
    public CoverInstallCheckReq() {
        this.installPkgName = "";
        this.installAppName = "";
        this.installAppChannelId = "";
        this.installAppVersionCode = 0L;
        this.installAppSignatureMd5 = "";
        this.localPkgName = "";
        this.localAppName = "";
        this.localAppChannelId = "";
        this.localAppVersionCode = 0L;
        this.localAppSignatureMd5 = "";
        this.srcPkgName = "";
        this.srcAppName = "";
    }

    /**
     * The defaults are set and then replaced at once by the arguments, so a null argument stays
     * null and writeTo leaves its tag out.
     */
    public CoverInstallCheckReq(String installPkgName, String installAppName, String installAppChannelId, long installAppVersionCode, String installAppSignatureMd5, String localPkgName, String localAppName, String localAppChannelId, long localAppVersionCode, String localAppSignatureMd5, String srcPkgName, String srcAppName) {
        this.installPkgName = "";
        this.installAppName = "";
        this.installAppChannelId = "";
        this.installAppVersionCode = 0L;
        this.installAppSignatureMd5 = "";
        this.localPkgName = "";
        this.localAppName = "";
        this.localAppChannelId = "";
        this.localAppVersionCode = 0L;
        this.localAppSignatureMd5 = "";
        this.srcPkgName = "";
        this.srcAppName = "";
        this.installPkgName = installPkgName;
        this.installAppName = installAppName;
        this.installAppChannelId = installAppChannelId;
        this.installAppVersionCode = installAppVersionCode;
        this.installAppSignatureMd5 = installAppSignatureMd5;
        this.localPkgName = localPkgName;
        this.localAppName = localAppName;
        this.localAppChannelId = localAppChannelId;
        this.localAppVersionCode = localAppVersionCode;
        this.localAppSignatureMd5 = localAppSignatureMd5;
        this.srcPkgName = srcPkgName;
        this.srcAppName = srcAppName;
    }

    /**
     * Null strings are skipped, but the two long version codes at tags 3 and 8 are always written
     * because primitives cannot be null. A receiver therefore cannot tell a zero version code from
     * one that was never set.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.installPkgName) {
            _os.write(this.installPkgName, 0);
        }

        if (null != this.installAppName) {
            _os.write(this.installAppName, 1);
        }

        if (null != this.installAppChannelId) {
            _os.write(this.installAppChannelId, 2);
        }

        _os.write(this.installAppVersionCode, 3);
        if (null != this.installAppSignatureMd5) {
            _os.write(this.installAppSignatureMd5, 4);
        }

        if (null != this.localPkgName) {
            _os.write(this.localPkgName, 5);
        }

        if (null != this.localAppName) {
            _os.write(this.localAppName, 6);
        }

        if (null != this.localAppChannelId) {
            _os.write(this.localAppChannelId, 7);
        }

        _os.write(this.localAppVersionCode, 8);
        if (null != this.localAppSignatureMd5) {
            _os.write(this.localAppSignatureMd5, 9);
        }

        if (null != this.srcPkgName) {
            _os.write(this.srcPkgName, 10);
        }

        if (null != this.srcAppName) {
            _os.write(this.srcAppName, 11);
        }

    }

    /**
     * Every tag is read as optional. Each version code passes its current value as the fallback,
     * so a missing tag 3 or 8 leaves that field unchanged, while each string field takes whatever
     * readString returns for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.installPkgName = _is.readString(0, false);
        this.installAppName = _is.readString(1, false);
        this.installAppChannelId = _is.readString(2, false);
        this.installAppVersionCode = _is.read(this.installAppVersionCode, 3, false);
        this.installAppSignatureMd5 = _is.readString(4, false);
        this.localPkgName = _is.readString(5, false);
        this.localAppName = _is.readString(6, false);
        this.localAppChannelId = _is.readString(7, false);
        this.localAppVersionCode = _is.read(this.localAppVersionCode, 8, false);
        this.localAppSignatureMd5 = _is.readString(9, false);
        this.srcPkgName = _is.readString(10, false);
        this.srcAppName = _is.readString(11, false);
    }
}
