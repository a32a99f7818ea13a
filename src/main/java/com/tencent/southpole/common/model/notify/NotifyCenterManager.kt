/*
 * Keeps the message list and its counters in memory, mirroring the table behind
 * NotifyCenterMsgDao. Every write goes to the disk executor, ends with reload(), and only then
 * updates msgDatas, unreadNum and notifyNum, so the cached state always follows the table. Server
 * pulls start on the main thread and store their results on the disk thread. A saved server
 * timestamp makes each pull ask only for what is new. Pre-download notices are built locally from
 * templates that the same pull stores in the settings.
 */
package com.tencent.southpole.common.model.notify

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetMsgAppInfoReq
import jce.southpole.GetPreDownloadMsgTemplateReq
import jce.southpole.GetUnreadMsgReq
import jce.southpole.UnreadMsgInfo

/**
 * The message centre: messages pulled from the server and pre-download notices, kept in the
 * notify_center_msg table, with the unread counts the badges show.
 *
 * unreadNum counts every unread message; notifyNum only the unread ones that show a red dot.
 * hasNewMsg turns true when messages arrive and is cleared by the message page.
 */
class NotifyCenterManager private constructor() {

    companion object {
        const val TAG = "NotifyCenterManager"

        private const val SP_NAME = "notify_center"
        /**
         * Holds the server's updateTimestamp from the last successful pull; the next request sends
         * it as the starting point.
         */
        private const val KEY_UPDATE_TIMESTAMP = "update_timestamp"
        // Messages older than this are removed when new ones are loaded.
        private const val MSG_KEEP_SECONDS = 30L * 24 * 3600

        // Values of NotifyCenterMsg.msgType and msgStyle, as the message list draws them.
        private const val TYPE_SYSTEM = 2
        /**
         * Pre-download notices use TYPE_SYSTEM with this style, so they are listed like app
         * messages.
         */
        private const val STYLE_APP = 3

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val INSTANCE by lazy { NotifyCenterManager() }

        @JvmStatic
        fun getInstance(): NotifyCenterManager = INSTANCE
    }

    /**
     * These are set with postValue from the disk thread; observers receive them on the main
     * thread, and quick successive posts may reach them only as the last value.
     */
    val unreadNum = MutableLiveData<Int>()
    val notifyNum = MutableLiveData<Int>()
    val hasNewMsg = MutableLiveData<Boolean>()

    /**
     * Written on the disk thread and read from any thread; the list is replaced as a whole, never
     * changed in place, so readers see either the old list or the new one.
     */
    @Volatile
    private var msgDatas: List<NotifyCenterMsg> = emptyList()

    /**
     * Set before the request is sent and never cleared, so it stays true even if the first pull
     * fails.
     */
    @Volatile
    private var loaded = false

    /**
     * Resolved on every access instead of being cached in a field.
     */
    private val dao: NotifyCenterMsgDao
        get() = DownloadDataBase.getInstance(BaseApplication.getApplication()).notifyCenterMsgDao

    private fun diskIO(block: () -> Unit) {
        BaseApplication.getApplication().appExecutors.diskIO().execute(block)
    }

    private fun mainThread(block: () -> Unit) {
        BaseApplication.getApplication().appExecutors.mainThread().execute(block)
    }

    /**
     * The messages as last read from the table, newest first.
     */
    fun getMsgDatas(): List<NotifyCenterMsg> = msgDatas

    /**
     * Reads the list and both counts again from the table; call on the disk thread.
     */
    private fun reload() {
        // Sorted by msgPubDate descending in memory, so getMsgDatas does not depend on the DAO's
        // row order.
        msgDatas = dao.getAllMsg().sortedByDescending { it.msgPubDate }
        unreadNum.postValue(dao.getUnreadNum())
        notifyNum.postValue(dao.getShowRedNum())
    }

    fun updateUnreadNum() {
        diskIO { reload() }
    }

