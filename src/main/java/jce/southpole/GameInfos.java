/*
 * Carries one page of GameInfo entries plus total and page-size counts, encoded by writeTo as JCE
 * tags 0 to 2 and decoded by readFrom in the same tag order. All three tags are optional on read,
 * and a missing count keeps its current value because that value is passed as the default.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameInfos extends JceStruct {
    public ArrayList<GameInfo> games = null;
    public int iTotalSize = 0;
    public int iPageSize = 0;

    public GameInfos() {
    }

    public GameInfos(ArrayList<GameInfo> games, int iTotalSize, int iPageSize) {
        this.games = games;
        this.iTotalSize = iTotalSize;
        this.iPageSize = iPageSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.games != null) {
            _os.write(this.games, 0);
        }
        _os.write(this.iTotalSize, 1);
        _os.write(this.iPageSize, 2);
    }

    /**
     * Holds one GameInfo, added in the static block, so the reader has an element prototype for
     * decoding the tag 0 list.
     */
    static ArrayList<GameInfo> cache_games = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.games = (ArrayList) _is.read(cache_games, 0, false);
        this.iTotalSize = _is.read(this.iTotalSize, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
    }

    static {
        cache_games.add(new GameInfo());
    }
}
