/*
 * Tracks installed non-system apps as a map from package name to version code and channel, and
 * keeps a second map of last-known version codes backed by the install history database. init()
 * fills both maps on a background coroutine and registers a package broadcast receiver that keeps
 * them current. Every change is posted to a LiveData which, together with the IMEI LiveData, feeds
 * a combined ready flag. report() waits for that flag and sends one full app list to the server.
 * Single install and uninstall syncs are sent only once the agreement preference is set.
 */
package com.tencent.southpole.common.model.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.extentions.addMultipleSource
import com.tencent.southpole.common.model.history.InstallHistory
import com.tencent.southpole.common.model.vo.protocol.EnmSyncAppType
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.SingleBehavior

import java.util.concurrent.ConcurrentHashMap

import jce.southpole.SyncAppInfo
import jce.southpole.SyncAppReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InstalledPackageRepository {

    private lateinit var context: Context


    private lateinit var packageManager: PackageManager
    /**
     * The explicit JvmName is needed because the default getter name would be getInstalledPackage,
     * which clashes on the JVM with the function declared just below.
     */
    @get:JvmName("installedPackageMap")
    val installedPackage = ConcurrentHashMap<String, InstallInfo>()
    fun getInstalledPackage() = installedPackage
    /**
     * Holds version codes from the history database, overwritten by versions seen on the device.
     * Uninstalls do not remove entries here, so showNewTag still knows versions of apps that were
     * removed.
     */
    var installedHistory: ConcurrentHashMap<String, Int> = ConcurrentHashMap<String, Int>()

    /**
     * The same map instance is posted on every change, so observers receive the live concurrent
     * map rather than a snapshot.
     */
    private val mutableLiveData: MutableLiveData<ConcurrentHashMap<String, InstallInfo>> = MutableLiveData()

    private val receiver = ApplicationReceiver()


    /**
     * Becomes true only when both the IMEI and a non-empty package list are present.
     * getImeiAndSync waits on this flag.
     */
    private val IMEI_AND_APPINFOS: MediatorLiveData<Boolean>


    data class InstallInfo(
            val version: Int,
            val channel: String
    )

    init {
        // True once both the IMEI and the installed package list are available
        IMEI_AND_APPINFOS = MediatorLiveData<Boolean>().apply {
            addMultipleSource(Transformations.map(VendorParams.IMEI_LIVE_DATA) {
                return@map !it.isNullOrEmpty()
            }, Transformations.map(mutableLiveData) {
                return@map it.isNotEmpty()
            }) {
                // Whichever source fires, both current values are read directly instead of using
                // the mapped values. An IMEI arriving before the list therefore still yields
                // false.
                val imeiOK = !VendorParams.IMEI_LIVE_DATA.value.isNullOrEmpty()
                val listOK = mutableLiveData.value.isNullOrEmpty().not()
                postValue(imeiOK && listOK)
            }
        }
    }

    companion object {
        const val TAG = "InstalledPackageRepository"

        private var instance: InstalledPackageRepository? = null

        /**
         * Synchronized so that two threads calling first at the same time cannot create two
         * instances.
         */
        @Synchronized
        fun get(): InstalledPackageRepository {
            return instance ?: InstalledPackageRepository().also { this.instance = it }
        }
    }

    fun init(context: Context) {

        Log.d(TAG, "init")
        // The application context is kept because the receiver registered below lives as long as
        // this singleton.
        this.context = context.applicationContext
        packageManager = context.packageManager
        loadPackages()
        initObserver()

    }

    fun report() {
        Log.d(TAG, "report")
        getImeiAndSync()
    }

    /**
     * The order matters. History rows are loaded first, then the installed apps overwrite them in
     * installedHistory and in the database. For example, a database entry com.a→5 with com.a
     * installed at 7 ends as 7 in both places. Packages that exist only in history keep their
     * stored version.
     */
    private fun loadPackages() {
        GlobalScope.launch(Dispatchers.IO) {
            val history = DownloadDataBase.getInstance(context).installHistoryDao.allInstallHistory
            history?.forEach { installHistory ->
                installedHistory[installHistory.packageName] = installHistory.versionCode
            }

            SystemUtils.getAppListExcludeSystem(context).forEach {
                // A null channel lookup is stored as an empty string, so InstallInfo.channel is
                // never null.
                val channelId: String = FlyEagleChannelUtils.getAppChannelInfoByInfo(it) ?: ""
                Log.d(TAG, "${it.packageName} has channelId $channelId")
                installedPackage[it.packageName] = InstallInfo(it.versionCode, channelId)
            }
            // The list is posted before the history writes finish, so the ready flag can turn true
            // while database writes are still running.
            mutableLiveData.postValue(installedPackage)
            Log.d(TAG, "loadPackage ${installedPackage.size}")
            installedPackage.forEach { entry ->
                installedHistory[entry.key] = entry.value.version
                DownloadDataBase.getInstance(context).installHistoryDao.putHistory(InstallHistory().apply {
                    packageName = entry.key
                    versionCode = entry.value.version
                })
            }
        }

    }

    private fun getImeiAndSync() {
        // The observer removes itself after the first true value, so each report() call triggers
        // at most one full sync. If the flag is already true, observeForever delivers it at once
        // and the sync starts immediately.
        val o = object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    syncAllApp()
                    IMEI_AND_APPINFOS.removeObserver(this)
                }
            }
        }

        IMEI_AND_APPINFOS.observeForever(o)
    }


    /**
     * When online, the current map is sent right away as a full sync. When offline, a one-shot
     * handler waits for the network-connect event and builds the list at that moment, so it
     * includes any changes made while offline.
     */
    private fun syncAllApp() {
        Log.d(TAG, "syncAllApp")
        if (NetworkUtils.isConnected()) {
            // Copies the map into a list at this moment, so later receiver updates do not change
            // the request being sent.
            val list = ArrayList(installedPackage.map {
                SyncAppInfo(it.key, it.value.version, 0, it.value.channel)
            }.toList())
            Log.d(TAG, "syncApp size : ${list.size} : ${GsonUtils.spGson.toJson(list)}")
            ApiRepository.getAppStoreService()
                    .syncApp(SyncAppReq(EnmSyncAppType.ENM_SYNC_APP_TYPE_FULL.v, list))
                    .observeForever { response -> logSyncAllAppResponse(response) }
        } else {
            // Sync once the network becomes available
            object : SingleBehavior() {
                override fun onTrigger(context: Context, key: BaseEventKey) {
                    val list = ArrayList(installedPackage.map {
                        SyncAppInfo(it.key, it.value.version, 0, it.value.channel)
                    }.toList())
                    Log.d(TAG, "syncApp ${GsonUtils.spGson.toJson(list)}")
                    ApiRepository.getAppStoreService()
                            .syncApp(SyncAppReq(EnmSyncAppType.ENM_SYNC_APP_TYPE_FULL.v, list))
                            .observeForever { response -> logTriggerResponse(response) }
                    // Unregisters after the first connect so the full sync is not repeated on
                    // every later reconnect.
                    unregisterEvent(EventType.NETWORK_CONNECT)
                }

                private fun logTriggerResponse(response: ApiResponse<*>?) {
                    Log.d(TAG, "syncApp $response")
                }

            }.registerEvent(EventType.NETWORK_CONNECT)
        }
    }

    private fun logSyncAllAppResponse(response: ApiResponse<*>?) {
        Log.d(TAG, "syncApp $response")
    }

    private fun initObserver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        filter.addDataScheme("package")

        context.registerReceiver(receiver, filter)
    }

    inner class ApplicationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive $intent")
            val action = intent?.action
            // For a URI such as package:com.example.app, the scheme-specific part is
            // com.example.app.
            val packageName = intent?.data?.encodedSchemeSpecificPart
            val isReplace = intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) ?: false

            if (!packageName.isNullOrEmpty()) {
                Log.d(TAG, "$action $packageName isReplace $isReplace")

                // An app update delivers REMOVED and ADDED with EXTRA_REPLACING set, and then
                // REPLACED. Skipping the replacing ADDED here, and the replacing REMOVED below,
                // means an update is handled once, through REPLACED.
                if ((action == Intent.ACTION_PACKAGE_ADDED && !isReplace)
                        || action == Intent.ACTION_PACKAGE_REPLACED) {
                    var packageInfo: PackageInfo?
                    try {
                        // getPackageInfo throws if the package is already gone by the time the
                        // broadcast is handled. packageInfo then stays null and the event is
                        // ignored.
                        packageInfo = context?.packageManager?.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
                    } catch (e: Exception) {
                        packageInfo = null
                        e.printStackTrace()
                    }
                    if (packageInfo != null) {
                        val channel: String = FlyEagleChannelUtils.getAppChannelInfoByInfo(packageInfo) ?: ""
                        installedPackage[packageInfo.packageName] = InstallInfo(packageInfo.versionCode, channel)
                        installedHistory[packageInfo.packageName] = packageInfo.versionCode
                        // Only the database write runs off the main thread. The in-memory maps are
                        // already updated by the time the coroutine starts.
                        GlobalScope.launch(Dispatchers.IO) {
                            context?.let {
                                DownloadDataBase.getInstance(it).installHistoryDao.putHistory(InstallHistory().apply {
                                    this.packageName = packageInfo.packageName
                                    versionCode = packageInfo.versionCode
                                })
                            }
                        }

                        mutableLiveData.postValue(installedPackage)
                        // The local maps are updated regardless of the agreement. Only the server
                        // sync depends on it.
                        if (PreferenceHelper.getInstance().hasAgreement) {
                            // The uploaded list holds just this package, and the request is typed
                            // as an install.
                            val list = arrayListOf(SyncAppInfo(packageName, packageInfo.versionCode, 0, channel))
                            ApiRepository.getAppStoreService()
                                    .syncApp(SyncAppReq(EnmSyncAppType.ENM_SYNC_APP_TYPE_INSTALL.v, list))
                                    .observeForever { response -> logInstallResponse(list, response) }

                        }
                    }
                } else if (action == Intent.ACTION_PACKAGE_REMOVED && !isReplace) {
                    // remove returns the previous entry. A package that was never tracked is
                    // reported with version 0, and always with an empty channel. installedHistory
                    // keeps its entry.
                    val installInfo = installedPackage.remove(packageName)
                    val version = installInfo?.version ?: 0
                    mutableLiveData.postValue(installedPackage)
                    if (PreferenceHelper.getInstance().hasAgreement) {
                        val list = arrayListOf(SyncAppInfo(packageName, version, 0, ""))
                        ApiRepository.getAppStoreService()
                                .syncApp(SyncAppReq(EnmSyncAppType.ENM_SYNC_APP_TYPE_UNINSTALL.v, list))
                                .observeForever { response -> logUninstallResponse(list, response) }
                    }
                }
            }
        }

        /**
         * Logs the install sync result. Errors are logged at warning level with the code and
         * message, and other response types are ignored.
         */
        private fun logInstallResponse(list: java.util.ArrayList<SyncAppInfo>, response: ApiResponse<*>?) {
            when (response) {
                is ApiSuccessResponse -> Log.d(TAG, "addApp ${GsonUtils.spGson.toJson(list)} ApiSuccessResponse")
                is ApiErrorResponse -> Log.w(TAG, "addApp ${GsonUtils.spGson.toJson(list)} ApiErrorResponse ${response.errorCode} ${response.errorMessage}")
                is ApiEmptyResponse -> Log.d(TAG, "addApp ${GsonUtils.spGson.toJson(list)} ApiEmptyResponse")
                else -> {}
            }
        }

        /**
         * Same as logInstallResponse, but labelled as a removal.
         */
        private fun logUninstallResponse(list: java.util.ArrayList<SyncAppInfo>, response: ApiResponse<*>?) {
            when (response) {
                is ApiSuccessResponse -> Log.d(TAG, "delApp ${GsonUtils.spGson.toJson(list)} ApiSuccessResponse")
                is ApiErrorResponse -> Log.w(TAG, "delApp ${GsonUtils.spGson.toJson(list)} ApiErrorResponse ${response.errorCode} ${response.errorMessage}")
                is ApiEmptyResponse -> Log.d(TAG, "delApp ${GsonUtils.spGson.toJson(list)} ApiEmptyResponse")
                else -> {}
            }
        }

    }

    /**
     * Only apps with channel value 2 can get the tag, and -1 marks a package with no recorded
     * version. For example, a recorded 7 with an offered version of 9 gives true, version 7 gives
     * false, and a package that was never recorded gives false.
     */
    fun showNewTag(packageName: String, version: Int, appChannel: Int): Boolean {
        return if (appChannel == 2) {
            val installedVersion = installedHistory[packageName] ?: -1
            Log.d(TAG, "shoNewTag $packageName, $appChannel, $version, $installedVersion")
            installedVersion != -1 && version > installedVersion
        } else {
            Log.d(TAG, "shoNewTag $packageName, $appChannel")
            false
        }
    }
}
