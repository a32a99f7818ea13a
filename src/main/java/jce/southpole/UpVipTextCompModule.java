/*
 * Holds the three column headings as strings under tags 0 to 2 and the compared rows as a list
 * under tag 3. readFrom builds the rows from the one-element static template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Privileges compared between two levels: the column names and the rows.
 */
public final class UpVipTextCompModule extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<UpVipTextCompPrivilege> cache_list = new ArrayList<UpVipTextCompPrivilege>();
    public String name = "";
    public String compareName = "";
    public String privilegeName = "";
    /**
     * Starts null, unlike the strings, so a module built without rows writes no tag 3 at all.
     */
    public ArrayList<UpVipTextCompPrivilege> list = null;

    static {
        // The element type for the list read comes from this sample row, so the template needs it.
        cache_list.add(new UpVipTextCompPrivilege());
    }

    public UpVipTextCompModule() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.compareName != null) {
            _os.write(this.compareName, 1);
        }
        if (this.privilegeName != null) {
            _os.write(this.privilegeName, 2);
        }
        if (this.list != null) {
            _os.write(this.list, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow tag order 0 to 3, as writeTo writes them.
        this.name = _is.readString(0, false);
        this.compareName = _is.readString(1, false);
        this.privilegeName = _is.readString(2, false);
        this.list = (ArrayList<UpVipTextCompPrivilege>) _is.read(cache_list, 3, false);
    }
}
