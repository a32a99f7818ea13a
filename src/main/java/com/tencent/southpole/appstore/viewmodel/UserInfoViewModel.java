/*
 * Gives an account screen read access to two accounts kept by the account repository, the current
 * one and the system one. It also derives streams for each account's avatar and nickname, and for
 * the system account's login type. Login actions (QQ, WeChat, quick login, cancel) go straight to
 * the repository singleton, and their outcome arrives through the last-login-result stream. The
 * derived streams are Transformations.map views over the two source streams, so they recompute
 * only while something observes them. Clearing the ViewModel also clears the repository's stored
 * last login result.
 */
package com.tencent.southpole.appstore.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.tencent.southpole.authenticatemanager.Authentication;
import com.tencent.southpole.common.model.repositories.AccountRepository;

public class UserInfoViewModel extends AndroidViewModel {

    /**
     * Source for the current-account avatar and nickname maps built below; it is assigned before
     * those maps are created from it.
     */
    private final LiveData<Authentication> currentUserInfoData;
    private LiveData<Authentication> systemUserInfoData;
    private LiveData<Boolean> manualLoginFlag;
    private LiveData<AccountRepository.LoginResult> lastLoginResult;
    private LiveData<String> currentAccountAvatar;
    private LiveData<String> systemAvatar;
    private LiveData<String> currentAccountNickName;
    private LiveData<String> systemAccountNickName;
    private LiveData<Integer> systemLoginType;

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
        currentUserInfoData = AccountRepository.Companion.getInstance().getCurrentAccount();
        systemUserInfoData = AccountRepository.Companion.getInstance().getSystemAccount();
        manualLoginFlag = AccountRepository.Companion.getInstance().isManualLogin();
        lastLoginResult = AccountRepository.Companion.getInstance().getLastLoginResult();
        // Each string map emits null when the account is null, so an observer sees the avatar or
        // name cleared rather than left at a stale value.
        currentAccountAvatar = Transformations.map(currentUserInfoData, authentication -> {
            if (authentication != null) {
                return authentication.avatar;
            }
            return null;
        });

        currentAccountNickName = Transformations.map(currentUserInfoData, authentication -> {
            if (authentication != null) {
                return authentication.nickName;
            }
            return null;
        });
        systemAccountNickName = Transformations.map(systemUserInfoData, authentication -> {
            if (authentication != null) {
                return authentication.nickName;
            }
            return null;
        });
        systemAvatar = Transformations.map(systemUserInfoData, authentication -> {
            if (authentication != null) {
                return authentication.avatar;
            }
            return null;
        });

        // Unlike the string maps, a missing system account yields 0 instead of null, so an
        // observer that unboxes the Integer gets 0 when there is no account.
        systemLoginType = Transformations.map(systemUserInfoData, authentication -> {
            if (authentication != null) {
                return authentication.accountType;
            }
            return 0;
        });
    }

    public LiveData<Authentication> getCurrentUserInfoData() {
        return currentUserInfoData;
    }

    public LiveData<Authentication> getSystemUserInfoData() {
        return systemUserInfoData;
    }

    public LiveData<Boolean> getManualLoginFlag() {
        return manualLoginFlag;
    }

    public LiveData<AccountRepository.LoginResult> getLastLoginResult() {
        return lastLoginResult;
    }

    public LiveData<String> getCurrentAccountAvatar() {
        return currentAccountAvatar;
    }

    public LiveData<String> getCurrentAccountNickName() {
        return currentAccountNickName;
    }

    public LiveData<String> getSystemAccountNickName() {
        return systemAccountNickName;
    }

    public void loginByQQ() {
        AccountRepository.Companion.getInstance().loginByQQ();
    }

    public void loginByWeChat() {
        AccountRepository.Companion.getInstance().loginByWechat();
    }

    /**
     * The Activity is passed to the repository as is; this ViewModel keeps no reference to it.
     */
    public void quickLogin(Activity activity) {
        AccountRepository.Companion.getInstance().quickLogin(activity);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Resets the repository's last login result when this ViewModel ends, because the
        // repository singleton outlives it.
        AccountRepository.Companion.getInstance().clearLastLoginResult();
    }

    public LiveData<String> getSystemAvatar() {
        return systemAvatar;
    }

    public LiveData<Integer> getSystemLoginType() {
        return systemLoginType;
    }

    public void cancelLogin() {
        AccountRepository.Companion.getInstance().cancelLogin();
    }
}
