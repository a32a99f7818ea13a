/*
 * Keeps a single shared record of available app updates, split into visible updates and ignored
 * ones by the ignore table in the database. loadIgnoreAndRequestUpdate observes the ignore list,
 * and its first emission calls requestUpdates. requestUpdates scans installed non-system apps on
 * the io scheduler, queries the server on the main thread, and publishes updates and ignoreApps.
 * Later ignore changes only refilter the last response. Package broadcasts remove added, removed
 * or replaced packages and refilter. The updating set tracks packages being updated, through
 * explicit calls and EventBus download events. Each change refreshes the badge count.
 */
package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tencent.southpole.appstore.report.Auto_update_check
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo
import com.tencent.southpole.common.model.download.update.UpdateInfo
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.model.vo.protocol.toVo
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SystemUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jce.southpole.GetAppUpdateInfoReq
import jce.southpole.GetBatchRecommendInstallAppsReq
import jce.southpole.GetRecommendInstallAppsReq
import jce.southpole.SouthAppUpdateInfo
import jce.southpole.ViewCardData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * True when every id of this identifier also appears in other, so an empty receiver is always
 * inside. Both id lists are logged as JSON.
 */
fun UpdateIdentifier.inside(other: UpdateIdentifier): Boolean {
    Log.v("UpdateIdentifier", "this ${GsonUtils.spGson.toJson(ids)}, other ${GsonUtils.spGson.toJson(other.ids)}")
    return other.ids.containsAll(ids)
}

class UpdateRepository private constructor() {

    companion object {
        const val TAG = "UpdateRepository"

        /**
         * Preference key whose stored UpdateIdentifier string getNewUpdatesNumber compares against
         * the current updates.
         */
        const val KEY_SHOWED_UPDATE_INFO = "showed_update_info"

        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        var instance = Holder.holder
    }

    private object Holder {
        var holder = UpdateRepository()
    }

    private var receiver: BroadcastReceiver = ApplicationReceiver()
    /**
     * The JVM getter is renamed to updatesData so it does not clash with the explicit getUpdates()
     * below, which returns this same LiveData.
     */
    @get:JvmName("updatesData")
    val updates = MutableLiveData<List<AppUpdateInfo>>()
    fun getUpdates() = updates
    /**
     * Every read of allIgnores calls loadIgnoreAndRequestUpdate. A read therefore swaps the
     * observer and can restart the server request, rather than only returning a value.
     */
    val allIgnores get() = loadIgnoreAndRequestUpdate()

    /**
     * While false, the next ignore-list emission issues a new server request; once true, emissions
     * only refilter allUpdates.
     */
    private var hasRequestUpdates = false
    /**
     * Maps package name to ignore record. It is cleared and rebuilt on each ignore-list emission
     * and decides which side of the split each update lands on.
     */
    private var ignoresMap: HashMap<String, IgnoreUpdateInfo>? = hashMapOf()
    private var ignores: LiveData<List<IgnoreUpdateInfo>>? =
            MutableLiveData<List<IgnoreUpdateInfo>>()
    private var ignoresObserver: Observer<List<IgnoreUpdateInfo>>? = null
    private val ignoreApps = MutableLiveData<List<AppUpdateInfo>>()

    private var history: LiveData<List<UpdateInfo>>? = null

    // update运行前 计算了一下需要这么多个更新
    private var maxSize = 0
    // 应用悄悄替换应用 也算ok
    private var hasUpdateNumber = 0

    var allUpdates: List<AppUpdateInfo>? = ArrayList()

    /**
     * Package names currently being updated. The set is changed in place and then reassigned to
     * the LiveData so that observers are notified.
     */
    private var updating: MutableLiveData<HashSet<String>>? = MutableLiveData<HashSet<String>>().apply { value = hashSetOf() }

    /**
     * Maps package name to update info from responses. Entries are only added or overwritten in
     * this class, never cleared. getUpdateAppFeature reads from it.
     */
    private var updateInfos: HashMap<String, AppUpdateInfo>? = HashMap()

