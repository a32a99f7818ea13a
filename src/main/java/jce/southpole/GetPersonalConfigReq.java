/*
 * Holds a list of integer type codes under JCE tag 0. writeTo emits it only when non-null, and
 * readFrom reads it as optional using a static template list.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPersonalConfigReq extends JceStruct {
    /**
     * Template list given one Integer 0 by the static block, so the reader decodes tag 0 as a list
     * of integers.
     */
    static ArrayList<Integer> cache_typeList = new ArrayList();
    public ArrayList<Integer> typeList = null;

    static {
        cache_typeList.add(Integer.valueOf(0));
    }

    public GetPersonalConfigReq() {
    }

    public GetPersonalConfigReq(ArrayList<Integer> typeList) {
        this.typeList = typeList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.typeList != null) {
            jceOutputStream.write(this.typeList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.typeList = (ArrayList) jceInputStream.read(cache_typeList, 0, false);
    }
}
