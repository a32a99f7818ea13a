/*
 * Paging DataSource factory for one rank list, fixed to a category id and a scene id at
 * construction.
 */
package com.tencent.southpole.appstore.viewmodel.rankviewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class RankListDataFactory extends DataSource.Factory {

    private MutableLiveData<RankListDataSource> mutableLiveData;
    private RankListDataSource rankListDataSource;

    private int categoryId;
    private int sceneId;


    public RankListDataFactory(int categoryId, int sceneId) {
        mutableLiveData = new MutableLiveData<>();
        this.categoryId = categoryId;
        this.sceneId = sceneId;
    }

    @Override
    public DataSource create() {
        // Paging calls create again after each invalidation; each call builds a fresh source and
        // keeps it as the latest, and postValue lets the source be published from a background
        // thread.
        rankListDataSource = new RankListDataSource(categoryId, sceneId);
        mutableLiveData.postValue(rankListDataSource);
        return rankListDataSource;
    }

    public RankListDataSource getRankListDataSource() {
        return rankListDataSource;
    }
}
