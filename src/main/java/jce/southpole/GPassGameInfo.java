/*
 * Serializes an integer id, a long timestamp and a nested GameInfo struct under JCE tags 0, 1 and
 * 2; only the nested struct can be left out.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPassGameInfo extends JceStruct {
    public int gid = 0;
    public long timestamp = 0L;
    static GameInfo cache_gameInfo;
    public GameInfo gameInfo = null;
    
    public GPassGameInfo() {
        
    }
    
    public GPassGameInfo(int gid, long timestamp, GameInfo gameInfo) {
        this.gid = gid;
        this.timestamp = timestamp;
        this.gameInfo = gameInfo;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gid, 0);
        _os.write(timestamp, 1);
        if (gameInfo != null) {
            _os.write(gameInfo, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field as its fallback, so absent tags leave gid
        // and timestamp unchanged.
        gid = _is.read(gid, 0, false);
        timestamp = _is.read(timestamp, 1, false);
        gameInfo = (GameInfo) _is.read(cache_gameInfo, 2, false);
    }
    
    static {
        cache_gameInfo = new GameInfo();
    }
}
