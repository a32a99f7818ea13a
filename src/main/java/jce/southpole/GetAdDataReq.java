/*
 * Request listing ad position ids as an optional integer list at JCE tag 0, which is left out of
 * the output when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAdDataReq extends JceStruct {
    public ArrayList<Integer> adPosIds = null;

    public GetAdDataReq() {
    }

    public GetAdDataReq(ArrayList<Integer> adPosIds) {
        this.adPosIds = adPosIds;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.adPosIds != null) {
            _os.write(this.adPosIds, 0);
        }
    }

    static ArrayList<Integer> cache_adPosIds = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.adPosIds = (ArrayList) _is.read(cache_adPosIds, 0, false);
    }

    static {
        // The single zero element gives the reader an Integer element prototype for tag 0.
        cache_adPosIds.add(0);
    }
}
