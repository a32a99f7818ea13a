/*
 * Routes script calls from the Triton engine to native handlers for a mini-game runtime and
 * forwards engine lifecycle events to them. onCall sends each event to the sync API handler, the
 * storage handler or the dispatcher, times calls until the first frame, and logs every call.
 * onCreate takes the runtime from the engine data, installs this engine as the runtime's plugin
 * and wires up the auth checker; reportEventCosts needs that runtime before it can send anything.
 * Start, stop and destroy reach the dispatcher and both handlers, and onFirstFrame reports the
 * collected costs.
 */
package qm_m.qm_a.qm_b.jsplugin

import android.content.Context
import com.tencent.mobileqq.triton.TritonEngine
import com.tencent.mobileqq.triton.script.Argument
import com.tencent.mobileqq.triton.script.ScriptContextType
import com.tencent.mobileqq.triton.script.ScriptPlugin
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.launcher.core.IJsService
import com.tencent.qqmini.sdk.launcher.log.QMLog
import qm_m.qm_a.script.api.ApiHandler
import qm_m.qm_a.script.api.StorageHandler
import qm_m.qm_a.qm_b.qm_a.auth.GameAuthChecker
import qm_m.qm_a.qm_b.qm_a.report.ReportEventCostsTask
import qm_m.qm_a.qm_b.qm_a.log.ApiLogger
import qm_m.qm_a.qm_b.qm_a.log.LogFilterUtil
import qm_m.qm_a.qm_b.core.jsapi.dispatch.JsDispatcher
import java.util.concurrent.ConcurrentHashMap

class JsPluginEngine(context: Context) : ScriptPlugin {
    var dispatcher: JsDispatcher = JsDispatcher(context)

    /**
     * One service per context type, created on the first call for that type and dropped on
     * destroy.
     */
    var contextServices: HashMap<ScriptContextType, IJsService> = HashMap()

    // JS API 调用日志
    val apiLogger = ApiLogger()

    val apiHandler = ApiHandler()

    val storageHandler = StorageHandler()

    var firstFrameReceived = false

    /**
     * Keeps the longest duration in milliseconds seen for each event name before the first frame;
     * calls of 3 ms and then 7 ms leave 7.
     */
    val eventCostMap = ConcurrentHashMap<String, Long>()

    var runtime: qm_l? = null

    init {
        // 初始化日志过滤规则
        val whiteList = LogFilterUtil.getLogWhiteList()
        val blackList = LogFilterUtil.getLogBlackList()
        apiLogger.setFilters(whiteList, blackList)
    }

    override fun onCall(eventName: String, arguments: Argument): String? {
        val contextType = arguments.contextType
        // The service is built from the first call's arguments for this context type, and later
        // calls of the same type reuse it.
        if (contextServices[contextType] == null) {
            val contextJsService = ContextJsService(this,arguments)
            contextServices[contextType] = contextJsService
        }
        val start = System.currentTimeMillis()

        // 执行API调用
        val result: String?
        if (ApiHandler.syncApis.contains(eventName)) {
            result = apiHandler.onCall(eventName, arguments)
        } else if (StorageHandler.storageApis.contains(eventName)) {
            result = storageHandler.onCall(eventName, arguments)
        } else {
            // Events in neither static list go to the dispatcher, with a new bridge for each call
            // so async callbacks reach this call's own arguments.
            val rawParams = arguments.rawParams
            val jsService = JsServiceBridge(arguments,apiLogger)
            val callbackId = arguments.callbackId
            result = dispatcher.handleNativeRequest(eventName,jsService,rawParams,callbackId)
        }

        // Costs are recorded only until onFirstFrame sets the flag, so later calls are not timed.
        if (!firstFrameReceived) {
            val cost = System.currentTimeMillis() - start
            val preCost = eventCostMap[eventName]
            if (preCost == null || cost > preCost) {
                eventCostMap[eventName] = cost
            }
        }

        // 记录API调用日志
        apiLogger.logApiCall(contextType, eventName, arguments.rawParams, result ?: "{}", arguments.callbackId)
        // A null result is logged as "{}" but is returned to the script unchanged.
        return result
    }

    override fun onCreate(engine: TritonEngine) {
        val dataMap = engine.data

        // The runtime is looked up with its Class object as the key; if the entry is missing or of
        // another type, the cast throws.
        val runtime = dataMap[Class.forName("qm_m.qm_a.qm_b.qm_a.qm_l")] as qm_l
        this.runtime = runtime

        dispatcher.onCreate(runtime)
        val pluginEngine = runtime.jsPlugin
        // A runtime holds one plugin at a time: an earlier engine is destroyed before this one
        // replaces it, and the identity check stops a repeated onCreate from destroying itself.
        if (pluginEngine != null && pluginEngine != this) {
            QMLog.i("GameRuntime", "[setJsPluginEngine] destroy last jsPluginEngine!")
            pluginEngine.onDestroy()
        }
        runtime.jsPlugin = this

        // 设置权限校验对象
        dispatcher.authChecker = runtime.authChecker
        val jsPluginEngine = runtime.getJsPluginEngine()
        (runtime.authChecker as GameAuthChecker).jsPluginEngine = jsPluginEngine

        apiHandler.onCreate(engine)
        storageHandler.onCreate(engine)
        // Script initialisation runs on the computation pool, so onCreate returns before that task
        // finishes.
        ThreadManager.executeOnComputationThreadPool(ScriptInitTask(this))
    }

    override fun onFirstFrame() {
        super.onFirstFrame()
        // The flag is set before reporting, so no new cost can be added while the map is copied
        // and cleared.
        firstFrameReceived = true

        reportEventCosts()

        // 查询 setting.platRank 用户设置
        dispatcher.loadPlatRankSwitch()
    }

    override fun onStart() {
        super.onStart()
        dispatcher.onResume()

        apiHandler.onStart()
        storageHandler.onStart()
    }

    override fun onStop() {
        super.onStop()
        dispatcher.onPause()

        apiHandler.onStop()
        storageHandler.onStop()

        // 输出失败日志
        apiLogger.printFailLog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatcher.onDestroy()

        apiHandler.onDestroy()
        storageHandler.onDestroy()

        // After clearing, the next onCall for any context type builds a new service.
        contextServices.clear()
    }

    override fun onGameLaunched(engine: TritonEngine) {
        super.onGameLaunched(engine)
    }

    fun reportEventCosts() {
        if (eventCostMap.isEmpty()) {
            return
        }

        // If the runtime or appId is missing, nothing is sent and the map keeps its entries;
        // otherwise the task gets a copy, so clearing the map afterwards does not empty what is
        // reported.
        runtime?.baseInfo?.appId?.let {
            ThreadManager.executeOnNetworkIOThreadPool(ReportEventCostsTask(eventCostMap.toMap(), it))

            eventCostMap.clear()
        }
    }
}
