/*
 * Exposes two repository-held LiveData streams to a personal-center screen: the current signed-in
 * account and the download list. Both are fetched once in the constructor from the repository
 * singletons, so every observer of this ViewModel shares those same instances and sees whatever
 * the repositories push.
 */
package com.tencent.southpole.appstore.viewmodel;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.southpole.authenticatemanager.Authentication;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.repositories.AccountRepository;
import com.tencent.southpole.common.model.repositories.DownloadRepository;

import java.util.List;

public class PersonalCenterViewModel extends AndroidViewModel {

    private LiveData<Authentication> userInfoData;

    private MutableLiveData<List<DownloadItem>> mDownloadsData;

    public PersonalCenterViewModel(@Nullable Application application) {
        super(application);
        // Read once here; the getters hand back these same references, so no lookup happens per
        // call.
        userInfoData = AccountRepository.Companion.getInstance().getCurrentAccount();
        mDownloadsData = DownloadRepository.Companion.getInstance().getDownloadData();
    }

    public LiveData<Authentication> getUserInfoData() {
        return userInfoData;
    }

    public LiveData<List<DownloadItem>> getDownloadData() {
        return mDownloadsData;
    }
}
