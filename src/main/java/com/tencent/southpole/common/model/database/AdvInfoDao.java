/*
 * Declares data access for ad-position records, which are written whole or by their show time
 * alone and read back all at once, by position id, or by position id only when valid at a time the
 * caller supplies.
 */
package com.tencent.southpole.common.model.database;

import com.tencent.southpole.common.model.vo.AdvInfoItem;

import java.util.List;

/**
 * Ad positions: their validity window, show rate and the time an ad was last shown there.
 */
public interface AdvInfoDao {

    void insert(List<AdvInfoItem> datas);

    void insert(AdvInfoItem data);

    void delete(AdvInfoItem info);

    void update(AdvInfoItem info);

    void updateShowTime(int adPosId, long showTime);

    List<AdvInfoItem> getAllAdvInfo();

    AdvInfoItem getAdvInfoForPosId(int adPosId);

    AdvInfoItem getValidAdvInfoForPosId(int adPosId, long time);
}