    /**
     * Only refreshes the counters once, in the same way as updateUnreadNum.
     */
    fun observerNotifyNum() {
        updateUnreadNum()
    }

    /**
     * The database write and the reload run in the same disk task, so the counts always reflect
     * this change.
     */
    fun setReadState(id: Int, isRead: Boolean) {
        diskIO {
            dao.setReadState(id, isRead)
            reload()
        }
    }

    fun setAllReaded() {
        diskIO {
            dao.setAllReaded()
            reload()
        }
    }

    /**
     * Asks the server for the messages published since the last pull and stores them. Without
     * force, only the first call of the process goes to the server. callback gets whether new
     * messages arrived; it may run on any thread.
     */
    fun loadMsgFromNet(force: Boolean, callback: ((Boolean) -> Unit)? = null) {
        // Without force, every call after the first returns false at once, and the callback runs
        // on the caller's thread.
        if (!force && loaded) {
            callback?.invoke(false)
            return
        }
        loaded = true
        val sp = BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // 0 on the first run, or after the preferences were cleared, so the request asks from the
        // start.
        val since = sp.getLong(KEY_UPDATE_TIMESTAMP, 0L)
        // The request is started and answered on the main thread; the stored work then moves to
        // the disk thread.
        mainThread {
            ApiRepository.appStoreService.getUnreadMsg(GetUnreadMsgReq(since)).observeOnce { response ->
                if (response !is ApiSuccessResponse) {
                    Log.w(TAG, "[loadMsgFromNet] $response")
                    callback?.invoke(false)
                    return@observeOnce
                }
                val body = response.body
                diskIO {
                    // A null msgList counts as empty, and entries without a msgId are dropped.
                    val msgs = body.msgList.orEmpty().mapNotNull { toNotifyCenterMsg(it) }
                    Log.d(TAG, "[loadMsgFromNet] since $since got ${msgs.size}")
                    if (msgs.isNotEmpty()) {
                        dao.insertAll(msgs)
                    }
                    // The cutoff is in seconds. With now at 3,000,000 s and 30 × 24 × 3600 =
                    // 2,592,000 s kept, the cutoff is 408,000 s, and it applies even when nothing
                    // new arrived.
                    dao.deleteInvalidMsg(System.currentTimeMillis() / 1000 - MSG_KEEP_SECONDS)
                    // The server's timestamp is stored, not the local clock, and it is stored even
                    // for an empty reply, so the next pull starts from where the server says.
                    sp.edit().putLong(KEY_UPDATE_TIMESTAMP, body.updateTimestamp).apply()
                    // Runs after both insert and delete, so the counts include new messages and
                    // exclude expired ones.
                    reload()
                    if (msgs.isNotEmpty()) {
                        hasNewMsg.postValue(true)
                    }
                    callback?.invoke(msgs.isNotEmpty())
                }
            }
            // Runs on every pull that reaches the server, whatever the unread request returns.
            loadPreMsgConfig()
        }
    }

    /**
     * A server message carries the same fields as the stored one; one without an id is dropped.
     */
    private fun toNotifyCenterMsg(info: UnreadMsgInfo): NotifyCenterMsg? {
        // Null or empty ids give null here, which mapNotNull in loadMsgFromNet removes.
        if (info.msgId.isNullOrEmpty()) return null
        return NotifyCenterMsg(
            id = null,
            msgId = info.msgId,
            msgType = info.msgType,
            msgTypeName = info.msgTypeName,
            msgTypeIconUrl = info.msgTypeIconUrl,
            msgStyle = info.msgStyle,
            msgTitle = info.msgTitle,
            msgContent = info.msgContent,
            msgPubDate = info.msgPubDate,
            msgImgUrl = info.msgImgUrl,
            msgJumpUrl = info.msgJumpUrl,
            msgIsRead = false,
            showRedDot = info.showRedDot,
            pkgName = info.pkgName.ifEmpty { null }
        )
    }

