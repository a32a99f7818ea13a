/*
 * Declares lookup by ad position id, listing all rows, and insert, update and delete of AdStatus
 * rows.
 */
package app.ad.dao;

import app.ad.model.AdStatus;

import java.util.List;

/**
 * Access to the adv_info table, one row per ad position.
 */
public interface AdvInfoDao {
    AdStatus findByAdPosId(int adPosId);

    List<AdStatus> getAll();

    void insert(AdStatus adStatus);

    void update(AdStatus adStatus);

    void delete(AdStatus adStatus);
}
