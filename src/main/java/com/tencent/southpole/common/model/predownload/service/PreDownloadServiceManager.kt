/*
 * Runs a singleton download manager behind an IPreDownloadService binder. Each binder call becomes
 * a Message queued on one HandlerThread, whose handler runs the matching start, pause, remove or
 * file-delete routine against a Halley Downloader. Every task carries its PreDownloadItem as tag
 * and, serialized to JSON, as id, and later pause, remove and resume requests find tasks by
 * package and resource name through these. Listener callbacks write status and byte counts into
 * the tag and call syncStatus, which queues a sync message that the same handler sends to every
 * registered IPreDownloadStatusCb. init must run before binder calls, because until then the
 * handler is null and requests are dropped.
 */
package com.tencent.southpole.common.model.predownload.service

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.util.Pair
import com.tencent.halley.HalleyAgent
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskListener
import com.tencent.halley.downloader.DownloaderTaskStatus
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.predownload.IPreDownloadService
import com.tencent.southpole.common.model.predownload.IPreDownloadStatusCb
import com.tencent.southpole.common.model.predownload.PreDownloadUtils
import com.tencent.southpole.common.model.predownload.bean.IPreDownloadItem
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.log.Log
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 预下载后台服务
 */
class PreDownloadServiceManager private constructor() {
  private var context: Context? = null

  /**
   * Null until init runs. The handler-thread routines dereference it with !!, while startDownload
   * and shouldResumeTask go through the downloader getter instead.
   */
  private var mDownloader: Downloader? = null

  /**
   * Null until init. While it is null, binder requests and syncStatus are silently dropped or only
   * logged.
   */
  private var mEventHandler: Handler? = null

  // Halley 初始化参数
  private val mInitParam =
      HalleyInitParam(
          BaseApplication.getApplication(),
          3212,
          "APP_KEY_PLACEHOLDER",
          "APP_ID_PLACEHOLDER"
          )

