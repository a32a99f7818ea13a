/*
 * Stores ad data for a fixed set of ad positions in a local database, downloads each position's
 * resource files, and chooses which resource to show. getAdvList fetches server data and passes it
 * to updateDatabase on a background thread. updateDatabase removes positions and resources the
 * server dropped, upserts the rest while keeping local show counts, click flags and show times,
 * and queues or resumes downloads into ADV_DOWNLOAD_PATH. On the display side, getShowAdv and
 * handleHomeDialogAdv read the currently valid position, pick a resource through getAdvRes and the
 * isCanShowAdv filter, then raise show counts so the rotation moves on. Drawing the UI is left to
 * callbacks registered through setShowAdvRunnable and setShowSdkAdvRunnable, which must be set
 * before any ad is shown.
 */
package com.tencent.southpole.common.adv

import android.content.Context
import com.tencent.halley.HalleyAgent
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.common.HalleyException
import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskListener
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.mia.advservice.sdk.popup.AdvPopupApi
import com.tencent.mia.advservice.sdk.popup.AdvPopupApiListener
import com.tencent.mia.advservice.sdk.splash.AdvSplashPreloadListener
import com.tencent.mia.advservice.sdk.splash.AdvSplashPreloader
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.database.AdvDatabase
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.vo.AdvInfoItem
import com.tencent.southpole.common.model.vo.AdvResItem
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import jce.southpole.AdData
import jce.southpole.AdResData
import jce.southpole.GetAdDataReq
import jce.southpole.PromotionResData
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One shared instance, reached through getInstance; the private constructor forces callers to go
 * that way.
 */
class AdvDataManager private constructor() {

    /**
     * Popup visibility flag: handleHomeDialogAdvSdk clears it, only setPopupAdShow sets it, and
     * callers read it through isPopupAdShow.
     */
    private var isPopUpShow: Boolean = false
    /**
     * Cached result of getDeviceInfo; while it is null or empty, the next call fetches it again.
     */
    private var deviceInfo: String? = null
    /**
     * The same parameter object goes to both HalleyAgent.init and getDownloader inside
     * mDownloader, so the two calls use matching settings.
     */
    private var mInitParam: HalleyInitParam = HalleyInitParam(BaseApplication.getApplication(),
            0, "HALLEY_APP_KEY_PLACEHOLDER", "HALLEY_ID_PLACEHOLDER")
    /**
     * UI callback for ads stored locally. It is lateinit, so showAdvDialog throws
     * UninitializedPropertyAccessException if setShowAdvRunnable was never called.
     */
    private lateinit var showAdv: (AdvResItem, Context, Int) -> Unit
    /**
     * UI callback for SDK popups. It is lateinit and is read when onADReceive fires, so
     * setShowSdkAdvRunnable must be called before then.
     */
    private lateinit var showSdkAdv: (AdvPopupApi, Context) -> Unit
    /**
     * Assigned inside the coroutine started by advSdkPreload and stays null until that coroutine
     * has run.
     */
    internal var advSplashPreloader: AdvSplashPreloader? = null

    companion object {

        const val TAG = "AdvDataManager"
        /**
         * Positions below 1000 need their resource file on disk before isCanShowAdv lets them
         * through; positions from 1000 up skip that file check.
         */
        const val AD_POS_ID_START_UP = 1
        const val AD_POS_ID_HOME = 2
        const val AD_POS_ID_GAME_HOME = 3
        const val AD_POS_ID_NEW_GAME_HOME = 4
        const val AD_POS_ID_SOFT_HOME = 5

        const val AD_POS_ID_WELFARE_HOME = 11

        const val AD_POS_ID_LAUNCH_SEARCH = 1001

        const val AD_POS_ID_HI_BOARD_ADV = 1005

        /**游戏体验空间侧边栏广告位*/
        const val AD_POS_ID_GAME_SPACE = 2001

        /**游戏体验空间侧边栏红点广告位*/
        const val AD_POS_ID_GAME_SPACE_RED_DOT = 2002

        /**推广包下载路径*/
        private const val ADV_PATH_APPSTORE = "adv"
        /**
         * Default positions requested by getAdvList. After a non-empty response, deletePutOffAdv
         * removes every stored position the response does not contain.
         */
        val ADV_LIST = arrayListOf(
                AD_POS_ID_START_UP,
                AD_POS_ID_HOME,
                AD_POS_ID_GAME_HOME,
                AD_POS_ID_NEW_GAME_HOME,
                AD_POS_ID_SOFT_HOME,
                AD_POS_ID_WELFARE_HOME,
                AD_POS_ID_LAUNCH_SEARCH,
                AD_POS_ID_HI_BOARD_ADV,
                AD_POS_ID_GAME_SPACE,
                AD_POS_ID_GAME_SPACE_RED_DOT
        )
        /**
         * Resource files live in the adv folder under the app's private files directory; every
         * download and every file-existence check uses this path.
         */
        var ADV_DOWNLOAD_PATH = BaseApplication.getApplication()
                .filesDir.absolutePath + File.separator + ADV_PATH_APPSTORE

        /**
         * Created on the first getInstance call and reused after that.
         */
        private var instance: AdvDataManager? = null
        fun getInstance(): AdvDataManager {
            if (instance == null) {
                instance = AdvDataManager()
            }
            return instance!!
        }
    }

