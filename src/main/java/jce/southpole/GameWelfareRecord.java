/*
 * Pairs a game with its welfare records and a total count, encoded as JCE tags 0 to 2. The game at
 * tag 0 is written without a null check and read as required, so decoding fails when it is absent.
 * The record list and the count are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameWelfareRecord extends JceStruct {
    public GameInfo game = null;
    public ArrayList<WelfareRecord> recordList = null;
    public int totalCount = 0;

    public GameWelfareRecord() {
    }

    public GameWelfareRecord(GameInfo game, ArrayList<WelfareRecord> recordList, int totalCount) {
        this.game = game;
        this.recordList = recordList;
        this.totalCount = totalCount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.game, 0);
        if (this.recordList != null) {
            _os.write(this.recordList, 1);
        }
        _os.write(this.totalCount, 2);
    }

    static GameInfo cache_game = new GameInfo();
    /**
     * Seeded with one WelfareRecord in the static block so the reader knows the element type of
     * the tag 1 list.
     */
    static ArrayList<WelfareRecord> cache_recordList = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.game = (GameInfo) _is.read(cache_game, 0, true);
        this.recordList = (ArrayList) _is.read(cache_recordList, 1, false);
        this.totalCount = _is.read(this.totalCount, 2, false);
    }

    static {
        cache_recordList.add(new WelfareRecord());
    }
}
