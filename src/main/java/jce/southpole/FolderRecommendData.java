/*
 * Wraps a list of FolderRecommandApp records as one JCE struct under tag 0; writeTo omits the list
 * when it is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FolderRecommendData extends JceStruct {
    static ArrayList<FolderRecommandApp> cache_recommendAppList;
    public ArrayList<FolderRecommandApp> recommendAppList = null;
    
    public FolderRecommendData() {
        
    }
    
    public FolderRecommendData(ArrayList<FolderRecommandApp> recommendAppList) {
        this.recommendAppList = recommendAppList;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (recommendAppList != null) {
            _os.write(recommendAppList, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so an input without it does not raise an error.
        recommendAppList = (ArrayList<FolderRecommandApp>) _is.read(cache_recommendAppList, 0, false);
    }
    
    static {
        // A single default-built app serves as the element template the decoder needs for the
        // list.
        cache_recommendAppList = new ArrayList<FolderRecommandApp>();
        FolderRecommandApp app = new FolderRecommandApp();
        cache_recommendAppList.add(app);
    }
}