    /**
     * Creating the instance registers the package receiver on the application context and
     * subscribes to EventBus. The isRegistered check prevents a second subscription.
     */
    init {
        Log.d("update22", "init")
        registerReceiver()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun registerReceiver() {
        val actionFilter = IntentFilter()
        actionFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        actionFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        actionFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // The package data scheme is required for the package broadcasts, which carry package:
        // URIs, to match this filter.
        actionFilter.addDataScheme("package")
        Log.d("update22", "register receiver")
        BaseApplication.getApplication().registerReceiver(receiver, actionFilter)
    }

    /**
     * Building the request runs on the io scheduler. The API call and every LiveData write run on
     * the main thread, so setValue can be used directly. updatePackageInfos is only passed on to
     * SystemUtils.getAppListExcludeSystem.
     */
    private fun requestUpdates(updatePackageInfos: Boolean = false) {
        Observable.create(ObservableOnSubscribe<GetAppUpdateInfoReq> {
            val result = SystemUtils.getAppListExcludeSystem(BaseApplication
                    .getApplication(), updatePackageInfos)
            val req = GetAppUpdateInfoReq()
            req.sdkVersionCode = Build.VERSION.SDK_INT
            // Each installed app is sent with its package name, version name and version code.
            req.updateAppInfo = result.mapTo(ArrayList<SouthAppUpdateInfo>()) { packageInfo ->
                val updateApp = SouthAppUpdateInfo()
                updateApp.versionName = packageInfo.versionName
                updateApp.versionCode = packageInfo.versionCode
                updateApp.pkgName = packageInfo.packageName
                return@mapTo updateApp
            }
            it.onNext(req)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { req ->
            val apiResult = ApiRepository.appStoreService.getUpdateApps(req)
            apiResult.observeForever {
                Log.d(TAG, "resp =$it ")
                // Any other response, error or empty, clears the visible updates but leaves
                // allUpdates, ignoreApps and hasRequestUpdates unchanged.
                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "will update new size = " + it.body.apps?.size + " , left size = " + it.body.apps?.size)
                    allUpdates = it.body.apps?.map { info -> info.toVo() }
                    // Entries with betaSubStatus 2 always stay. Other entries stay only if there
                    // is no local record for the package, or if the local record's app type
                    // matches.
                    allUpdates = allUpdates?.filter { info ->
                        if (info.betaSubStatus == 2) {
                            true
                        } else {
                            val tmp = info.packageName!!
                            val localData = NetworkPackageRepository.instance.getLocalData(
                                    tmp)
                            if (localData != null) {
                                localData!!.isEqualAppType(info.toAppInfo())
                            } else {
                                true
                            }
                        }
                    }//这里是防止可更新列表有beta应用 而本地也有这个正式的应用 所以需要过滤
                    allUpdates?.forEach { info ->
                        Log.d(TAG, "update pkg = ${info.packageName} , md5 = ${info.apkMd5}")
                        if (!TextUtils.isEmpty(info.packageName)) {
                            updateInfos?.put(info.packageName!!, info)
                        }
                    }
                    // Both lists come from the same allUpdates. With updates for a, b and c, and b
                    // in ignoresMap, updates gets a and c, and ignoreApps gets b.
                    updates.value = allUpdates?.filter { !ignoresMap!!.containsKey(it.packageName) }
                    ignoreApps.value = allUpdates?.filter { ignoresMap!!.containsKey(it.packageName) }

                    // Reports the visible and ignored updates as (package, version code) pairs.
                    Auto_update_check()
                            .withTo_update(updates.value?.map { updateInfo ->
                                Pair(updateInfo.packageName, updateInfo.versionCode)
                            }.toString())
                            .withIgnore(ignoreApps.value?.map { updateInfo ->
                                Pair(updateInfo.packageName, updateInfo.versionCode)
                            }.toString())
                            .reportBeacon()
                    // Set only after a successful response, so later ignore-list emissions
                    // refilter instead of requesting again.
                    hasRequestUpdates = true
                    displayBadgesNotify()
                } else {
                    updates.value = arrayListOf()
                    displayBadgesNotify()
                }
            }
        }
    }

    /**
     * Resets hasRequestUpdates so that the first emission from the database ignore list always
     * triggers a server request. The returned LiveData is whatever DataBaseManager hands back on
     * this call.
     */
    fun loadIgnoreAndRequestUpdate(updatePackageInfos: Boolean = false): LiveData<List<IgnoreUpdateInfo>>? {
        hasRequestUpdates = false
        ignoresObserver?.let { ignores?.removeObserver(it) }
        ignores = DataBaseManager.getInstance().getIgnoreUpdateLivedata()
        // Each call removes the observer from the previous ignore source before observing the
        // new one, so only one observer stays registered.
        val observer = Observer<List<IgnoreUpdateInfo>> { list ->
            ignoresMap?.clear()
            list.forEach { info -> ignoresMap?.put(info.pkgName!!, info) }
            if (hasRequestUpdates) {
                // 重新过滤一下
                updates.value = allUpdates?.filter { !ignoresMap!!.containsKey(it.packageName) }
                ignoreApps.value = allUpdates?.filter { ignoresMap!!.containsKey(it.packageName) }
                displayBadgesNotify()
            }
            // Each emission either refilters or requests, never both, because hasRequestUpdates is
            // checked after the refilter branch.
            if (!hasRequestUpdates) requestUpdates(updatePackageInfos)
        }
        ignoresObserver = observer
        ignores?.observeForever(observer)
        return ignores
    }

    fun getIgnores(): MutableLiveData<List<AppUpdateInfo>> {
        Log.d("ignore1", "size = " + ignoreApps.value?.size)
        return ignoreApps
    }

    /**
     * Only writes to the database. The split between updates and ignoreApps changes only when the
     * observed ignore LiveData emits again.
     */
    fun ignoreUpdate(info: AppUpdateInfo) {
        val ignoreUpdateInfo = IgnoreUpdateInfo()
        ignoreUpdateInfo.pkgName = info.packageName
        ignoreUpdateInfo.versionCode = info.versionCode.toLong()
        DataBaseManager.getInstance().insertIgnoreUpdate(ignoreUpdateInfo)
    }

    fun cancelIgnore(info: AppUpdateInfo) {
        val ignoreUpdateInfo = IgnoreUpdateInfo()
        ignoreUpdateInfo.pkgName = info.packageName
        ignoreUpdateInfo.versionCode = info.versionCode.toLong()
        DataBaseManager.getInstance().cancelIgnoreUpdate(ignoreUpdateInfo)
    }

    /**
     * Posts each API response to live as a Resource, with empty responses turned into error code
     * -99. A null live drops the result.
     */
    fun getRecommend(live: MutableLiveData<Resource<ViewCardData>>?, type: Int, pkgName: String = "") {
        val req = GetRecommendInstallAppsReq()
        req.type = type
        req.pkgName = pkgName
        ApiRepository.appStoreService.getRecommendInstallApps(req).observeForever {
            when (it) {
                is ApiSuccessResponse -> live?.postValue(Resource.success(it.body.cardData))
                is ApiErrorResponse -> live?.postValue(Resource.error(it.errorCode, it.errorMessage))
                is ApiEmptyResponse -> live?.postValue(Resource.error(-99, "ApiEmptyResponse"))
            }
        }
    }

    fun getBatchRecommend(live: MutableLiveData<Resource<ArrayList<ViewCardData>>>?, types: ArrayList<Int>) {
        val req = GetBatchRecommendInstallAppsReq()
        req.types = types
        ApiRepository.appStoreService.getBatchRecommendInstallApps(req).observeForever {
            when (it) {
                is ApiSuccessResponse -> {
                    val lst = ArrayList<ViewCardData>()
                    // Only entries with a positive type are kept, in response order.
                    it.body.forEach { recommendData ->
                        if (recommendData.type > 0) {
                            lst.add(recommendData.cardData)
                        }
                    }
                    live?.postValue(Resource.success(lst))
                }
                is ApiErrorResponse -> live?.postValue(Resource.error(it.errorCode, it.errorMessage))
                is ApiEmptyResponse -> live?.postValue(Resource.error(-99, "ApiEmptyResponse"))
            }
        }
    }

    /**
     * Each call replaces the stored history reference with the LiveData returned by the database.
     */
    fun getHistory(): LiveData<List<UpdateInfo>>? {
        history = DataBaseManager.getInstance().getUpdateHistory()
        return history
    }

    /**
     * Uses setValue, so it must run on the main thread. The same set instance is re-set to trigger
     * observers.
     */
    fun addUpdateInfo(pkgName: String) {
        updating?.value?.add(pkgName)
        updating?.value = updating?.value
    }

    fun removeUpdateInfo(pkgName: String) {
        updating?.value?.remove(pkgName)
        updating?.value = updating?.value
    }

    fun clearUpdateInfo() {
        updating?.value?.clear()
        updating?.value = updating?.value
    }

    fun getUpdating(): LiveData<HashSet<String>>? {
        return updating
    }

    fun getUpdateAppFeature(pkgName: String): String {
        return updateInfos?.get(pkgName)?.newFeature ?: ""
    }

    /**
     * EventBus delivers this on the main thread. Failed, paused or deleted downloads remove the
     * package from updating. When an install starts for a package in allUpdates, one history row
     * is written with the current time, the new-feature text (empty if unknown) and state 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadStatus(event: DownloadEvent) {
        val info = event.item
        Log.v("updatingRepo", "onDownloadStatus " + info.status)
        when (info.status) {
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED, DownloadStatus.STATUS_DOWNLOAD_DELETED -> {
                val value = updating?.value
                if (value != null && value.contains(info.pkgName)) {
                    value.remove(info.pkgName)
                    Log.d("updatingRepo", "post value " + value.size)
                    updating?.postValue(value)
                }
            }
            DownloadStatus.STATUS_INSTALLING -> allUpdates?.forEach { updateInfo ->
                if (updateInfo.packageName.equals(info.pkgName)) {
                    Log.d("updatingRepo", "installing write database")
                    val m = UpdateInfo()
                    m.time = System.currentTimeMillis()
                    m.pkgName = info.pkgName
                    m.name = info.appName
                    m.iconUrl = info.iconUrl
                    m.versionCode = info.versionCode
                    m.newFeature = getUpdateAppFeature(info.pkgName!!)
                    m.state = 0
                    DataBaseManager.getInstance().insertUpdateHistory(m)
                }
            }
        }
    }

    /**
     * Counts packages replaced while marked as updating. It is reset only when setMaxUpdates(0) is
     * called.
     */
    fun getHasUpdateNum() : Int{
        Log.d(TAG, "getHasUpdateNum $hasUpdateNumber")
        return hasUpdateNumber
    }

    fun setMaxUpdates(num: Int) {
        maxSize = num
        // A zero maximum also resets the count of finished updates.
        if (maxSize == 0)
            hasUpdateNumber = 0
    }

    fun getMaxUpdates(): Int {
        return maxSize
    }

    fun getUpdatesNumber(): Int {
        return updates.value?.size ?: 0
    }

    fun getNewUpdatesNumber():Int{
        // Returns the full update count if any current update id is missing from the ids saved
        // under KEY_SHOWED_UPDATE_INFO, otherwise 0. For updates a_2 and b_3 with only a_2 saved,
        // the result is 2. With no updates, the result is 0.
        return if (!UpdateIdentifier(updates.value).inside(UpdateIdentifier(PreferenceHelper.instance.getString(KEY_SHOWED_UPDATE_INFO, "")))) {
            updates.value?.size ?: 0
        } else {
            0
        }
    }

    /**
     * Drops any added, fully removed or replaced package from allUpdates and recomputes both
     * lists. A removal flagged EXTRA_REPLACING is skipped and left to the ADDED and REPLACED
     * branches.
     */
    inner class ApplicationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("update22", "onReceive $intent")
            Log.d("update22", "update repo onreceive = ${intent?.action}")
            if (intent?.action == Intent.ACTION_PACKAGE_ADDED) {
                val packageName = intent.data!!.schemeSpecificPart
                allUpdates = allUpdates?.filter { it.packageName != packageName }?.toMutableList()
                updates?.value = allUpdates?.filter { !ignoresMap!!.containsKey(it.packageName) }
                ignoreApps?.value = allUpdates?.filter { ignoresMap!!.containsKey(it.packageName) }
                displayBadgesNotify()
            }
            if (intent?.action == Intent.ACTION_PACKAGE_REMOVED) {
                val packageName = intent.data!!.schemeSpecificPart
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    allUpdates = allUpdates?.filter { it.packageName != packageName }?.toMutableList()
                    updates?.value = allUpdates?.filter { !ignoresMap!!.containsKey(it.packageName) }
                    ignoreApps?.value = allUpdates?.filter { ignoresMap!!.containsKey(it.packageName) }
                    updating?.value?.remove(packageName)
                    updating?.value = updating?.value
                    displayBadgesNotify()
                }
            }
            if (intent?.action == Intent.ACTION_PACKAGE_REPLACED) {
                val packageName = intent.data!!.schemeSpecificPart
                // A replaced app that was ignored has its ignore record cancelled in the database.
                if (ignoresMap?.get(packageName) != null) {
                    Log.d("update ignore", "update an ignore app  so remove it from db $packageName")
                    DataBaseManager.getInstance().cancelIgnoreUpdate(ignoresMap?.get(packageName))
                }
                Log.d("update22", "update app = $packageName")
                allUpdates = allUpdates?.filter { it.packageName != packageName }?.toMutableList()
                updates?.value = allUpdates?.filter { !ignoresMap!!.containsKey(it.packageName) }
                ignoreApps?.value = allUpdates?.filter { ignoresMap!!.containsKey(it.packageName) }
                // Only replacements of packages present in updating increase hasUpdateNumber.
                if (updating?.value?.contains(packageName) == true) {
                    ++hasUpdateNumber
                    Log.d(TAG, "hasUpdateNumber = $hasUpdateNumber")
                }
                updating?.value?.remove(packageName)
                updating?.value = updating?.value
                displayBadgesNotify()
            }
        }
    }

    /**
     * Refreshes the badge count through SettingUtils. When no visible updates remain, it cancels
     * notification 3000.
     */
    private fun displayBadgesNotify() {
        Log.d(TAG, "displayBadgesNotify, updateBadgesCount")
        SettingUtils.getInstance().updateBadgesCount(BaseApplication.getApplication())
        if (getUpdatesNumber() == 0) {
            NotificationUtils.cancelNotification(3000)
        }
    }
}
