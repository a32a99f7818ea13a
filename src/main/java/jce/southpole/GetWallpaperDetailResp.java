/*
 * Holds a result code, an error message and a WallpaperDetail payload at JCE tags 0 to 2. writeTo
 * always emits ret and includes the other two only when non-null. readFrom accepts any of the
 * three being absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetWallpaperDetailResp extends JceStruct {
    /**
     * A static WallpaperDetail that acts only as the template telling the reader which struct to
     * build for tag 2.
     */
    static WallpaperDetail cache_data = new WallpaperDetail();
    public WallpaperDetail data;
    public String errorMsg;
    public int ret;

    public GetWallpaperDetailResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetWallpaperDetailResp(int ret, String errorMsg, WallpaperDetail data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // ret passes its own value as the fallback, so a reply missing tag 0 leaves it at 0 on a
        // new instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (WallpaperDetail) _is.read(cache_data, 2, false);
    }
}
