/*
 * Declares storage for update records: writes, a lookup by package, and two history reads, one
 * observable as LiveData and one filtered by a type mask.
 */
package com.tencent.southpole.common.model.download.update;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface UpdateInfoDao {

    void insert(UpdateInfo... updatedApp);

    void update(UpdateInfo updatedApp);

    void delete(UpdateInfo updatedApp);

    LiveData<List<UpdateInfo>> getHistory();

    UpdateInfo getUpdateInfo(String pkgName);

    List<UpdateInfo> getHistory(Long typeMask);

}
