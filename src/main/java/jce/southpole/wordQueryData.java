/*
 * Holds the game list returned for a word query as optional tag 0, typed as a list of GameInfo;
 * writeTo omits the tag while the list is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class wordQueryData extends JceStruct {

    public ArrayList<GameInfo> vctGameInfo = null;

    public wordQueryData() {
    }

    public wordQueryData(ArrayList<GameInfo> vctGameInfo) {
        this.vctGameInfo = vctGameInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != vctGameInfo) {
            _os.write(vctGameInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.vctGameInfo = (ArrayList<GameInfo>)_is.read(cache_vctGameInfo, 0, false);
    }

    static ArrayList<GameInfo> cache_vctGameInfo;

    static {
        // The one-element list gives the reader a GameInfo to model each decoded entry on.
        cache_vctGameInfo = new ArrayList<>();
        GameInfo tmp_0 = new GameInfo();
        cache_vctGameInfo.add(tmp_0);
    }

}
