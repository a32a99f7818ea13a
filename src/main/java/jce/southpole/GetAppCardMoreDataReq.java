/*
 * Request message carrying two string lists, several int settings, an opaque byte array and a page
 * size under JCE tags 0 to 9. writeTo emits the tags in ascending order and always writes the
 * ints, but skips the two lists and the byte array when they are null. readFrom decodes every tag
 * as optional. It passes each int's current value as its default and uses the static caches as
 * type prototypes for the lists and the byte array.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppCardMoreDataReq extends JceStruct {
    public ArrayList<String> condition = null;
    public ArrayList<String> rowConf = null;
    public int resourceId = 0;
    public int dataSrc = 0;
    /**
     * Raw bytes written as tag 4 only when non-null.
     */
    public byte[] contextData = null;
    public int pageSize = 0;
    public int itemId = 0;
    public int configType = 0;
    public int appSelectStrategy = 0;
    public int sortRule = 0;

    public GetAppCardMoreDataReq() {
    }

    public GetAppCardMoreDataReq(ArrayList<String> condition, ArrayList<String> rowConf, int resourceId, int dataSrc, byte[] contextData, int pageSize, int itemId, int configType, int appSelectStrategy, int sortRule) {
        this.condition = condition;
        this.rowConf = rowConf;
        this.resourceId = resourceId;
        this.dataSrc = dataSrc;
        this.contextData = contextData;
        this.pageSize = pageSize;
        this.itemId = itemId;
        this.configType = configType;
        this.appSelectStrategy = appSelectStrategy;
        this.sortRule = sortRule;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.condition != null) {
            _os.write(this.condition, 0);
        }
        if (this.rowConf != null) {
            _os.write(this.rowConf, 1);
        }
        _os.write(this.resourceId, 2);
        _os.write(this.dataSrc, 3);
        if (this.contextData != null) {
            _os.write(this.contextData, 4);
        }
        _os.write(this.pageSize, 5);
        _os.write(this.itemId, 6);
        _os.write(this.configType, 7);
        _os.write(this.appSelectStrategy, 8);
        _os.write(this.sortRule, 9);
    }

    /**
     * The three caches, each seeded in the static block with one empty string or one zero byte,
     * tell the reader the element type for tags 0, 1 and 4.
     */
    static ArrayList<String> cache_condition = new ArrayList<>();
    static ArrayList<String> cache_rowConf = new ArrayList<>();
    static byte[] cache_contextData = new byte[1];

    /**
     * Tags here must match writeTo one for one; renumbering either side would make already encoded
     * data decode into the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.condition = (ArrayList) _is.read(cache_condition, 0, false);
        this.rowConf = (ArrayList) _is.read(cache_rowConf, 1, false);
        this.resourceId = _is.read(this.resourceId, 2, false);
        this.dataSrc = _is.read(this.dataSrc, 3, false);
        this.contextData = _is.read(cache_contextData, 4, false);
        this.pageSize = _is.read(this.pageSize, 5, false);
        this.itemId = _is.read(this.itemId, 6, false);
        this.configType = _is.read(this.configType, 7, false);
        this.appSelectStrategy = _is.read(this.appSelectStrategy, 8, false);
        this.sortRule = _is.read(this.sortRule, 9, false);
    }

    static {
        cache_condition.add("");
        cache_rowConf.add("");
        cache_contextData[0] = 0;
    }
}
