/*
 * Wraps a list of GameWelfareRecord objects as optional JCE tag 0. writeTo skips a null list, and
 * readFrom decodes the tag using the seeded prototype.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameWelfareRecordData extends JceStruct {
    public ArrayList<GameWelfareRecord> vecData = null;

    public GameWelfareRecordData() {
    }

    public GameWelfareRecordData(ArrayList<GameWelfareRecord> vecData) {
        this.vecData = vecData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vecData != null) {
            _os.write(this.vecData, 0);
        }
    }

    /**
     * Its single GameWelfareRecord element, added in the static block, serves as the element
     * template when reading tag 0.
     */
    static ArrayList<GameWelfareRecord> cache_vecData = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.vecData = (ArrayList) _is.read(cache_vecData, 0, false);
    }

    static {
        cache_vecData.add(new GameWelfareRecord());
    }
}
