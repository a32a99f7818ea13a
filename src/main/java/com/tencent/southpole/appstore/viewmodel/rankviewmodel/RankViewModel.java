/*
 * Builds paged LiveData of rank items for a scene and category, loading pages on a shared pool of
 * five threads that is shut down when the ViewModel is cleared.
 */
package com.tencent.southpole.appstore.viewmodel.rankviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.tencent.southpole.common.model.vo.RankItemInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RankViewModel extends AndroidViewModel {

    private Executor executor = Executors.newFixedThreadPool(5);

    LiveData<PagedList<RankItemInfo>> rankLiveData;

    public RankViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call builds a new factory and LiveData and overwrites rankLiveData, so streams returned
     * earlier keep their own sources; the factory takes categoryId before sceneId.
     */
    public LiveData<PagedList<RankItemInfo>> getRankPage(int sceneId, int categoryId) {
        String str = String.valueOf(sceneId) + String.valueOf(categoryId);
        // Pages of 20 with an initial load of 20 rather than the default of three pages; with
        // placeholders off, the list grows only by items actually loaded.
        PagedList.Config pagedConfig = (new PagedList.Config.Builder())
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setEnablePlaceholders(false)
                .build();
        RankListDataFactory rankListDataFactory = new RankListDataFactory(categoryId, sceneId);
        rankLiveData = new LivePagedListBuilder<>(rankListDataFactory, pagedConfig)
                .setFetchExecutor(executor)
                .build();
        return rankLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ((ExecutorService) executor).shutdown();
    }

}
