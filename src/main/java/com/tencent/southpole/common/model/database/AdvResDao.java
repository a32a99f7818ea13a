/*
 * Declares the storage operations for AdvResItem records: batch and single insert, delete, update,
 * counters and click updates keyed by resUUID, and lookups by advert id, resource id and time. As
 * an interface, it leaves conflict handling and the meaning of "valid" to its implementation.
 */
package com.tencent.southpole.common.model.database;

import com.tencent.southpole.common.model.vo.AdvResItem;

import java.util.List;

public interface AdvResDao {

    void insert(List<AdvResItem> info);

    void insert(AdvResItem info);

    void delete(AdvResItem info);

    void update(AdvResItem info);

    void updateShowCount(String resUUID);

    void updateShowCount(String resUUID, int num);

    void updateClick(String resUUID);

    List<AdvResItem> getAllAdvRes();

    List<AdvResItem> getAdvResListForAdvInfo(int advId);

    AdvResItem getAdvResListForPosAndResId(String resUUID);

    List<AdvResItem> getValidAdvResListForPosId(int advId,long time);

    List<AdvResItem> getValidAdvResListForPosIdNoCircle(int advId,long time);
}