    /**
     * Fetches the texts of the pre-download notices and keeps them in the settings.
     */
    private fun loadPreMsgConfig() {
        // On failure nothing is written, so the templates saved by an earlier pull stay in use.
        ApiRepository.appStoreService.getPreDownloadConfig(GetPreDownloadMsgTemplateReq()).observeOnce { response ->
            if (response is ApiSuccessResponse) {
                val rsp = response.body
                SettingUtils.getInstance().setPreNotify(
                    PreMsgConfig(
                        rsp.oldGameTemplate?.title, rsp.oldGameTemplate?.content,
                        rsp.newGameTemplate?.title, rsp.newGameTemplate?.content,
                        rsp.preDownloadswitch
                    )
                )
            }
        }
    }

    /**
     * Fills the app section of the app messages with the current data of their apps from the
     * server. callback gets whether anything was updated; it may run on any thread.
     */
    fun updateAppInfo(callback: (Boolean) -> Unit) {
        diskIO {
            // Messages without pkgName are skipped, and each package is asked for only once.
            val pkgs = dao.getAppMsg().mapNotNull { it.pkgName }.distinct()
            // The callback runs on the disk thread here, but on the main thread if the server
            // answer fails below.
            if (pkgs.isEmpty()) {
                callback(false)
                return@diskIO
            }
            // Goes back to the main thread only to start the request; the answer is stored on the
            // disk thread again.
            mainThread {
                ApiRepository.appStoreService.getAppsInfo(GetMsgAppInfoReq(ArrayList(pkgs))).observeOnce { response ->
                    val apps = (response as? ApiSuccessResponse)?.body?.appInfoList
                    if (apps.isNullOrEmpty()) {
                        callback(false)
                        return@observeOnce
                    }
                    diskIO {
                        apps.forEach {
                            dao.updateAppInfo(
                                it.name, it.shortDesc, it.pkgName, it.iconUrl, it.apkUrl, it.fileSize,
                                it.versionName, it.versionCode, it.apkMd5, it.betaSubStatus, it.isBooking,
                                it.appId.toInt(), it.rc, it.channelId, it.apkId, null
                            )
                        }
                        // A single reload after all apps are written refreshes the list once
                        // instead of once per app.
                        reload()
                        callback(true)
                    }
                }
            }
        }
    }

    /**
     * Adds the notice that a game's resources were downloaded ahead of its release. The texts are
     * the server's templates, for a game already installed (old) or not yet installed (new).
     */
    fun insertPreNotifyMsg(item: PreDownloadItem) {
        val config = SettingUtils.getInstance().preNotify
        // With the switch off, no notice is stored and no counter changes.
        if (!config.switchOpen) return
        val installed = Utils.isPackageInstalled(BaseApplication.getApplication(), item.pkgName)
        // installed picks the old or new template; a template that never arrived gives an empty
        // title or content.
        val title = (if (installed) config.oldAppTitle else config.newAppTitle) ?: ""
        val content = (if (installed) config.oldAppContent else config.newAppContent) ?: ""
        // msgId combines package, resource name and version, so notices for the same resource
        // version share one id.
        val msg = NotifyCenterMsg(
            id = null,
            msgId = "predownload_${item.pkgName}_${item.resName}_${item.resVersion}",
            msgType = TYPE_SYSTEM,
            msgTypeName = "",
            msgTypeIconUrl = "",
            msgStyle = STYLE_APP,
            msgTitle = title,
            msgContent = content,
            msgPubDate = System.currentTimeMillis() / 1000,
            msgImgUrl = "",
            msgJumpUrl = "",
            msgIsRead = false,
            pkgName = item.pkgName
        )
        // Built on the caller's thread but written on the disk thread, after which hasNewMsg is
        // raised unconditionally.
        diskIO {
            dao.insert(msg)
            reload()
            hasNewMsg.postValue(true)
        }
    }
}
