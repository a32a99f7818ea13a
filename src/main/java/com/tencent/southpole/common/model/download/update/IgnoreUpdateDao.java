/*
 * Declares storage for ignored-update records, readable as a one-off list, as LiveData that
 * re-emits on change, or per package name.
 */
package com.tencent.southpole.common.model.download.update;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface IgnoreUpdateDao {

    void insert(IgnoreUpdateInfo... updateInfo);

    void delete(IgnoreUpdateInfo updateInfo);

    List<IgnoreUpdateInfo> getAllIgnore();

    LiveData<List<IgnoreUpdateInfo>> getAllIngoreLivedata();

    IgnoreUpdateInfo getInfo(String packageName);

}
