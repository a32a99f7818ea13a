/*
 * Carries two optional lists, WallpaperCategoryUpdateData entries at tag 0 and Integer ids at tag
 * 1, decoded by readFrom and encoded by writeTo. The static one-element sample lists are passed to
 * read so the JCE library can learn each list's element type. They are built once in the static
 * block and shared by every instance.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package jce.southpole:
//            WallpaperCategoryUpdateData

public final class WallpaperAllUpdateData extends JceStruct
{

    public WallpaperAllUpdateData()
    {
        updateDataList = null;
        delIdList = null;
    }

    public WallpaperAllUpdateData(ArrayList<WallpaperCategoryUpdateData> updateDataList, ArrayList<Integer> delIdList)
    {
        this.updateDataList = null;
        this.delIdList = null;
        this.updateDataList = updateDataList;
        this.delIdList = delIdList;
    }

    public void readFrom(JceInputStream inputStream)
    {
        updateDataList = (ArrayList)inputStream.read(cache_updateDataList, 0, false);
        delIdList = (ArrayList)inputStream.read(cache_delIdList, 1, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // A null list is skipped, leaving its tag absent on the wire, which the optional read on
        // the other side accepts.
        if(updateDataList != null)
            outputStream.write(updateDataList, 0);
        if(delIdList != null)
            outputStream.write(delIdList, 1);
    }

    static ArrayList<Integer> cache_delIdList;
    static ArrayList<WallpaperCategoryUpdateData> cache_updateDataList = new ArrayList<>();
    public ArrayList<Integer> delIdList;
    public ArrayList<WallpaperCategoryUpdateData> updateDataList;

    /**
     * Each sample holds one default element; read uses it to learn the list's element type, and
     * its values are not used.
     */
    static 
    {
        WallpaperCategoryUpdateData sampleData = new WallpaperCategoryUpdateData();
        cache_updateDataList.add(sampleData);
        cache_delIdList = new ArrayList<>();
        Integer sampleId = Integer.valueOf(0);
        cache_delIdList.add(sampleId);
    }
}
