/*
 * Reply to the wallpaper update request: a result code, an error message and a
 * WallpaperAllUpdateData payload at tags 0, 1 and 2. ret is written every time, while the message
 * and the payload are skipped when null. On reading, all three tags are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//获取壁纸更新数据应答
public final class GetWallpaperUpdateResp extends JceStruct {

    /**
     * Prototype passed to readFrom so the stream knows which struct type to decode at tag 2; one
     * instance is shared by all responses.
     */
    static WallpaperAllUpdateData cache_data = new WallpaperAllUpdateData();

    public int ret = 0;

    public String errorMsg = "";

    public WallpaperAllUpdateData data = null;

    public GetWallpaperUpdateResp() {
    }

    public GetWallpaperUpdateResp(int ret, String errorMsg, WallpaperAllUpdateData data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);

        if (null != this.errorMsg) {
            jceOutputStream.write(this.errorMsg, 1);

        }

        if (null != this.data) {
            jceOutputStream.write(this.data, 2);

        }

    }

    public void readFrom(JceInputStream jceInputStream) {

        // this.ret is passed as the default, so an absent tag 0 leaves ret unchanged, for example
        // 0 on a fresh instance.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.data = (WallpaperAllUpdateData) jceInputStream.read(cache_data, 2, false);


    }
}
