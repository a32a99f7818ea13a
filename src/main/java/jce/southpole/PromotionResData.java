/*
 * Carries one promotion resource (ids, type, title, several URLs, a start and end time, position,
 * countdown, app details and install, download and booking settings) mapped to JCE tags 0 to 22.
 * Every tag is optional on read, so a partial stream still decodes. Strings are written only when
 * non-null, while every numeric field is always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PromotionResData extends JceStruct {
    public String appName = "";
    public int betaSubStatus = 0;
    public int bookConfig = 0;
    public String content = "";
    public int countdown = 0;
    public long endTime = 0;
    public String editorIntro = "";
    public int installConfig = 0;
    public String funcUrl = "";
    public String iconUrl = "";
    public String jumpUrl = "";
    public int downloadConfig = 0;
    public long resId = 0;
    public String pkgName = "";
    public int pos = 0;
    public String resName = "";
    /**
     * resNum starts at 1 rather than 0, so a fresh object decoded from a stream without tag 20
     * reports 1.
     */
    public int resNum = 1;
    public int resType = 0;
    public long startTime = 0;
    public String title = "";
    public String url = "";
    public String url1 = "";
    public String url2 = "";

    public PromotionResData() {
    }

    /**
     * Parameters follow tag order, which differs from the field declaration order: resId is tag 0
     * and comes first, while appName is tag 11 and comes twelfth.
     */
    public PromotionResData(long resId, int resType, String title, String jumpUrl, String pkgName, String url, long startTime, long endTime, int pos, int countdown, String funcUrl, String appName, int betaSubStatus, String iconUrl, String editorIntro, String resName, int installConfig, int downloadConfig, String content, int bookConfig, int resNum, String url1, String url2) {
        this.resId = resId;
        this.resType = resType;
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.pkgName = pkgName;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pos = pos;
        this.countdown = countdown;
        this.funcUrl = funcUrl;
        this.appName = appName;
        this.betaSubStatus = betaSubStatus;
        this.iconUrl = iconUrl;
        this.editorIntro = editorIntro;
        this.resName = resName;
        this.installConfig = installConfig;
        this.downloadConfig = downloadConfig;
        this.content = content;
        this.bookConfig = bookConfig;
        this.resNum = resNum;
        this.url1 = url1;
        this.url2 = url2;
    }

    public void writeTo(JceOutputStream _os) {
        // Writes run in ascending tag order from 0 to 22, the same sequence readFrom uses; adding
        // a field means picking an unused tag, because renumbering makes data encoded before the
        // change decode into the wrong fields.
        _os.write(this.resId, 0);
        _os.write(this.resType, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 3);
        }
        if (this.pkgName != null) {
            _os.write(this.pkgName, 4);
        }
        if (this.url != null) {
            _os.write(this.url, 5);
        }
        _os.write(this.startTime, 6);
        _os.write(this.endTime, 7);
        _os.write(this.pos, 8);
        _os.write(this.countdown, 9);
        if (this.funcUrl != null) {
            _os.write(this.funcUrl, 10);
        }
        if (this.appName != null) {
            _os.write(this.appName, 11);
        }
        _os.write(this.betaSubStatus, 12);
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 13);
        }
        if (this.editorIntro != null) {
            _os.write(this.editorIntro, 14);
        }
        if (this.resName != null) {
            _os.write(this.resName, 15);
        }
        _os.write(this.installConfig, 16);
        _os.write(this.downloadConfig, 17);
        if (this.content != null) {
            _os.write(this.content, 18);
        }
        _os.write(this.bookConfig, 19);
        _os.write(this.resNum, 20);
        if (this.url1 != null) {
            _os.write(this.url1, 21);
        }
        if (this.url2 != null) {
            _os.write(this.url2, 22);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes isRequire false; numeric reads pass the current field as the fallback,
        // so a missing tag 20 leaves resNum at 1 on a fresh object, while the string reads take no
        // fallback argument.
        this.resId = _is.read(this.resId, 0, false);
        this.resType = _is.read(this.resType, 1, false);
        this.title = _is.readString(2, false);
        this.jumpUrl = _is.readString(3, false);
        this.pkgName = _is.readString(4, false);
        this.url = _is.readString(5, false);
        this.startTime = _is.read(this.startTime, 6, false);
        this.endTime = _is.read(this.endTime, 7, false);
        this.pos = _is.read(this.pos, 8, false);
        this.countdown = _is.read(this.countdown, 9, false);
        this.funcUrl = _is.readString(10, false);
        this.appName = _is.readString(11, false);
        this.betaSubStatus = _is.read(this.betaSubStatus, 12, false);
        this.iconUrl = _is.readString(13, false);
        this.editorIntro = _is.readString(14, false);
        this.resName = _is.readString(15, false);
        this.installConfig = _is.read(this.installConfig, 16, false);
        this.downloadConfig = _is.read(this.downloadConfig, 17, false);
        this.content = _is.readString(18, false);
        this.bookConfig = _is.read(this.bookConfig, 19, false);
        this.resNum = _is.read(this.resNum, 20, false);
        // Tags 21 and 22 are the highest in use; any new field needs a tag not already taken, such
        // as 23, to stay distinct.
        this.url1 = _is.readString(21, false);
        this.url2 = _is.readString(22, false);
    }
}
