/*
 * Keeps download tasks, search hot words, ignored updates and update history in the app's
 * DownloadDataBase, and tells NetworkPackageRepository when a download row changes. init must run
 * before any other call, because every DAO lookup passes the stored context to
 * DownloadDataBase.getInstance. Methods that queue work on mExecutor return at once and run one
 * after another in the order they were called. Methods returning Observable run on the RxJava io
 * scheduler and deliver on the Android main thread. The methods ending in Sync, the plain getters
 * and deleteAndSync run on the caller's thread.
 */
package com.tencent.southpole.common.model.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.tencent.southpole.common.model.download.Nubia.NubiaAdaptation;
import com.tencent.southpole.common.model.download.Shark.SharkAdaptation;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.bean.DownloadItemDao;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo;
import com.tencent.southpole.common.model.download.update.UpdateInfo;
import com.tencent.southpole.common.model.download.utils.DownloadUtils;
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository;
import com.tencent.southpole.common.model.vo.AppHotWord;
import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.common.utils.ModelUtils;
import com.tencent.southpole.common.utils.SupportManufacturer;
import com.tencent.southpole.common.utils.Utils;
import com.tencent.southpole.common.utils.log.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DataBaseManager {
  private static final String TAG = DataBaseManager.class.getSimpleName();

  /**
   * Application context stored by init; stays null until init is called, so any database call made
   * before init passes null to DownloadDataBase.getInstance.
   */
  private Context context;

  private DataBaseManager() {
  }

  /**
   * Stores the application context rather than the given one, so the singleton keeps no Activity
   * alive.
   */
  public void init(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Holder class: INSTANCE is created the first time getInstance touches SINGLE, and class loading
   * makes that creation happen once.
   */
  private static final class SINGLE {
    private static DataBaseManager INSTANCE = new DataBaseManager();
  }

  public static DataBaseManager getInstance() {
    return SINGLE.INSTANCE;
  }

  /**
   * Creates the executor lazily; the field initializer below calls this while mExecutor is still
   * null, so the single-thread executor exists as soon as the instance is built.
   */
  private Executor getExecutor() {
    if (mExecutor == null) {
      mExecutor = Executors.newSingleThreadExecutor();
    }
    return mExecutor;
  }

  /**
   * One worker thread, so every task queued here runs alone and in call order; an update queued
   * after an insert therefore always sees that insert.
   */
  private Executor mExecutor = getExecutor();

  /**
   * Emits item only when no row with the same pkgName exists; if a row exists nothing is emitted.
   * An exception from the insert is printed and the item is still emitted.
   */
  public Observable<DownloadItem> insert(final DownloadItem item) {
    Log.d("grimm", "insert = " + item);
    return Observable.create((ObservableEmitter<DownloadItem> e) -> {
      DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
          .findItem(item.pkgName);
      if (exist == null) {
        try {
          DownloadDataBase.getInstance(context).getDownloadItemDao().insert(item);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
        e.onNext(item);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Inserts item when its pkgName has no row, otherwise merges it into the stored row with
   * DownloadUtils.copyItem and saves that row. Either way the repository is then told about item,
   * so listeners refresh after the write finishes.
   */
  public void insertAndNotify(DownloadItem item) {
    Log.d(TAG, "insertAndNotify " + item.toString());
    mExecutor.execute(() -> {
      DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
          .findItem(item.pkgName);
      if (exist == null) {
        try {
          DownloadDataBase.getInstance(context).getDownloadItemDao().insert(item);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      } else {
        DownloadUtils.copyItem(exist, item);
        DownloadDataBase.getInstance(context).getDownloadItemDao().update(exist);
      }
      NetworkPackageRepository.Companion.getInstance().updateDataFromDBManager(item);
    });
  }

  /**
   * Removes the stored row and its icon only when the stored betaSubStatus equals the given one;
   * on a mismatch the row stays and no one is told.
   */
  public void updateDownloadDeleteStatus(DownloadItem downloadItem) {
    Log.d(TAG, "updateDownloadDeleteStatus " + downloadItem);
    mExecutor.execute(() -> {
      DownloadItem findItem = DownloadDataBase.getInstance(context).getDownloadItemDao()
          .findItem(downloadItem.pkgName);
      if (findItem != null) {
        if (findItem.betaSubStatus == downloadItem.betaSubStatus) {
          Log.d(TAG, "updateDownloadDeleteStatus betaSubStatus equals");
          DownloadDataBase.getInstance(context).getDownloadItemDao().delete(findItem);
          // Icon files are named pkgName_versionCode.jpg under DOWNLOAD_ICON_PATH; for package a.b
          // at version 7 this deletes DOWNLOAD_ICON_PATH/a.b_7.jpg.
          Utils.deleteFileOrDir(
              DownloadConstant.DOWNLOAD_ICON_PATH + File.separator + findItem.pkgName + "_" + findItem.versionCode
                  + ".jpg");
          NetworkPackageRepository.Companion.getInstance()
              .updateDataFromDBManager(downloadItem);
        } else {
          Log.d(TAG, "updateDownloadDeleteStatus betaSubStatus not equals");
        }
      } else {
        NetworkPackageRepository.Companion.getInstance().updateDataFromDBManager(
            downloadItem);
      }
    });
  }

  /**
   * Same delete of row and icon file as above, but on the caller's thread, with no betaSubStatus
   * check and no repository notice.
   */
  public void deleteAndSync(DownloadItem downloadItem) {
    Log.d(TAG, "deleteAndSync " + downloadItem);
    DownloadItem findItem = DownloadDataBase.getInstance(context).getDownloadItemDao()
        .findItem(downloadItem.pkgName);
    if (findItem != null) {
      Log.d(TAG, "deleteAndSync delete" + findItem);
      DownloadDataBase.getInstance(context).getDownloadItemDao().delete(findItem);
      Utils.deleteFileOrDir(DownloadConstant.DOWNLOAD_ICON_PATH + File.separator + findItem.pkgName + "_" + findItem.versionCode + ".jpg");
    }
  }

  /**
   * Copies the progress, status and metadata fields of item onto the stored row with the same
   * pkgName, or deletes that row when item's status is STATUS_DOWNLOAD_DELETED. With no stored row
   * nothing is written, yet the repository is still told about item.
   */
  public void update(final DownloadItem item) {
    Log.v(TAG, "update " + item.toString());
    mExecutor.execute(() -> {
      DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
          .findItem(item.pkgName);
      if (exist != null) {
        if (item.status == DownloadStatus.STATUS_DOWNLOAD_DELETED) {
          DownloadDataBase.getInstance(context).getDownloadItemDao().delete(exist);
        } else {
          exist.progress = item.progress;
          exist.status = item.status;
          exist.betaSubStatus = item.betaSubStatus;
          exist.isBeta = item.isBeta;
          exist.receivedLength = item.receivedLength;
          exist.allow = item.allow;
          exist.autostop = item.autostop;
          exist.failedReason = item.failedReason;
          exist.speed = item.speed;
          exist.lastActionTimestamp = item.lastActionTimestamp;
          exist.appId = item.appId;
          exist.channelId = item.channelId;
          // These resets change item, not exist; exist already holds the values copied above.
          if (item.status == DownloadStatus.STATUS_INSTALL_COMPLETED) {
            item.autostop = 0;
            item.allow = 0;
            item.failedReason = 0;
          }
          exist.size = item.size;
          exist.reason = item.reason;
          exist.md5 = item.md5;
          DownloadDataBase.getInstance(context).getDownloadItemDao().update(exist);
        }
      }
      // Runs after the write inside the same queued task, so the repository sees the stored state.
      NetworkPackageRepository.Companion.getInstance().updateDataFromDBManager(item);
    });
  }

  /**
   * Field copy like update, but on the caller's thread, with no delete branch for
   * STATUS_DOWNLOAD_DELETED and no repository notice.
   */
  public void updateSync(final DownloadItem item) {
    DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
        .findItem(item.pkgName);
    if (exist != null) {
      exist.progress = item.progress;
      exist.status = item.status;
      exist.betaSubStatus = item.betaSubStatus;
      exist.isBeta = item.isBeta;
      exist.receivedLength = item.receivedLength;
      exist.allow = item.allow;
      exist.autostop = item.autostop;
      exist.failedReason = item.failedReason;
      exist.speed = item.speed;
      exist.lastActionTimestamp = item.lastActionTimestamp;
      exist.appId = item.appId;
      exist.size = item.size;
      exist.channelId = item.channelId;
      if (item.status == DownloadStatus.STATUS_INSTALL_COMPLETED) {
        item.autostop = 0;
        item.allow = 0;
        item.failedReason = 0;
      }
      exist.reason = item.reason;
      exist.md5 = item.md5;
      DownloadDataBase.getInstance(context).getDownloadItemDao().update(exist);
    }
  }

  /**
   * Emits the full task list once from the DAO's getAllTasks query.
   */
  public Observable<List<DownloadItem>> getAllTasks() {
    return Observable
        .create((ObservableEmitter<List<DownloadItem>> e) -> e.onNext(
            DownloadDataBase
                .getInstance(context)
                .getDownloadItemDao()
                .getAllTasks()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public List<DownloadItem> getAllTasksSync() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .getAllTasks();
  }

  /**
   * Deletes the row whose pkgName matches item; other fields of item are not used for the match.
   */
  public void delete(final DownloadItem item) {
    mExecutor.execute(() -> {
      DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
          .findItem(item.pkgName);
      if (exist != null) {
        DownloadDataBase.getInstance(context).getDownloadItemDao()
            .delete(exist);
      }
    });
  }

  /**
   * An empty or null package name is skipped, so no lookup is made with it.
   */
  public void deleteDownloadByPkg(String pkg) {
    mExecutor.execute(() -> {
      if (!TextUtils.isEmpty(pkg)) {
        DownloadItem exist = DownloadDataBase.getInstance(context).getDownloadItemDao()
            .findItem(pkg);
        if (exist != null) {
          DownloadDataBase.getInstance(context).getDownloadItemDao()
              .delete(exist);
        }
      }
    });
  }


  public Observable<List<AppHotWord>> getHotWordsHistory() {
    return Observable
        .create((ObservableEmitter<List<AppHotWord>> e) -> e.onNext(
            DownloadDataBase.getInstance(context).getAppHotWordDao()
                .getAppHotWordHistory()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Deletes any stored entry with the same word before inserting, so searching one word again
   * leaves a single newer row instead of two.
   */
  public void insertHotWordV2(final AppHotWord hotWord) {
    mExecutor.execute(() -> {
      DownloadDataBase.getInstance(context).getAppHotWordDao()
          .deleteByKey(hotWord.getWord());
      try {
        DownloadDataBase.getInstance(context).getAppHotWordDao().insert(hotWord);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * Deletes every stored hot word and emits the count the DAO reports; with an empty or null
   * history nothing is deleted and nothing is emitted.
   */
  public Observable clearHotWordHistory() {
    return Observable.create(e -> {
          List<AppHotWord> dbHotWordHistory =
              DownloadDataBase.getInstance(context)
                  .getAppHotWordDao().getAppHotWordHistory();
          if (dbHotWordHistory != null && dbHotWordHistory.size() > 0) {
            int resultCnt = DownloadDataBase.getInstance(context).getAppHotWordDao().deleteAll(
                dbHotWordHistory.toArray(new AppHotWord[dbHotWordHistory.size()]));
            e.onNext(resultCnt);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Insert errors, such as a clash with a stored row, are printed and dropped.
   */
  public void insertIgnoreUpdate(IgnoreUpdateInfo info) {
    mExecutor.execute(() -> {
      try {
        DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
            .insert(info);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * Looks the entry up by package name and deletes the stored row, so the given info only needs a
   * matching package name.
   */
  public void cancelIgnoreUpdate(IgnoreUpdateInfo info) {
    mExecutor.execute(() -> {
      IgnoreUpdateInfo exist = DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
          .getInfo(info.getPkgName());
      Log.d("ignore1", "exist1 = " + (exist == null ? "nulllll" : exist.getPkgName()));
      if (exist != null) {
        DownloadDataBase.getInstance(context)
            .getIgnoreUpdateDao().delete(exist);
      }
    });
  }

  /**
   * Same as the overload above, keyed by package name; empty or null names are skipped.
   */
  public void cancelIgnoreUpdate(String pkg) {
    mExecutor.execute(() -> {
      if (!TextUtils.isEmpty(pkg)) {
        IgnoreUpdateInfo exist = DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
            .getInfo(pkg);
        Log.d("ignore1 by pkg", "exist1 = " + (exist == null ? "nulllll" : exist.getPkgName()));
        if (exist != null) {
          DownloadDataBase.getInstance(context)
              .getIgnoreUpdateDao().delete(exist);
        }
      }
    });
  }

  /**
   * LiveData straight from the DAO; it is returned at once and is not queued on mExecutor.
   */
  public LiveData<List<IgnoreUpdateInfo>> getIgnoreUpdateLivedata() {
    return DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
        .getAllIngoreLivedata();
  }

  /**
   * Drops ignore entries for packages no longer installed, so a removed and reinstalled app is not
   * still marked as ignored.
   */
  public void syncIgnoreUpdateInfo() {
    mExecutor.execute(() -> {
      List<IgnoreUpdateInfo> allInfo = DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
          .getAllIgnore();
      for (IgnoreUpdateInfo info : allInfo) {
        if (!Utils.isPackageInstalled(
            BaseApplication.getApplication(),
            info.getPkgName())) {
          DownloadDataBase.getInstance(context).getIgnoreUpdateDao()
              .delete(info);
        }
      }
    });
  }

  /**
   * Upserts by package name: an existing row takes the new time, versionName and newFeature, but
   * its state is replaced only while it is 0. After updateHistoryState sets 1, later inserts keep
   * it.
   */
  public void insertUpdateHistory(UpdateInfo info) {
    mExecutor.execute(() -> {
      Log.d("updateinfo1", "insert " + info.state);
      UpdateInfo updateInfo = DownloadDataBase.getInstance(context).getUpdateHistoryDao()
          .getUpdateInfo(info.pkgName);
      if (updateInfo != null) {
        updateInfo.setTime(info.getTime());
        updateInfo.versionName = info.versionName;
        if (updateInfo.state == 0) {
          updateInfo.state = info.state;
        }
        updateInfo.newFeature = info.newFeature;
        DownloadDataBase.getInstance(context).getUpdateHistoryDao().update(updateInfo);
      } else {
        try {
          DownloadDataBase.getInstance(context).getUpdateHistoryDao().insert(info);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Same upsert as insertUpdateHistory, done on the caller's thread.
   */
  public void insertUpdateHistorySync(UpdateInfo info) {
    Log.d("updateinfoSync", "insert " + info.state);
    UpdateInfo updateInfo = DownloadDataBase.getInstance(context).getUpdateHistoryDao()
        .getUpdateInfo(info.pkgName);
    if (updateInfo != null) {
      updateInfo.setTime(info.getTime());
      updateInfo.versionName = info.versionName;
      if (updateInfo.state == 0) {
        updateInfo.state = info.state;
      }
      updateInfo.newFeature = info.newFeature;
      DownloadDataBase.getInstance(context).getUpdateHistoryDao().update(updateInfo);
    } else {
      try {
        DownloadDataBase.getInstance(context).getUpdateHistoryDao().insert(info);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sets the stored state to 1 for the package; unknown packages are ignored.
   */
  public void updateHistoryState(String pkgName, boolean ignore) {
    mExecutor.execute(() -> {
      Log.d("updateHistory", "updateHistoryState " + pkgName);
      UpdateInfo updateInfo = DownloadDataBase.getInstance(context).getUpdateHistoryDao()
          .getUpdateInfo(pkgName);
      if (updateInfo != null) {
        Log.d("updateHistory", "updateHistoryState not null" + pkgName);
        updateInfo.setState(1);
        DownloadDataBase.getInstance(context).getUpdateHistoryDao().update(updateInfo);
      }
    });
  }

  public LiveData<List<UpdateInfo>> getUpdateHistory() {
    return DownloadDataBase.getInstance(context).getUpdateHistoryDao().getHistory();
  }

  /**
   * Empty or null package names are skipped before the lookup.
   */
  public void deleteUpdateHistory(String pkg) {
    mExecutor.execute(() -> {
      Log.d("updateinfo1", "deleteUpdateHistory " + pkg);
      if (!TextUtils.isEmpty(pkg)) {
        UpdateInfo updateInfo = DownloadDataBase.getInstance(context).getUpdateHistoryDao()
            .getUpdateInfo(pkg);
        if (updateInfo != null) {
          DownloadDataBase.getInstance(context).getUpdateHistoryDao().delete(updateInfo);
        }
      }
    });
  }

  /**
   * The query getters below run on the caller's thread and return what the DAO query returns.
   */
  public List<DownloadItem> getFailedTasks() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .getFailedTasks();
  }

  public List<DownloadItem> getNoTrafficDownloads() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .getNoTrafficDownloadTasks();
  }

  public List<DownloadItem> getNoStopTasks() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .getNoStopTasks();
  }

  public List<DownloadItem> getAutoStopTasks() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .getAutoStopTasks();
  }

  public DownloadItem getDownloadItem(String pkg) {
    return DownloadDataBase.getInstance(context).getDownloadItemDao()
        .findItem(pkg);
  }

  /**
   * Exposes the DAO directly for callers that need queries not wrapped here.
   */
  public DownloadItemDao getDownloadItemDao() {
    return DownloadDataBase.getInstance(context).getDownloadItemDao();
  }

  /**
   * Queued on mExecutor, so it runs after any database writes already queued. Calls the reboot
   * hook of the SHARK or NUBIA adaptation for the matching manufacturer; other manufacturers get
   * no call.
   */
  public void syncDownloadEventAfterReboot() {
    mExecutor.execute(() -> {
      if (ModelUtils.INSTANCE.getManufacturer() == SupportManufacturer.SHARK) {
        SharkAdaptation.INSTANCE.notifyDownloadEventAfterReboot();
      } else if (ModelUtils.INSTANCE.getManufacturer() == SupportManufacturer.NUBIA) {
        NubiaAdaptation.INSTANCE.notifyDownloadEventAfterReboot();
      }
    });
  }
}