  /**
   * Lazy synchronized singleton. getInstance() and the instance getter, exposed to Java as
   * instance(), return the same object.
   */
  companion object {
    const val TAG = "PreDownloadManagerService"

    @JvmStatic
    fun getInstance() = instance

    @get:JvmName("instance")
    val instance: PreDownloadServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      PreDownloadServiceManager()
    }
  }

  /**
   * Every call starts a new HandlerThread and replaces mEventHandler, then initializes HalleyAgent
   * and fetches its downloader. The 500 value sets the interval between progress events.
   */
  fun init(context: Context) {
    Log.d(TAG, "PreDownloadManagerService init")
    this.context = context.applicationContext
    val downloaderInitThread = HandlerThread(TAG)
    downloaderInitThread.start()
    val downloadLooper = downloaderInitThread.looper
    mEventHandler = PreDownloadEventHandler(downloadLooper)

    // 环境初始化
    HalleyAgent.init(mInitParam)
    // 启用文件日志
    HalleyAgent.setFileLog(true, true)

    // 初始化Downloader，这里使用HalleyAgent的内置的Downloader
    mDownloader = HalleyAgent.getDownloader(mInitParam)
    // 事件回调间隔
    mDownloader!!.setProgressInterval(500)
    // 保存历史任务
    mDownloader!!.setSaveHistoryTasks(true)
  }

  /**
   * Falls back to init with the application context when mDownloader is still null, so callers
   * inside this class get a downloader without an explicit init.
   */
  private val downloader: Downloader?
    get() {
      if (mDownloader == null) {
        val context = BaseApplication.getApplication()
        init(context)
      }
      return mDownloader
    }

  private inner class PreDownloadEventHandler internal constructor(looper: Looper) :
      Handler(looper) {
    /**
     * Dispatches on msg.what, and each code expects its own obj type. Any exception, such as a
     * ClassCastException from a wrong obj, is caught and printed, so the handler thread keeps
     * processing later messages.
     */
    override fun handleMessage(msg: Message) {
      Log.d(TAG, "handleMessage $msg")
      try {
        val what = msg.what
        if (what == MSG_START_PRE_DOWNLOAD) {
          val item = msg.obj as PreDownloadItem
          startDownload(item)
        } else if (what == MSG_PAUSE_PRE_DOWNLOAD) {
          val pkgName = msg.obj as Pair<String, String?>
          // A null resource name becomes "", which pauseTask treats as "every resource of this
          // package".
          pauseTask(pkgName.first, pkgName.second ?: "")
        } else if (what == MSG_PAUSE_ALL_PRE_DOWNLOAD) {
          pauseAllTasks()
        } else if (what == MSG_STOP_PRE_DOWNLOAD) {
          val pkgName = msg.obj as Pair<String, String?>
          removeTask(pkgName.first, pkgName.second ?: "")
        } else if (what == MSG_STOP_ALL_PRE_DOWNLOAD) {
          removeAllTasks()
        } else if (what == MSG_STATUS_SYNC_PRE_DOWNLOAD) {
          val item = msg.obj as IPreDownloadItem
          syncStatusToClient(item)
        } else if (what == MSG_DELETE_FILE_PRE_DOWNLOAD) {
          val filePath = msg.obj as String
          PreDownloadUtils.deleteFile(filePath)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Request codes shared by the binder stub, syncStatus and handleMessage. START carries a
   * PreDownloadItem, PAUSE and STOP carry a Pair of package and resource, STATUS_SYNC carries an
   * IPreDownloadItem, DELETE_FILE carries a path, and the ALL codes carry nothing.
   */
  private val MSG_START_PRE_DOWNLOAD = 1000
  private val MSG_PAUSE_PRE_DOWNLOAD = 1001
  private val MSG_PAUSE_ALL_PRE_DOWNLOAD = 1002
  private val MSG_STOP_PRE_DOWNLOAD = 1003
  private val MSG_STOP_ALL_PRE_DOWNLOAD = 1004
  private val MSG_STATUS_SYNC_PRE_DOWNLOAD = 1005
  private val MSG_DELETE_FILE_PRE_DOWNLOAD = 1006

  /**
   * The list that status broadcasts iterate. Iteration works on a snapshot, so a removal from
   * onCallbackDied during a broadcast does not disturb the loop. Registering the same callback
   * twice stores it twice, so it gets each change twice.
   */
  private val mCallbacks = CopyOnWriteArrayList<IPreDownloadStatusCb>()

  /**
   * Binder calls only enqueue messages and return at once. The real work runs later, in order, on
   * the handler thread.
   */
  var mBinder: IPreDownloadService.Stub = object : IPreDownloadService.Stub() {
    override fun start(item: IPreDownloadItem?) {
      val msg = Message()
      msg.what = MSG_START_PRE_DOWNLOAD
      // A null item throws a NullPointerException here, before any message is queued.
      msg.obj = item!!.item
      mEventHandler?.sendMessage(msg)
    }

    override fun pause(pkgName: String?, resName: String?) {
      val msg = Message()
      msg.what = MSG_PAUSE_PRE_DOWNLOAD
      msg.obj = Pair(pkgName, resName)
      mEventHandler?.sendMessage(msg)
    }

    override fun pauseAll() {
      val msg = Message()
      msg.what = MSG_PAUSE_ALL_PRE_DOWNLOAD
      mEventHandler?.sendMessage(msg)
    }

    override fun stop(pkgName: String?, resName: String?) {
      val msg = Message()
      msg.what = MSG_STOP_PRE_DOWNLOAD
      msg.obj = Pair(pkgName, resName)
      mEventHandler?.sendMessage(msg)
    }

    override fun stopAll() {
      val msg = Message()
      msg.what = MSG_STOP_ALL_PRE_DOWNLOAD
      mEventHandler?.sendMessage(msg)
    }

    override fun registerStatusCb(callback: IPreDownloadStatusCb) {
      mCallbacks.add(callback)
      // Adding to mCallbackList as well gives death notification, which prunes the callback from
      // mCallbacks when its process dies.
      mCallbackList.register(callback)
    }

    override fun deleteFile(filePath: String?) {
      val msg = Message()
      msg.what = MSG_DELETE_FILE_PRE_DOWNLOAD
      msg.obj = filePath
      mEventHandler?.sendMessage(msg)
    }
  }

  /**
   * Returns true when any tagged task matches the package and resource names, ignoring case,
   * whether or not the resume works. Tasks whose tag is not a PreDownloadItem are skipped.
   */
  private fun shouldResumeTask(item: PreDownloadItem): Boolean {
    Log.d(TAG, "resume task pkg = ${item.pkgName}")
    var taskFound = false
    for (t in downloader!!.allTasks) {
      val dlTaskItem = (t.getTag() as? PreDownloadItem) ?: continue
      Log.d(TAG, "all task pkg  = $dlTaskItem")
      if (dlTaskItem.pkgName.equals(item.pkgName, true) && dlTaskItem.resName.equals(item.resName, true)) {
        taskFound = true
        try {
          Log.d(TAG, "resume item = $dlTaskItem ,is running = ${t.isRunning()}")
          if (!t.isRunning()) {
            // Swaps in the new item, so later listener callbacks update the object from this
            // request.
            t.setTag(item)
            Log.d(TAG, "恢复下载${dlTaskItem.pkgName}") // 恢复时，刺激几下
            var count = 10

            // Resumes at most 10 times, sleeping 10 ms each round, while the task stays PAUSED or
            // FAILED. A task that leaves PAUSED after the third resume exits with count 7. A task
            // that stays paused loops all 10 rounds, about 100 ms, and blocks the handler thread
            // meanwhile.
            while (count > 0 && (t.getStatus() == DownloaderTaskStatus.PAUSED || t.getStatus() == DownloaderTaskStatus.FAILED)) {
              t.resume()

              count--
              Log.d(TAG, "first at $count ,app ${dlTaskItem.pkgName} , status = ${t.getStatus()}")

              Thread.sleep(10)
              Log.d(TAG, "second at $count ,app ${dlTaskItem.pkgName} , status = ${t.getStatus()}")
            }
          }
        } catch (e: Exception) {
          Log.d(TAG, "resume exception ")
          e.printStackTrace()
        }
        break
      }
    }
    return taskFound
  }

  /**
   * An existing matching task is resumed or left as is, even if it is running. Otherwise a new
   * task is built, and any exception from it is only printed, with nothing synced to clients.
   */
  private fun startDownload(item: PreDownloadItem) {
    Log.d(TAG, "startDownload ${item.pkgName}, url = ${item.resUrl}")
    val isAlreadyExist = shouldResumeTask(item)
    if (!isAlreadyExist) {
      try {
        val task =
            downloader!!.createNewTask(item.resUrl, item.path, item.resName, mDownloadListener)
        Log.d(TAG, "createNewTask ${item.resUrl}")
        item.beginTime = System.currentTimeMillis()
        task.setTag(item)
        // The JSON id is what removeTask decodes to match history tasks once they are no longer
        // live.
        task.setId(GsonUtils.spGson.toJson(item))
        // do sync
        syncStatus(item)

        // Status is synced before addNewTask, so clients get the initial snapshot before the task
        // is handed to the downloader.
        mDownloader!!.addNewTask(task)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Matching ignores case on package names. An empty target resource matches every resource of the
   * package. For example, ("com.a", "") pauses all com.a tasks, and ("com.a", "obb") pauses only
   * that resource.
   */
  @Synchronized
  private fun pauseTask(pkgName: String, resName: String) {
    for (task in mDownloader!!.allTasks) {
      val tag = task.getTag() as PreDownloadItem
      val _resName = tag.resName
      val packageName = tag.pkgName
      Log.d(
          TAG,
          "pause cur pkg $packageName target-pkgName = $pkgName cur res $_resName target-resName = $resName ")
      if (!packageName.isNullOrEmpty() && !pkgName.isEmpty()) {
        if (!resName.isNullOrEmpty() && !_resName.equals(resName, true)) {
          continue
        }
        if (packageName.equals(pkgName, true)) {
          Log.d(
              TAG,
              "this task is ${task.isWaiting()} , task tag = ${task.getTag()}")
          // 等待中的任务手动标记为暂停
          if (task.isWaiting()) {
            tag.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
          }
          task.setTag(tag)
          syncStatus(tag)
          task.pause()
          Log.d(TAG, "this task is ${task.isWaiting()} , task tag = ${task.getTag()}")
        }
      }
    }
  }

  @Synchronized
  private fun pauseAllTasks() {
    for (task in mDownloader!!.allTasks) {
      task.pause()
    }
  }

  /**
   * Scans live tasks first, and searches history tasks only if no live task matched. The work runs
   * in a coroutine on the main dispatcher, so it happens after this method returns.
   */
  @Synchronized
  private fun removeTask(pkgName: String, resName: String) {
    val scope = GlobalScope
    scope.launch(Dispatchers.Main) {
      var found = false
      for (task in mDownloader!!.allTasks) {
        val tag = task.getTag() as PreDownloadItem
        val packageName = tag.pkgName
        if (!pkgName.isNullOrEmpty() && !packageName.isNullOrEmpty() && pkgName.equals(packageName, true)) {
          if (!resName.isNullOrEmpty() && !resName.equals(tag.resName, true)) {
            continue
          }
          found = true
          Log.d(TAG, "deleteTask from memory $pkgName") // 删除保存的文件
          mDownloader!!.deleteTask(task, true)
        }
      }
      if (!found) { // 删除断点续传的情况
        for (historyTask in mDownloader!!.historyTasks) {
          // History tasks are matched by decoding the JSON id written in startDownload. Ids that
          // decode to null are skipped.
          val tag = GsonUtils.spGson.fromJson(historyTask.getId(), PreDownloadItem::class.java)
          if (tag != null &&
              !pkgName.isNullOrEmpty() &&
              !tag.pkgName.isNullOrEmpty() &&
              pkgName.equals(tag.pkgName, true)) {
            if (!resName.isNullOrEmpty() && !resName.equals(tag.resName, true)) {
              continue
            }
            found = true
            Log.d(TAG, "deleteTask from history $pkgName") // 删除保存的文件
            mDownloader!!.deleteHistoryTask(historyTask, true)
          }
        }
      }
      if (!found) {
        Log.w(TAG, "deleteTask error $pkgName")
      }
    }
  }

  @Synchronized
  private fun removeAllTasks() {
    val scope = GlobalScope
    scope.launch(Dispatchers.Main) {
      mDownloader!!.deleteAllTask(true)
      for (task in mDownloader!!.historyTasks) {
        mDownloader!!.deleteHistoryTask(task, true)
      }
    }
  }

  /**
   * Status changes from the handler and from listener callbacks all reach clients through this
   * queued message, never by calling them directly.
   */
  private fun syncStatus(item: PreDownloadItem) {
    if (mEventHandler != null) {
      val msg = Message()
      msg.what = MSG_STATUS_SYNC_PRE_DOWNLOAD
      msg.obj = IPreDownloadItem(item)
      mEventHandler?.sendMessage(msg)
    } else {
      Log.e(TAG, "mEventHandler is null")
    }
  }

  /**
   * Each callback's RemoteException is caught on its own, so a failing client does not stop
   * delivery to the others.
   */
  private fun syncStatusToClient(item: IPreDownloadItem) {

    if (mCallbacks.size > 0) {
      for (cb in mCallbacks) {
        try {
          cb.onChange(item)
        } catch (e: RemoteException) {
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * Used only for death notification. When a client's process dies, its callback is taken out of
   * mCallbacks.
   */
  private val mCallbackList: RemoteCallbackList<IPreDownloadStatusCb> =
      object : RemoteCallbackList<IPreDownloadStatusCb>() {
        override fun onCallbackDied(callback: IPreDownloadStatusCb) {
          Log.d(TAG, "onCallbackDied $callback")
          super.onCallbackDied(callback)
          mCallbacks.remove(callback)
        }
      }
  // 下载回调监听器
  private val mDownloadListener: DownloaderTaskListener =
      object : DownloaderTaskListener {
        /** 当前任务等待中 */
        override fun onTaskPendingMainloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskPendingMainloop ${downloaderTask.getStatus()}${downloaderTask.getTag()}")
        }

        /** 当前任务开始下载 */
        override fun onTaskStartedMainloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskStartedMainloop ${downloaderTask.getRealSaveName()}")
        }

        /** 资源获取成功 */
        override fun onTaskDetectedMainloop(downloaderTask: DownloaderTask) {
          Log.v(TAG, "onTaskDetectedMainloop ${downloaderTask.getHtmlUrl()}")
        }

        /** 当前任务接收数据中 */
        override fun onTaskReceivedMainloop(downloaderTask: DownloaderTask) {
          Log.v(
              TAG,
              "onTaskReceivedMainloop ${downloaderTask.getAverageSpeed()} " +
                  "path = ${downloaderTask.getSavePath()} , progress = ${downloaderTask.getPercentage()}")
        }

        /** 当前任务暂停中 */
        override fun onTaskPausedMainloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskPausedMainloop pkgName = ${downloaderTask.getTag()}")
        }

        /** 该任务最终失败 */
        override fun onTaskFailedMainloop(downloaderTask: DownloaderTask) {
          Log.w(TAG, "onTaskFailedMainloop")
        }

        /** 任务下载完成 */
        override fun onTaskCompletedMainloop(downloaderTask: DownloaderTask) {
          Log.d(
              TAG,
              "onTaskCompletedMainloop ${downloaderTask.getRealSaveName()} saved " +
                  "path = ${downloaderTask.getSavePath()}")
        }

        /** 当前任务开始下载 */
        override fun onTaskStartedSubloop(downloaderTask: DownloaderTask) {
          Log.d(
              TAG,
              "onTaskStartedSubloop${downloaderTask.getStatus()}${downloaderTask.getTag()}")
          val tag = downloaderTask.getTag()
          var item: PreDownloadItem? = null
          if (tag is PreDownloadItem) {
            item = tag
            item.status = DownloadStatus.STATUS_DOWNLOAD_STARTED
            item.totalLength = downloaderTask.getTotalLength()
            Log.d(
                TAG,
                "onTaskStartedSubloop status ${item.status} len=${downloaderTask.getTotalLength()}")
          }
          // do sync
          if (item != null) {
            syncStatus(item)
          }
        }

        /** 资源获取成功 */
        override fun onTaskDetectedSubloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskDetectedSubloop total=${downloaderTask.getTotalLength()}")
          val tag = downloaderTask.getTag()
          var item: PreDownloadItem? = null
          if (tag is PreDownloadItem) {
            item = tag
            item.status = DownloadStatus.STATUS_DOWNLOAD_STARTED
            item.totalLength = downloaderTask.getTotalLength()
            Log.d(TAG, "onTaskDetectedSubloop status ${item.status}")
          }
          // do sync
          if (item != null) {
            syncStatus(item)
          }
        }

        /** 当前任务接收数据中 */
        override fun onTaskReceivedSubloop(downloaderTask: DownloaderTask) {
          Log.v(TAG, "onTaskReceivedSubloop ${downloaderTask.getPercentage()}")
        }

        /** 当前任务暂停中 */
        override fun onTaskPausedSubloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskPausedSubloop ${downloaderTask.getTag()}")
          val tag = downloaderTask.getTag()
          var item: PreDownloadItem? = null
          if (tag is PreDownloadItem) {
            item = tag
            item.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
            item.totalLength = downloaderTask.getTotalLength()
            item.currentLength = downloaderTask.getReceivedLength()
            Log.d(TAG, "onTaskPausedSubloop status ${item.status}")
          }
          // do sync
          if (item != null) {
            syncStatus(item)
          }
        }

        /** 该任务最终失败 */
        override fun onTaskFailedSubloop(downloaderTask: DownloaderTask) {
          Log.w(TAG, "onTaskFailedSubloop ")
          val code = downloaderTask.getFailCode()
          Log.d(TAG, "onTaskFailed code = $code , info = ${downloaderTask.getFailInfo()}")
          if (code == -16) { // errTimeout
            if (NetworkUtils.isConnected()) {
              Log.d(TAG, "onTaskFailed failed by timeout but is connected so show toast")
            }
          } else if (code == -10) { // errFileSize
            Log.d(TAG, "onTaskFailed failed by error size  so show toast")
          }
          val tag = downloaderTask.getTag()
          var item: PreDownloadItem? = null
          if (tag is PreDownloadItem) {
            item = tag
            item.status = DownloadStatus.STATUS_DOWNLOAD_FAILED
            item.currentLength = downloaderTask.getReceivedLength()
            Log.d(TAG, "onTaskFailedSubloop status ${item.status}")
          }
          // do sync
          if (item != null) {
            syncStatus(item)
          }
        }

        /** 任务下载完成 */
        override fun onTaskCompletedSubloop(downloaderTask: DownloaderTask) {
          Log.d(TAG, "onTaskCompletedSubloop")

          // 如果下载完成，则清除会话缓存即可
          mDownloader!!.deleteTask(downloaderTask, false)
          val tag = downloaderTask.getTag()
          var item: PreDownloadItem? = null
          if (tag is PreDownloadItem) {
            item = tag
            item.status = DownloadStatus.STATUS_DOWNLOAD_COMPLETE
            item.totalLength = downloaderTask.getTotalLength()
            item.currentLength = downloaderTask.getReceivedLength()
            Log.d(TAG, "onTaskCompletedSubloop status ${item.status}")
          }
          // do sync
          if (item != null) {
            syncStatus(item)
          }
        }
      }
}
