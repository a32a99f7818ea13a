/*
 * Bundles a GpassLevelTab (tag 0) with a list of XyGameInfo records (tag 1) as a JCE struct; both
 * are optional on read and skipped on write when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassCardGameList extends JceStruct {
    static GpassLevelTab cache_tab;
    public GpassLevelTab tab = null;
    static ArrayList<XyGameInfo> cache_games;
    public ArrayList<XyGameInfo> games = null;
    
    public GPassCardGameList() {
        
    }
    
    public GPassCardGameList(GpassLevelTab tab, ArrayList<XyGameInfo> games) {
        this.tab = tab;
        this.games = games;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tab != null) {
            _os.write(tab, 0);
        }
        if (games != null) {
            _os.write(games, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        tab = (GpassLevelTab) _is.read(cache_tab, 0, false);
        games = (ArrayList<XyGameInfo>) _is.read(cache_games, 1, false);
    }
    
    static {
        // These static templates are shared by every instance and only give the decoder the struct
        // and element types for tags 0 and 1.
        cache_tab = new GpassLevelTab();
        cache_games = new ArrayList<XyGameInfo>();
        XyGameInfo info = new XyGameInfo();
        cache_games.add(info);
    }
}
