/*
 * Describes a card with three strings, a flat list of XyGameInfo records and a list of
 * GPassCardGameList groups, under JCE tags 0 to 4. Each GPassCardGameList in turn holds a level
 * tab and its own games, so levelGames nests lists two deep.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameListCard extends JceStruct {
    public String name = "";
    public String subText = "";
    public String url = "";
    static ArrayList<XyGameInfo> cache_gameItems;
    public ArrayList<XyGameInfo> gameItems = null;
    static ArrayList<GPassCardGameList> cache_levelGames;
    public ArrayList<GPassCardGameList> levelGames = null;
    
    public GPassGameListCard() {
        
    }
    
    public GPassGameListCard(String name, String subText, String url, ArrayList<XyGameInfo> gameItems, ArrayList<GPassCardGameList> levelGames) {
        this.name = name;
        this.subText = subText;
        this.url = url;
        this.gameItems = gameItems;
        this.levelGames = levelGames;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each member is written only when non-null, and the tag order here must match the reads
        // in readFrom.
        if (name != null) {
            _os.write(name, 0);
        }
        if (subText != null) {
            _os.write(subText, 1);
        }
        if (url != null) {
            _os.write(url, 2);
        }
        if (gameItems != null) {
            _os.write(gameItems, 3);
        }
        if (levelGames != null) {
            _os.write(levelGames, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads are all optional, so a card missing any tag still decodes.
        name = _is.readString(0, false);
        subText = _is.readString(1, false);
        url = _is.readString(2, false);
        gameItems = (ArrayList<XyGameInfo>) _is.read(cache_gameItems, 3, false);
        levelGames = (ArrayList<GPassCardGameList>) _is.read(cache_levelGames, 4, false);
    }
    
    static {
        // Both template lists carry one default element so the decoder knows the element struct
        // for tags 3 and 4.
        cache_gameItems = new ArrayList<XyGameInfo>();
        XyGameInfo info = new XyGameInfo();
        cache_gameItems.add(info);
        cache_levelGames = new ArrayList<GPassCardGameList>();
        GPassCardGameList list = new GPassCardGameList();
        cache_levelGames.add(list);
    }
}
