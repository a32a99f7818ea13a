/*
 * Adapts one Triton call's Argument to the IJsService interface the dispatcher expects, so
 * subscriptions, async results and native buffers return to the script through that Argument.
 * Results are matched with the ApiLogger's pending requests to log their cost before delivery.
 */
package qm_m.qm_a.qm_b.jsplugin

import android.webkit.ValueCallback
import com.tencent.mobileqq.triton.script.Argument
import com.tencent.qqmini.sdk.launcher.core.IJsService
import qm_m.qm_a.qm_b.qm_a.log.ApiLogger
import qm_m.qm_a.qm_b.qm_a.log.LogWriter

class JsServiceBridge(val arguments:Argument, val apiLogger:ApiLogger):IJsService {
    override fun evaluateJs(js: String, callback: ValueCallback<*>?) {
        // 不做处理
    }

    override fun evaluateSubscribeJS(eventName: String?, data: String, viewsId: Int) {
        // An event with a null name is dropped: it is neither logged nor delivered.
        eventName?.let {
            apiLogger.logSubscription(it, data )

            arguments.subscribe(eventName, data)
        }
    }

    override fun evaluateCallbackJs(callbackId: Int, result: String) {
        // 计算API执行时间
        val sb = StringBuffer("end ")
        // Only requests the logger is tracking get a timing entry, but the result is delivered at
        // the end in every case.
        if (apiLogger.pendingRequests.containsKey(callbackId)) {
            val logInfo = apiLogger.pendingRequests.remove(callbackId)
            val start = apiLogger.requestStartTimes.remove(callbackId)
            // A missing or non-positive start time gives 0, and then no cost text is added; a
            // start of 1000 with a current time of 1035 adds "cost:35 ms".
            val cost = if (null != start && start > 0) System.currentTimeMillis() - start else 0L
            sb.append(if (cost > 0) "cost:$cost ms " else "") //追加上执行时间
            sb.append(logInfo)

            //追加上返回值
            sb.append(" R=[")
                .append(apiLogger.truncate(result))
                .append("]")
            // In debug mode every result is written at info level; otherwise only calls over 20 ms
            // are written, at warn level, so 35 ms is logged and 15 ms is not.
            val logContent = sb.toString()

            // 处理日志级别输出
            when {
                // 调试模式下输出全部日志
                apiLogger.isDebugEnabled() -> LogWriter.instance().info("<API>", logContent)
                // 耗时超过20ms使用warn级别
                cost > 20 -> LogWriter.instance().warn(
                    "<API>", logContent)
            }

            // 记录结果日志
            apiLogger.logApiResult(result, logContent)
        }

        arguments.callback(result)
    }

    override fun getNativeBuffer(id: Int): ByteArray? {
        return arguments.getBuffer(id)
    }

    override fun createNativeBuffer(buffer: ByteArray, dataOffset: Long, dataLength: Long): Int {
        return arguments.createBuffer(buffer, dataOffset, dataLength)
    }

}
