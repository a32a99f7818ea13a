/*
 * Wraps a list of CollData records as one JCE struct at tag 0. The list is optional in both
 * directions, and readFrom decodes it using a static prototype list.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CollDataList extends JceStruct {
    static ArrayList<CollData> cache_resList;
    public ArrayList<CollData> resList = null;

    public CollDataList() {
    }

    public CollDataList(ArrayList<CollData> resList) {
        this.resList = resList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.resList != null) {
            jceOutputStream.write(this.resList, 0);
        }
    }

    static {
        // The single default CollData only serves as a type template, so the decoder knows to
        // build CollData elements for tag 1's list.
        cache_resList = new ArrayList<>();
        cache_resList.add(new CollData());
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.resList = (ArrayList) jceInputStream.read(cache_resList, 0, false);
    }
}
