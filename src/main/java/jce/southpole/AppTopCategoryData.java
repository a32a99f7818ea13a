/*
 * Names a two-level category with an id and a name for each level, encoded as a JCE struct on tags
 * 0 to 3. Ids and names alternate in tag order, ids first. writeTo always writes both ids and
 * skips a null name, and readFrom accepts any tag missing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppTopCategoryData extends JceStruct {
    public int firstLevelCategoryId = 0;
    public String firstLevelCategoryName = "";
    public int secondLevelCategoryId = 0;
    public String secondLevelCategoryName = "";

    /**
     * The parameters follow tag order, so the constructor matches the layout writeTo produces.
     */
    public AppTopCategoryData(int firstLevelCategoryId, String firstLevelCategoryName, int secondLevelCategoryId, String secondLevelCategoryName) {
        this.firstLevelCategoryId = firstLevelCategoryId;
        this.firstLevelCategoryName = firstLevelCategoryName;
        this.secondLevelCategoryId = secondLevelCategoryId;
        this.secondLevelCategoryName = secondLevelCategoryName;
    }

    public AppTopCategoryData() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.firstLevelCategoryId, 0);
        if (this.firstLevelCategoryName != null) {
            os.write(this.firstLevelCategoryName, 1);
        }

        os.write(this.secondLevelCategoryId, 2);
        if (this.secondLevelCategoryName != null) {
            os.write(this.secondLevelCategoryName, 3);
        }

    }

    public void readFrom(JceInputStream is) {
        // A missing id tag leaves the current value, which is 0 on a fresh instance.
        this.firstLevelCategoryId = is.read(this.firstLevelCategoryId, 0, false);
        this.firstLevelCategoryName = is.readString(1, false);
        this.secondLevelCategoryId = is.read(this.secondLevelCategoryId, 2, false);
        this.secondLevelCategoryName = is.readString(3, false);
    }
}
