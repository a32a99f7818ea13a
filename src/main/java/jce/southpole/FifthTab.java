/*
 * Pairs an integer type (tag 0) with a map from integer keys to ViewEntry structs (tag 1) for JCE
 * serialization; a null map is not written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FifthTab extends JceStruct {
    public int type = 0;
    static Map<Integer, ViewEntry> cache_tabs;
    public Map<Integer, ViewEntry> tabs = null;
    
    public FifthTab() {
        
    }
    
    public FifthTab(int type, Map<Integer, ViewEntry> tabs) {
        this.type = type;
        this.tabs = tabs;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        if (tabs != null) {
            _os.write(tabs, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional.
        type = _is.read(type, 0, false);
        tabs = (Map<Integer, ViewEntry>) _is.read(cache_tabs, 1, false);
    }
    
    static {
        // The map holds one sample entry so the decoder knows to read Integer keys and ViewEntry
        // values.
        cache_tabs = new HashMap<Integer, ViewEntry>();
        ViewEntry entry = new ViewEntry();
        cache_tabs.put(0, entry);
    }
}
