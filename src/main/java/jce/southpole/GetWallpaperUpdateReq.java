/*
 * Request message holding a list of WallpaperForUpdate entries at JCE tag 0. writeTo emits the
 * list only when it is non-null. readFrom decodes the list as optional, using the static cache
 * list as the template for which element type to build.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 获取壁纸更新数据协议
public final class GetWallpaperUpdateReq extends JceStruct {

    /**
     * Shared by every instance and never written to the stream; the static block below puts one
     * default WallpaperForUpdate in it so the decoder can create list elements.
     */
    static ArrayList<WallpaperForUpdate> cache_wallpaperForUpdateList
            = new ArrayList<WallpaperForUpdate>();

    public ArrayList<WallpaperForUpdate> wallpaperForUpdateList = null;

    public GetWallpaperUpdateReq() {
    }

    public GetWallpaperUpdateReq(ArrayList<WallpaperForUpdate> wallpaperForUpdateList) {
        this.wallpaperForUpdateList = wallpaperForUpdateList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.wallpaperForUpdateList) {

            jceOutputStream.write(this.wallpaperForUpdateList, 0);
        }


    }

    public void readFrom(JceInputStream jceInputStream) {

        // The cast is unchecked; the element type comes from the prototype in
        // cache_wallpaperForUpdateList.
        this.wallpaperForUpdateList
                = (ArrayList<WallpaperForUpdate>) jceInputStream.read(
                cache_wallpaperForUpdateList, 0, false);


    }

    static {

        // The template element must be added before any readFrom call, which static initialization
        // guarantees.
        WallpaperForUpdate wallpaperForUpdate = new WallpaperForUpdate();
        cache_wallpaperForUpdateList.add(wallpaperForUpdate);

    }
}
