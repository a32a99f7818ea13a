/*
 * Wraps a list of Integer values, written at tag 0 when it is non-null and read back as optional
 * from the same tag.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EngineData extends JceStruct {
    /**
     * Prototype list whose single element, added in the static block, shows the decoder the
     * element type. It is shared by every instance and is never written.
     */
    static ArrayList<Integer> cache_engineList = new ArrayList();
    public ArrayList<Integer> engineList = null;

    public EngineData() {
        this.engineList = null;
    }

    public EngineData(ArrayList<Integer> engineList) {
        this.engineList = null;
        this.engineList = engineList;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.engineList) {
            _os.write(this.engineList, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.engineList = (ArrayList)_is.read(cache_engineList, 0, false);
    }

    static {
        Integer engine = 0;
        cache_engineList.add(engine);
    }
}
