/*
 * Gives the update screens access to the update repository: pending updates, ignored apps, update
 * history, the packages being updated, update counts and recommendation cards. Most lists arrive
 * as LiveData that the repository owns and returns. The two recommendation results are the
 * exception: the repository fills them into LiveData that this view model holds.
 */
package com.tencent.southpole.appstore.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo;
import com.tencent.southpole.common.model.download.update.UpdateInfo;
import com.tencent.southpole.common.model.repositories.UpdateRepository;
import com.tencent.southpole.common.model.vo.Resource;
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jce.southpole.ViewCardData;

/**
 * Every method delegates to the UpdateRepository singleton, so state lives there rather than in
 * this view model and is shared by every screen that uses it. Java, because Kotlin callers use
 * both getUpdates() and .updates.
 */
public class UpdateViewModel extends AndroidViewModel {
    /**
     * Holds whatever getUpdates last returned; the empty LiveData created here is replaced on the
     * first call.
     */
    private MutableLiveData<List<AppUpdateInfo>> updates = new MutableLiveData<>();
    private final MutableLiveData<Resource<ViewCardData>> recommend = new MutableLiveData<>();
    /**
     * Works like updates, but is refreshed by getIgnoreUpdatesApp instead.
     */
    private MutableLiveData<List<AppUpdateInfo>> ignores = new MutableLiveData<>();
    private final MutableLiveData<Resource<ArrayList<ViewCardData>>> recommendList = new MutableLiveData<>();

    public UpdateViewModel(@NonNull Application applicaton) {
        super(applicaton);
    }

    public MutableLiveData<List<AppUpdateInfo>> getUpdates() {
        // The field is replaced by the repository's LiveData on each call, so observers must
        // attach to the returned object, not to a value obtained earlier.
        updates = UpdateRepository.Companion.getInstance().getUpdates();
        return updates;
    }

    public MutableLiveData<List<AppUpdateInfo>> getIgnoreUpdatesApp() {
        // Each call re-reads the repository's LiveData of ignored apps, in the same way as
        // getUpdates.
        ignores = UpdateRepository.Companion.getInstance().getIgnores();
        return ignores;
    }

    /**
     * updatePackageInfos defaults to false and is passed through unchanged to the repository.
     */
    public LiveData<List<IgnoreUpdateInfo>> loadIgnoreAndRequestUpdate(boolean updatePackageInfos) {
        // Returns the repository's LiveData directly, so each call gives whatever object the
        // repository hands out for that request.
        return UpdateRepository.Companion.getInstance().loadIgnoreAndRequestUpdate(updatePackageInfos);
    }

    public LiveData<List<IgnoreUpdateInfo>> loadIgnoreAndRequestUpdate() {
        return loadIgnoreAndRequestUpdate(false);
    }

    public LiveData<List<UpdateInfo>> getUpdateHistory() {
        // The repository's history LiveData, passed through unchanged.
        return UpdateRepository.Companion.getInstance().getHistory();
    }

    public void addUpdateItem(String pkgName) {
        UpdateRepository.Companion.getInstance().addUpdateInfo(pkgName);
    }

    public void clearUpdateItem() {
        UpdateRepository.Companion.getInstance().clearUpdateInfo();
    }

    public LiveData<HashSet<String>> getUpdating() {
        return UpdateRepository.Companion.getInstance().getUpdating();
    }

    /**
     * The count lives on the singleton repository, so a value set through one view model is the
     * value every other instance reads back from getMaxUpdates.
     */
    public void setMaxUpdates(int num) {
        UpdateRepository.Companion.getInstance().setMaxUpdates(num);
    }

    public int getMaxUpdates() {
        return UpdateRepository.Companion.getInstance().getMaxUpdates();
    }

    public int getHasUpdates() {
        // Returns the repository's getHasUpdateNum as an int count.
        return UpdateRepository.Companion.getInstance().getHasUpdateNum();
    }

    // recommend
    public MutableLiveData<Resource<ViewCardData>> getRecommend(int type, String pkgName) {
        // The repository posts into the field this view model owns, so repeated calls reuse one
        // LiveData and observers registered earlier keep receiving results.
        UpdateRepository.Companion.getInstance().getRecommend(recommend, type, pkgName);
        return recommend;
    }

    public MutableLiveData<Resource<ArrayList<ViewCardData>>> getBatchRecommend(ArrayList<Integer> types) {
        // Same pattern as getRecommend: results for all the given types arrive in the single
        // shared recommendList.
        UpdateRepository.Companion.getInstance().getBatchRecommend(recommendList, types);
        return recommendList;
    }
}
