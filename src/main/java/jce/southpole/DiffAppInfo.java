/*
 * Struct carrying an algorithm name and version, a package and app name, and three groups of
 * fields named old, new and diff, each with its own verify type, verify code and file size. The
 * new and diff groups also have a URL. writeTo emits the fields in declaration order and readFrom
 * reads them back in the same order. Neither method uses tag 6, so oldVerifyCode sits at tag 7 and
 * every later field's tag is one higher than its position.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DiffAppInfo extends JceStruct {
    public String algo;
    public int algoVersion;
    public String pkgName;
    public String appName;
    /**
     * The old group spans tags 4, 5, 7 and 8, and the new group spans tags 9 to 13, with apkUrl
     * placed between newVerifyCode and newFileSize.
     */
    public int oldVersionCode;
    public int oldVerifyType;
    public String oldVerifyCode;
    public long oldFileSize;
    public int newVersionCode;
    public int newVerifyType;
    public String newVerifyCode;
    public String apkUrl;
    public long newFileSize;
    /**
     * The diff group holds diffFileSize at tag 14, diffApkUrl at 15, diffVerifyType at 16 and
     * diffVerifyCode at 17.
     */
    public long diffFileSize;
    public String diffApkUrl;
    public int diffVerifyType;
    public String diffVerifyCode;

    /**
     * Strings default to empty and numbers to zero, so a fresh instance writes all seventeen
     * fields.
     */
    public DiffAppInfo() {
        this.algo = "";
        this.algoVersion = 0;
        this.pkgName = "";
        this.appName = "";
        this.oldVersionCode = 0;
        this.oldVerifyType = 0;
        this.oldVerifyCode = "";
        this.oldFileSize = 0L;
        this.newVersionCode = 0;
        this.newVerifyType = 0;
        this.newVerifyCode = "";
        this.apkUrl = "";
        this.newFileSize = 0L;
        this.diffFileSize = 0L;
        this.diffApkUrl = "";
        this.diffVerifyType = 0;
        this.diffVerifyCode = "";
    }

    /**
     * Each default is replaced by its argument, so a null string argument drops its tag on write.
     */
    public DiffAppInfo(String algo, int algoVersion, String pkgName, String appName, int oldVersionCode, int oldVerifyType, String oldVerifyCode, long oldFileSize, int newVersionCode, int newVerifyType, String newVerifyCode, String apkUrl, long newFileSize, long diffFileSize, String diffApkUrl, int diffVerifyType, String diffVerifyCode) {
        this.algo = "";
        this.algoVersion = 0;
        this.pkgName = "";
        this.appName = "";
        this.oldVersionCode = 0;
        this.oldVerifyType = 0;
        this.oldVerifyCode = "";
        this.oldFileSize = 0L;
        this.newVersionCode = 0;
        this.newVerifyType = 0;
        this.newVerifyCode = "";
        this.apkUrl = "";
        this.newFileSize = 0L;
        this.diffFileSize = 0L;
        this.diffApkUrl = "";
        this.diffVerifyType = 0;
        this.diffVerifyCode = "";
        this.algo = algo;
        this.algoVersion = algoVersion;
        this.pkgName = pkgName;
        this.appName = appName;
        this.oldVersionCode = oldVersionCode;
        this.oldVerifyType = oldVerifyType;
        this.oldVerifyCode = oldVerifyCode;
        this.oldFileSize = oldFileSize;
        this.newVersionCode = newVersionCode;
        this.newVerifyType = newVerifyType;
        this.newVerifyCode = newVerifyCode;
        this.apkUrl = apkUrl;
        this.newFileSize = newFileSize;
        this.diffFileSize = diffFileSize;
        this.diffApkUrl = diffApkUrl;
        this.diffVerifyType = diffVerifyType;
        this.diffVerifyCode = diffVerifyCode;
    }

    /**
     * The nine int and long fields are written unconditionally; only the eight strings are guarded
     * against null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.algo) {
            _os.write(this.algo, 0);
        }

        _os.write(this.algoVersion, 1);
        if (null != this.pkgName) {
            _os.write(this.pkgName, 2);
        }

        if (null != this.appName) {
            _os.write(this.appName, 3);
        }

        _os.write(this.oldVersionCode, 4);
        _os.write(this.oldVerifyType, 5);
        // The jump from tag 5 to tag 7 here is mirrored in readFrom. Renumbering either side alone
        // would put this layout out of step with the other side and with peers.
        if (null != this.oldVerifyCode) {
            _os.write(this.oldVerifyCode, 7);
        }

        _os.write(this.oldFileSize, 8);
        _os.write(this.newVersionCode, 9);
        _os.write(this.newVerifyType, 10);
        if (null != this.newVerifyCode) {
            _os.write(this.newVerifyCode, 11);
        }

        if (null != this.apkUrl) {
            _os.write(this.apkUrl, 12);
        }

        _os.write(this.newFileSize, 13);
        _os.write(this.diffFileSize, 14);
        if (null != this.diffApkUrl) {
            _os.write(this.diffApkUrl, 15);
        }

        _os.write(this.diffVerifyType, 16);
        if (null != this.diffVerifyCode) {
            _os.write(this.diffVerifyCode, 17);
        }

    }

    /**
     * Numeric fields pass their current values as fallbacks, so on a reused instance a missing tag
     * keeps the earlier value. For example, a stream without tag 14 leaves diffFileSize as it was
     * set before.
     */
    public void readFrom(JceInputStream _is) {
        this.algo = _is.readString(0, false);
        this.algoVersion = _is.read(this.algoVersion, 1, false);
        this.pkgName = _is.readString(2, false);
        this.appName = _is.readString(3, false);
        this.oldVersionCode = _is.read(this.oldVersionCode, 4, false);
        this.oldVerifyType = _is.read(this.oldVerifyType, 5, false);
        // Tag 7 matches the tag writeTo uses for oldVerifyCode.
        this.oldVerifyCode = _is.readString(7, false);
        this.oldFileSize = _is.read(this.oldFileSize, 8, false);
        this.newVersionCode = _is.read(this.newVersionCode, 9, false);
        this.newVerifyType = _is.read(this.newVerifyType, 10, false);
        this.newVerifyCode = _is.readString(11, false);
        this.apkUrl = _is.readString(12, false);
        this.newFileSize = _is.read(this.newFileSize, 13, false);
        this.diffFileSize = _is.read(this.diffFileSize, 14, false);
        this.diffApkUrl = _is.readString(15, false);
        this.diffVerifyType = _is.read(this.diffVerifyType, 16, false);
        this.diffVerifyCode = _is.readString(17, false);
    }
}