    /**
     * The first access initializes the downloader library with mInitParam and turns on its file
     * logging. History tasks are kept, and updateDatabase searches allTasks by resource id to find
     * earlier tasks it can resume.
     */
    val mDownloader: Downloader by lazy {
        Log.d(TAG, "HalleyAgent downloader init")
        HalleyAgent.init(mInitParam)
        HalleyAgent.setFileLog(true, true)
        val downloader = HalleyAgent.getDownloader(mInitParam)
        downloader.setProgressInterval(200)
        downloader.setSaveHistoryTasks(true)
        downloader
    }
    /**
     * One listener is shared by every task that updateDatabase creates. The main-loop callbacks
     * only log; the subloop callbacks read the AdvResItem that was stored in the task's tag.
     */
    private val mDownloadListener = object : DownloaderTaskListener {
        override fun onTaskPendingMainloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskPendingMainloop ${downloaderTask.status}" +
                    "${downloaderTask.realSaveName}")
        }

        override fun onTaskStartedMainloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskStartedMainloop ${downloaderTask.realSaveName}")
        }

        override fun onTaskDetectedMainloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskDetectedMainloop ${downloaderTask.htmlUrl}")
        }

        override fun onTaskReceivedMainloop(downloaderTask: DownloaderTask) {

            Log.v(TAG, "onTaskReceivedMainloop ${downloaderTask.averageSpeed}" +
                    " path = ${downloaderTask.savePath}" +
                    " , progress = ${downloaderTask.percentage}")
        }

        override fun onTaskPausedMainloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskPausedMainloop")
        }

        override fun onTaskFailedMainloop(downloaderTask: DownloaderTask) {
            Log.d(TAG, "onTaskFailedMainloop code = ${downloaderTask.failCode}" +
                    " , info = ${downloaderTask.failInfo}")
        }

        override fun onTaskCompletedMainloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskCompletedMainloop ${downloaderTask.realSaveName}" +
                    " saved path = ${downloaderTask.savePath}")
        }

        override fun onTaskStartedSubloop(downloaderTask: DownloaderTask) {
            val resItem = downloaderTask.tag as AdvResItem
            Log.v(TAG, "onTaskStartedSubloop ${resItem.resId}")
        }

        override fun onTaskDetectedSubloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskDetectedSubloop")
        }

        override fun onTaskReceivedSubloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskReceivedSubloop ${downloaderTask.percentage}")
        }

        override fun onTaskPausedSubloop(downloaderTask: DownloaderTask) {
            Log.v(TAG, "onTaskPausedSubloop${downloaderTask.realSaveName}")
        }

        override fun onTaskFailedSubloop(downloaderTask: DownloaderTask) {
            val resItem = downloaderTask.tag as? AdvResItem
            Log.d(TAG, "onTaskFailedSubloop ${resItem?.resId}," +
                    " reason = ${downloaderTask.failCode}")
        }
        override fun onTaskCompletedSubloop(downloaderTask: DownloaderTask) {
            val resItem = downloaderTask.tag as? AdvResItem
            Log.d(TAG, "onTaskCompletedSubloop ${resItem?.resId}")
            // Once the finished task is removed, later refreshes no longer find it in allTasks, so
            // the item lands in createList, where the existing file stops a second download.
            mDownloader.deleteTask(downloaderTask, false)
        }
    }

    /**
     * Must be called before showAdvDialog runs; the lambda receives the resource, the context and
     * the position.
     */
    fun setShowAdvRunnable(showAdv: (AdvResItem, Context, Int) -> Unit) {
        this.showAdv = showAdv
    }

    fun setShowSdkAdvRunnable(showSdkAdv: (AdvPopupApi, Context) -> Unit) {
        this.showSdkAdv = showSdkAdv
    }

    private fun isExistFile(path: String, fileName: String): Boolean {
        return File(path, fileName).exists()
    }

    /**
     * Builds the local file name as adPosIdAndResId followed by the last path segment of the URL.
     * For example, url "cdn/img/pic.png" with key K gives "Kpic.png". A URL with no slash gives
     * index -1, so the whole URL is used.
     */
    private fun generateFileName(item: AdvResItem): String {
        val index = item.url.lastIndexOf("/")
        val oldFileName = item.url.substring(index + 1)
        val newFileName = item.adPosIdAndResId + oldFileName
        return newFileName
    }

    /**
     * Full path of the item's file under ADV_DOWNLOAD_PATH, built from the same name that
     * downloads and existence checks use.
     */
    fun getFilePath(item: AdvResItem): String {
        val fileName = generateFileName(item)
        return ADV_DOWNLOAD_PATH + File.separator + fileName
    }

    /**
     * Requests ads for the given positions and observes the result with observeForever, which
     * LiveData requires to be called on the main thread. A success with an empty adResDatas leaves
     * the database untouched, so nothing is pruned; any other response is only logged.
     */
    fun getAdvList(advPosIds: ArrayList<Int> = ADV_LIST) {
        Log.d(TAG, "getAdvList")
        val getAdDataReq = GetAdDataReq().apply { adPosIds = advPosIds }
        val response = ApiRepository.getAppStoreService().getAdvList(getAdDataReq)
        response.observeForever {
            if (it is ApiSuccessResponse) {
                if (it.body.adResDatas.size > 0) {
                    // Database writes, file deletes and task creation run on a background thread,
                    // not on the observer's thread.
                    TaskExcutor.executeOnAsyncThread {
                        updateDatabase(it)
                    }
                }
                Log.d(TAG, "getAdvList response " +
                        "${GsonUtils.spGson.toJson(it.body)}")
            } else {
                Log.w(TAG, "getAdvList response $it")
            }
        }
    }

    /**
     * Filter applied before any resource is shown. It rejects null; an installed package when
     * installConfig is 1; a package in any pending, active, paused, failed or completed download
     * or install state when downloadConfig is 1; and a game already booked when bookConfig is 1.
     * Launch-search items that pass are allowed at once, while other positions below 1000 also
     * need their downloaded file.
     */
    private fun isCanShowAdv(item: AdvResItem?): Boolean {
        if (item == null) return false
        if (!item.pkgName.isNullOrEmpty() &&
                InstallUtils.isPackageInstalled(
                        BaseApplication.getApplication(), item.pkgName) &&
                item.installConfig == 1) {
            Log.d(TAG, "${item?.resId} of ${item?.pkgName}, " +
                    "package is installed and installConfig=1, ignore")
            // Only launch-search filtering is reported, together with the installed version and
            // the channel.
            if (AD_POS_ID_LAUNCH_SEARCH == item.adPosId) {
                val channel = FlyEagleChannelUtils.getAppChannelInfo(BaseApplication.getApplication(), item.pkgName)
                UserActionReport.reportLaunchSearchAdvFilter(item.pkgName, item.adPosIdAndResId,
                        item.resName, "installed", Utils.getAppVersion(
                        BaseApplication.getApplication(), item.pkgName), channel)
            }
            return false
        }
        // An item with no package counts as normal download status, so the download rule never
        // rejects it.
        val downloadStatus: Int = if (!item.pkgName.isNullOrEmpty())
            NetworkPackageRepository.getInstance().getPackageDownloadStatus(item.pkgName)
        else
            DownloadStatus.STATUS_DOWNLOAD_NORMAL
        if ((downloadStatus == DownloadStatus.STATUS_DOWNLOAD_PENDING ||
                        downloadStatus == DownloadStatus.STATUS_DOWNLOAD_STARTED ||
                        downloadStatus == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING ||
                        downloadStatus == DownloadStatus.STATUS_DOWNLOAD_PAUSED ||
                        downloadStatus == DownloadStatus.STATUS_DOWNLOAD_FAILED ||
                        downloadStatus == DownloadStatus.STATUS_INSTALLING ||
                        downloadStatus == DownloadStatus.STATUS_INSTALL_CONTINUE ||
                        downloadStatus == DownloadStatus.STATUS_INSTALL_FAILED ||
                        downloadStatus == DownloadStatus.STATUS_DOWNLOAD_COMPLETE) && item.downloadConfig == 1) {
            Log.d(TAG, "${item?.resId} of ${item?.pkgName}, " +
                    "package is downloading and downloadConfig=1, ignore")
            return false
        }
        if (!item.pkgName.isNullOrEmpty() && OrderRepository.getInstance().isAlreadyOrderGamePublic(item.pkgName)
                && item.bookConfig == 1) {
            Log.d(TAG, "${item?.resId} of ${item?.pkgName}, package is book, ignore")
            if (AD_POS_ID_LAUNCH_SEARCH == item.adPosId) {
                val channel = FlyEagleChannelUtils.getAppChannelInfo(BaseApplication.getApplication(), item.pkgName)
                UserActionReport.reportLaunchSearchAdvFilter(item.pkgName, item.adPosIdAndResId,
                        item.resName, "order", "", channel)
            }
            return false
        }
        if (AD_POS_ID_LAUNCH_SEARCH == item.adPosId) {
            return true
        }
        // Example: a home item (position 2) with no downloaded file is rejected, while a
        // game-space item (2001) passes without any file.
        return if (item.adPosId < 1000) {
            val advFileName = getInstance().generateFileName(item)
            val isExist = isExistFile(ADV_DOWNLOAD_PATH, advFileName)
            Log.d(TAG, "isExist = $isExist")
            isExist
        } else {
            true
        }
    }

    /**
     * Returns the valid position info and the chosen resource for the current time, or null when
     * no resource qualifies. Show counts do not change here; only updateAdvDatabase changes them.
     */
    fun getShowAdv(adPos: Int): Pair<AdvInfoItem, AdvResItem>? {
        val currentTime = System.currentTimeMillis()
        val item = AdvDatabase.getInstance().advInfoDao.getValidAdvInfoForPosId(adPos, currentTime)
        val resItem = getAdvRes(item, currentTime)
        return if (resItem != null) {
            Pair(item, resItem)
        } else null
    }

    /**
     * Returns the showable resources of the currently valid position. A count of 0 gives at most
     * 3, a positive count gives at most that many, and a negative count gives all of them.
     * Example: with 5 showable items, count 0 returns the first 3 and count -1 returns all 5. A
     * missing or expired position gives an empty list.
     */
    fun getAllAdvResItemByShowOrder(count: Int, adPos: Int): List<AdvResItem> {
        val currentTime = System.currentTimeMillis()
        val infoItem = AdvDatabase.getInstance().advInfoDao.getValidAdvInfoForPosId(adPos, currentTime)
        if (infoItem != null) {
            Log.d(TAG, "getAllAdvResItem adPosId = ${infoItem.adPosId} " +
                    "currentTime = $currentTime")
            val advResList = AdvDatabase.getInstance().advResDao
                    .getValidAdvResListForPosId(infoItem.adPosId, currentTime)
            Log.d(TAG, "getAllAdvResItem advResList.size = ${advResList.size}")
            return when {
                count == 0 -> advResList.filter { isCanShowAdv(it) }.take(3)
                count > 0 -> advResList.filter { isCanShowAdv(it) }.take(count)
                else -> return advResList.filter { isCanShowAdv(it) }
            }
        }
        return emptyList()
    }

    /**
     * Records one display on a background thread. The last entry of the position's valid list
     * supplies the reference count. With showOrder 0, the shown item gets the reference count plus
     * one. Otherwise it is raised to the reference count if it is lower, or to one more if not.
     * Example: reference 4 and shown 2 gives 4; reference 4 and shown 4 gives 5. The show time is
     * updated even when the list is empty.
     */
    fun updateAdvDatabase(pair: Pair<AdvInfoItem, AdvResItem>) {
        TaskExcutor.executeOnAsyncThread {
            val advResList = AdvDatabase.getInstance().advResDao
                    .getValidAdvResListForPosId(pair.second.adPosId, System.currentTimeMillis())
            if (advResList.size > 0) {
                val item = advResList[advResList.size - 1]
                if (pair.first.showOrder == 0) {
                    AdvDatabase.getInstance().advResDao
                            .updateShowCount(pair.second.adPosIdAndResId, item.showCount + 1)
                } else {
                    if (item.showCount > pair.second.showCount) {
                        AdvDatabase.getInstance().advResDao
                                .updateShowCount(pair.second.adPosIdAndResId, item.showCount)
                    } else {
                        AdvDatabase.getInstance().advResDao
                                .updateShowCount(pair.second.adPosIdAndResId, item.showCount + 1)
                    }
                }
            }
            AdvDatabase.getInstance().advInfoDao
                    .updateShowTime(pair.second.adPosId, System.currentTimeMillis())
        }
    }

    /**
     * Applies a non-empty server response. deletePutOffAdv runs first, so positions the server
     * dropped lose their rows and files. Each remaining position is upserted with its stored
     * showTime kept, and its resources are upserted with showCount and isClicked kept, so local
     * rotation and click state survive each refresh.
     */
    private fun updateDatabase(it: ApiSuccessResponse<AdData>) {
        deletePutOffAdv(it.body.adResDatas)
        it.body.adResDatas.forEach { adResData ->
            val advInfoItem = AdvInfoItem()
            advInfoItem.adResDataTo(adResData)
            Log.d(TAG, "updateDatabase advInfoItem.adPosId = ${advInfoItem.adPosId}")

            val databaseItem = AdvDatabase.getInstance().advInfoDao.getAdvInfoForPosId(advInfoItem.adPosId)
            if (databaseItem == null) {
                AdvDatabase.getInstance().advInfoDao.insert(advInfoItem)
            } else {
                advInfoItem.showTime = databaseItem.showTime
                AdvDatabase.getInstance().advInfoDao.update(advInfoItem)
            }
            // Removes this position's stored resources that are missing from the new list,
            // together with their files.
            deleteAdvResInfo(adResData.promResDatas, advInfoItem.adPosId)

            val list = adResData.promResDatas.map {
                val advResItem = AdvResItem()
                advResItem.promotionResDataTo(advInfoItem.adPosId, it)
                val resItem = AdvDatabase.getInstance().advResDao.getAdvResListForPosAndResId(advResItem.adPosIdAndResId)
                if (resItem == null) {
                    AdvDatabase.getInstance().advResDao.insert(advResItem)
                } else {
                    advResItem.showCount = resItem.showCount
                    advResItem.isClicked = resItem.isClicked
                    AdvDatabase.getInstance().advResDao.update(advResItem)
                }
                advResItem
            }
            // Maps each resource id to the existing downloader task tagged with it; if two tasks
            // share an id, associateBy keeps the later one.
            val array = mDownloader.allTasks.filter { it.tag is AdvResItem }
                    .associateBy { (it.tag as AdvResItem).resId }
            val output: Pair<List<AdvResItem>, List<AdvResItem>> = list.partition { //需要恢复(已存在)与不需恢复(需要新建)
                array.containsKey(it.resId)
            }
            val (resumeList, createList) = output
            resumeList.forEach {
                array[it.resId]?.let { task ->
                    if (!task.isRunning) {
                        // The refreshed item replaces the old tag, so later callbacks see the
                        // current data.
                        task.tag = it
                        Log.d(TAG, "shouldResumeLoop resume task, advResItem.adPosId = " +
                                "${it.adPosId}, item.resId = ${it.resId}, item.url = ${it.url}")
                        task.resume()
                    } else {
                        Log.d(TAG, "shouldResumeLoop already downloading, advResItem.adPosId = " +
                                "${it.adPosId}, item.resId = ${it.resId}, item.url = ${it.url}")
                    }
                }
            }
            createList.forEach {
                try {
                    if (it.url.isNullOrEmpty()) {
                        Log.d(TAG, "shouldCreateLoop item.url.isNullOrEmpty(), " +
                                "item.adPosId = ${it.adPosId}, item.resId = ${it.resId}")
                        return@forEach
                    }
                    val newFileName = generateFileName(it)
                    // An existing file means the download already finished, so no task is created.
                    if (!isExistFile(ADV_DOWNLOAD_PATH, newFileName)) {
                        Log.d(TAG, "shouldCreateLoop create task, item.adPosId = ${it.adPosId}, " +
                                "item.resId = ${it.resId}, item.url = ${it.url}" +
                                " fileName = $newFileName")
                        val downloaderTask = mDownloader.createNewTask(it.url, ADV_DOWNLOAD_PATH,
                                newFileName, mDownloadListener)
                        downloaderTask.tag = it
                        mDownloader.addNewTask(downloaderTask)
                    } else {
                        Log.d(TAG, "shouldCreateLoop already exist, item.adPosId = ${it.adPosId}, " +
                                "item.resId = ${it.resId}, item.url = ${it.url}")
                    }
                } catch (e: HalleyException) {
                    // A task-creation error is printed, and the loop carries on with the next
                    // item.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Deletes each stored resource of position pos whose resId is not in resList, along with its
     * downloaded file; an empty resList removes all of them.
     */
    private fun deleteAdvResInfo(resList: ArrayList<PromotionResData>, pos: Int) {
        val list = AdvDatabase.getInstance().advResDao.getAdvResListForAdvInfo(pos)
        list.forEach { item ->
            if (!isExistAdvRes(item, resList)) {
                AdvDatabase.getInstance().advResDao.delete(item)
                val advFileName = generateFileName(item)
                val file = File(ADV_DOWNLOAD_PATH, advFileName)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Linear scan by resId; the return inside forEach exits the whole function.
     */
    private fun isExistAdvRes(item: AdvResItem, resList: ArrayList<PromotionResData>): Boolean {
        resList.forEach { promRes ->
            if (item.resId == promRes.resId) return true
        }
        return false
    }

    /**
     * Null info gives null. An isCircle of 0 picks from the non-circle query, and any other value
     * picks from the full valid list.
     */
    private fun getAdvRes(advInfoItem: AdvInfoItem?, currentTime: Long): AdvResItem? {
        Log.d(TAG, "getAdvRes advInfoItem = ${advInfoItem?.adPosId}")
        return advInfoItem?.let {
            if (it.isCircle == 0) {
                getNoCircleAdvResItem(it, currentTime)
            } else {
                getCircleAdvResItem(it, currentTime)
            }
        }
    }

    /**
     * With showOrder 0, the first showable item in query order wins. Otherwise one item is picked
     * uniformly at random from all items that pass isCanShowAdv. Returns null when none pass.
     */
    private fun getNoCircleAdvResItem(advInfoItem: AdvInfoItem, currentTime: Long): AdvResItem? {
        Log.d(TAG, "getNoCircleAdvResItem adPosId = ${advInfoItem.adPosId} " +
                "currentTime = $currentTime")
        val resList = AdvDatabase.getInstance().advResDao
                .getValidAdvResListForPosIdNoCircle(advInfoItem.adPosId, currentTime)
        Log.d(TAG, "getNoCircleAdvResItem resList.size = ${resList.size}")
        var resItem: AdvResItem? = null
        if (resList.isNullOrEmpty()) return null
        if (advInfoItem.showOrder == 0) {
            for (item in resList){
                if(isCanShowAdv(item)){
                    resItem = item
                    break
                }
            }
        } else {
            val canShowList=getCanShowApplication(resList)
            if(canShowList.isNotEmpty()){
                resItem = canShowList[Random.nextInt(canShowList.size)]
            }
        }
        return resItem
    }

    /**
     * With showOrder 0, the first showable item wins. Otherwise showable items are split into runs
     * of equal showCount, and one item is picked at random from the first run in query order.
     */
    private fun getCircleAdvResItem(advInfoItem: AdvInfoItem, currentTime: Long): AdvResItem? {
        Log.d(TAG, "getCircleAdvResItem adPosId = ${advInfoItem.adPosId} " +
                "currentTime = $currentTime")
        val resList = AdvDatabase.getInstance().advResDao
                .getValidAdvResListForPosId(advInfoItem.adPosId, currentTime)
        Log.d(TAG, "getCircleAdvResItem advResList.size = ${resList.size}")
        var resItem: AdvResItem? = null
        if (resList.size > 0) {
            if (advInfoItem.showOrder == 0) {
                for (item in resList){
                    if(isCanShowAdv(item)){
                        resItem = item
                        break
                    }
                }
            } else {
                val groupingList = groupingResList(resList)
                if (groupingList.isNotEmpty()) {
                    resItem = groupingList[0][Random.nextInt(groupingList[0].size)]
                }
            }
        } else return null
        return resItem
    }

    /**
     * Splits showable items into runs of adjacent items with the same showCount, keeping query
     * order, so equal counts that are not adjacent form separate groups. Example: showable counts
     * 1, 1, 2, 1 give groups [1, 1], [2], [1]. Items that fail isCanShowAdv are skipped without
     * breaking a run.
     */
    private fun groupingResList(list: List<AdvResItem>): List<List<AdvResItem>> {
        val groupingList = ArrayList<List<AdvResItem>>()
        var itemList = ArrayList<AdvResItem>()
        var count = 0
        for (item in list) {
            if (isCanShowAdv(item)) {
                if (itemList.isNullOrEmpty()) {
                    itemList.add(item)
                    count = item.showCount
                } else {
                    if (count == item.showCount) {
                        itemList.add(item)
                    } else {
                        groupingList.add(itemList)
                        itemList = ArrayList()
                        itemList.add(item)
                        count = item.showCount
                    }
                }
            }
        }
        if (itemList.isNotEmpty()) groupingList.add(itemList)
        return groupingList
    }

    /**
     * Keeps the items that pass isCanShowAdv, in their original order.
     */
    private fun getCanShowApplication(list: List<AdvResItem>) :List<AdvResItem>{
        val canShowApplicationList = ArrayList<AdvResItem>()
        for (item in list) {
            if (isCanShowAdv(item)) {
                canShowApplicationList.add(item)
            }
        }
        return canShowApplicationList
    }

    /**
     * Removes every stored position that is missing from the server list, deleting the file and
     * the row of each of its resources.
     */
    private fun deletePutOffAdv(list: ArrayList<AdResData>) {
        val infoList = AdvDatabase.getInstance().advInfoDao.getAllAdvInfo()
        infoList.forEach { item ->
            if (!isExistAdvInfo(list, item)) {
                AdvDatabase.getInstance().advInfoDao.delete(item)
                val advResList = AdvDatabase.getInstance().advResDao.getAdvResListForAdvInfo(item.adPosId)
                advResList.forEach { res ->
                    val advFileName = generateFileName(res)
                    val file = File(ADV_DOWNLOAD_PATH, advFileName)
                    if (file.exists()) {
                        file.delete()
                    }
                    AdvDatabase.getInstance().advResDao.delete(res)
                }
            }
        }
    }

    /**
     * Returns true as soon as any server entry has the same adPosId; the return inside forEach
     * exits the function.
     */
    private fun isExistAdvInfo(list: ArrayList<AdResData>, advInfoItem: AdvInfoItem): Boolean {
        list.forEach { adRes ->
            if (adRes.adPosId == advInfoItem.adPosId) return true
        }
        return false
    }

    /**
     * Holds the most recent popup instance. The listener in handleHomeDialogAdvSdk reads this
     * field when it fires, so it passes whichever instance was stored last.
     */
    private lateinit var adv: AdvPopupApi

    /**
     * Clears the popup flag, creates a popup for pos and fetches the ad without showing it. When
     * an ad arrives, it goes to the showSdkAdv callback; a no-ad result is only logged.
     */
    fun handleHomeDialogAdvSdk(pos: Int, context: Context) {
        Log.d(TAG, "handleHomeAdvSdk $pos")

        isPopUpShow = false;
        adv = AdvPopupApi(context, pos, object : AdvPopupApiListener {
            override fun onNoAD(code: Int, msg: String?) {
                Log.d(TAG, "handleHomeAdvSdk code=$code msg=$msg")
            }

            override fun onADReceive(filePath: String?, jumpUrl: String?) {
                Log.d(TAG, "handleHomeAdvSdk onADReceive=$filePath msg=$jumpUrl")
                showSdkAdv(adv, context)
            }
        })
        adv.fetchAdOnly()

    }

   public  fun setPopupAdShow(isShow: Boolean) {
        isPopUpShow = isShow
    }

    public  fun isPopupAdShow(): Boolean {
        return isPopUpShow
    }

    /**
     * Builds the splash preloader inside a GlobalScope coroutine, which runs on the default
     * dispatcher, off the main thread. Preloading starts from onInit, and errors are only logged.
     */
    fun advSdkPreload() {
        Log.d(TAG, "advSdkPreload")
        GlobalScope.launch {
            advSplashPreloader = AdvSplashPreloader(BaseApplication.getApplication(), object : AdvSplashPreloadListener {
                override fun onInit() {
                    Log.d(TAG, "oninit")
                    advSplashPreloader?.preload()
                }

                override fun onLoadSuccess() {
                    Log.d(TAG, "onLoadSuccess")
                }

                override fun onError(code: Int, msg: String?) {
                    Log.e(TAG, "onError code=$code msg=$msg")
                }

            }, 3001)
        }   }

    /**
     * Chooses and shows a local popup ad for pos. Selection, the isCanShowAdv recheck and the
     * count update all run on a new thread. The count is updated before the item is emitted, so
     * the display is recorded even if the dialog later fails. On the main thread, the show is
     * reported and showAdvDialog is called; a missing or rejected resource ends in onError, which
     * only logs.
     */
    fun handleHomeDialogAdv(pos: Int, context: Context) {
        Log.d(TAG, "handleHomeAdv $pos")
        Observable.create<AdvResItem> { emitter ->
            val currentTime = System.currentTimeMillis()
            val item = AdvDatabase.getInstance().advInfoDao.getValidAdvInfoForPosId(pos, currentTime)
            val resItem = getInstance().getAdvRes(item, currentTime)
            if (resItem != null) {
                if (getInstance().isCanShowAdv(resItem)) {
                    updateDatabase(resItem, item)
                    emitter.onNext(resItem)
                } else {
                    emitter.onError(Throwable("hasAdv = false"))
                }
            } else {
                emitter.onError(Throwable("resItem is null"))
            }
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AdvResItem> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(it: AdvResItem) {
                        Log.w(TAG, "handleHomeAdv advPosId = $pos " +
                                "onNext advResId = ${it.resId}, advResType = ${it.resType}")
                        UserActionReport.reportDialogAdvShow(it.resName, it.resId.toString(), pos.toString())
                        showAdvDialog(it, context, pos)
                    }

                    override fun onError(e: Throwable) {
                        Log.w(TAG, "handleHomeAdv advPosId = $pos " +
                                "onError, $e")
                    }

                    override fun onComplete() {
                        Log.d(TAG, "handleHomeAdv advPosId = $pos " +
                                "onComplete")
                    }
                })
    }

    /**
     * Same counting rule as updateAdvDatabase, but synchronous; handleHomeDialogAdv calls it from
     * its worker thread.
     */
    private fun updateDatabase(resItem: AdvResItem, advInfoItem: AdvInfoItem) {
        val advResList = AdvDatabase.getInstance().advResDao.getValidAdvResListForPosId(
                resItem.adPosId, System.currentTimeMillis())
        if (advResList.size > 0) {
            val item = advResList[advResList.size - 1]
            if (advInfoItem.showOrder == 0) {
                AdvDatabase.getInstance().advResDao
                        .updateShowCount(resItem.adPosIdAndResId, item.showCount + 1)
            } else {
                if (item.showCount > resItem.showCount) {
                    AdvDatabase.getInstance().advResDao
                            .updateShowCount(resItem.adPosIdAndResId, item.showCount)
                } else {
                    AdvDatabase.getInstance().advResDao
                            .updateShowCount(resItem.adPosIdAndResId, item.showCount + 1)
                }
            }
        }
        AdvDatabase.getInstance().advInfoDao
                .updateShowTime(resItem.adPosId, System.currentTimeMillis())
    }

    /**
     * Throws if setShowAdvRunnable has not been called yet.
     */
    internal fun showAdvDialog(item: AdvResItem, context: Context, advPos: Int) {
        showAdv(item, context, advPos)
    }

    /**
     * Fetches device info from the card SDK and caches it. An empty result is fetched again on the
     * next call, and null is returned as an empty string.
     */
    fun getDeviceInfo(): String {
        if (deviceInfo.isNullOrEmpty()) {
            deviceInfo = AdvAdCardApi.getInstance().getDeviceInfo()
            Log.d(TAG, "getDeviceInfo $deviceInfo")
        }
        return deviceInfo ?: ""
    }
}
