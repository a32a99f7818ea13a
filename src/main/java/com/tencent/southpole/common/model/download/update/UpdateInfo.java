/*
 * A Room entity whose public fields each become a column of the history table. Only isExtended
 * stays out of storage, so it resets to false each time a row is read back.
 */
package com.tencent.southpole.common.model.download.update;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of the update history: an app updated through the store, when, and to which version.
 * state 0 means the row is new to the user, 1 that it has been handled.
 */
@Entity(tableName = "history")
public class UpdateInfo {
    /**
     * While id is 0, Room treats it as unset on insert and assigns a new key. Any other value is
     * written as that key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String pkgName;
    public long time;
    public int versionCode;
    public String versionName;
    public String newFeature;
    public int state;
    public String iconUrl;

    /**
     * Whether the history list shows the full update text; view state only, not stored.
     */
    @Ignore
    public boolean isExtended;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setState(int state) {
        this.state = state;
    }
}
