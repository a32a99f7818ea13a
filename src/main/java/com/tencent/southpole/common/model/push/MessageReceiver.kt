/*
 * Receives callbacks from the XG push SDK and logs the results of registration, account, tag and
 * attribute operations. Shown notifications and pass-through text messages both go into
 * handleContent. That method parses a JSON envelope and routes it by its type string to a
 * notification, a broadcast, a red-dot refresh on the main thread or the app store logic delegate.
 * Notification clicks and deletions cancel the system notification and send a beacon report event
 * built from the click result. The receiver keeps no state of its own, and every log call shares
 * TAG.
 */
package com.tencent.southpole.common.model.push

import android.app.NotificationManager
import android.content.Context

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.southpole.appstore.report.Notify_click
import com.tencent.southpole.appstore.report.Notify_delete
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.PushAppReportReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageReceiver : XGPushBaseReceiver() {

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, info: String?) {
        Log.d(TAG, "onDeleteAccountResult $errorCode $info")
    }

    override fun onSetAccountResult(context: Context?, errorCode: Int, info: String?) {
        Log.d(TAG, "onSetAccountResult $errorCode $info")
    }

    override fun onQueryTagsResult(context: Context?, errorCode: Int, info: String?, tags: String?) {
        Log.d(TAG, "onQueryTagsResult $errorCode $info $tags")
    }

    override fun onNotificationShowedResult(context: Context?, notifiShowedRlt: XGPushShowedResult?) {
        if (context == null || notifiShowedRlt == null) {
            return
        }
        // The shown result's customContent is passed in both positions, so the same string is
        // parsed as the PushContent envelope and also as the extra object handed to the delegates.
        handleContent(context, notifiShowedRlt.customContent, notifiShowedRlt.customContent)
        Log.d(TAG, "++++++++++++++++" + "通知栏消息消息")
        Log.d(TAG, "receive push msg:$notifiShowedRlt")
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        if (context == null) {
            return
        }
        val text = if (errorCode == 0) "反注册成功" else "反注册失败$errorCode"
        Log.d(TAG, text)
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }
        val text = if (errorCode == 0) "\"$tagName\"设置成功" else "\"" + tagName + "\"设置失败,错误码：" + errorCode
        Log.d(TAG, text)
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }
        val text = if (errorCode == 0) "\"$tagName\"删除成功" else "\"" + tagName + "\"删除失败,错误码：" + errorCode
        Log.d(TAG, text)
    }

    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        if (context == null || message == null) {
            return
        }
        Log.e(TAG, "+++++++++++++++ " + "通知被点击 跳转到指定页面。")
        // The cancel runs before the action type is checked, so it happens for clicks and
        // deletions alike. It uses msgId narrowed with toInt, which keeps only the low 32 bits of
        // the id.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(message.msgId.toInt())
        var text = ""
        // Only the clicked and deleted action types are reported. Any other type leaves text empty
        // and sends no beacon event.
        if (message.actionType == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
//通知在通知栏被点击啦。。。。。
            text = "通知被打开 :$message"
            // Both branches fill the same six fields, each converted to a string, and differ only
            // in the event class that reportBeacon sends.
            val monitorNotifyClick= Notify_click()
            .withMsgId(message.msgId.toString())
            .withTitle(message.title)
            .withCustomContent(message.customContent)
            .withActivityName(message.activityName)
            .withActionType(message.actionType.toString())
            .withNotificationActionType(message.notificationActionType.toString())

            monitorNotifyClick.reportBeacon()
        } else if (message.actionType == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
//通知被清除啦。。。。
            text = "通知被清除 :$message"
            val monitorNotifyDelete= Notify_delete()
                    .withMsgId(message.msgId.toString())
                    .withTitle(message.title)
                    .withCustomContent(message.customContent)
                    .withActivityName(message.activityName)
                    .withActionType(message.actionType.toString())
                    .withNotificationActionType(message.notificationActionType.toString())

            monitorNotifyDelete.reportBeacon()
        }
        Log.d(TAG, text)
    }

    override fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?) {
        if (context == null || message == null) {
            return
        }
        val text: String
        // An errorCode of 0 is taken as success. Any other value is appended to the log line.
        if (errorCode == 0) {
            text = message.toString() + "注册成功"
        } else {
            text = message.toString() + "注册失败错误码：" + errorCode
        }
        Log.d(TAG, text)
    }

    /**
     * Unlike the other callbacks, both parameters are non-null, so there is no guard. The
     * message's content carries the envelope and its customContent the extra data.
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        val text = "收到消息:$message"
        handleContent(context, message.content, message.customContent)
        Log.d(TAG,"++++++++++++++++"+"透传消息")
        Log.d(TAG, text)
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attribute: String?) {

    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attribute: String?) {

    }

    companion object {
        const val TAG = "MessageReceiver"
    }

    /**
     * Parses content in two stages: the outer JSON becomes a PushContent, then its detail string
     * is parsed again into a PushDetail. Each parse failure is caught, printed and turned into
     * null, so a bad payload falls through the routing below rather than throwing out of the
     * receiver.
     */
    private fun handleContent(
        context: Context,
        content: String?,
        customContent: String?) {
        Log.d(TAG, "handleContent content = $content, customContent = $customContent")
        val pushContent = content?.let {
                try {
                    GsonUtils.spGson.fromJson<PushContent>(it, PushContent::class.java)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
        }
        val pushDetail = pushContent?.let {
            android.util.Log.d(TAG, "pushContent.type ${pushContent.type}")
            try {
                GsonUtils.spGson.fromJson<PushDetail>(
                    it.detail,
                    PushDetail::class.java
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

        // A null type, whether from null or unparseable content, lands in the else branch, as does
        // any unknown type string. String matching here is case-sensitive.
        when (pushContent?.type) {
            "notification" -> {
                // The notification is sent even when pushDetail is null. customContent is parsed
                // into a plain Object, which Gson builds as maps, lists or primitives, and becomes
                // null on a parse failure.
                NotifyDelegate.sendNotification(
                    context,
                    pushDetail,
                    try {
                        GsonUtils.spGson.fromJson(customContent, Object::class.java)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                )

                // The server report needs notifyId and packageName from the detail, so it is
                // skipped when the detail could not be parsed.
                if (pushDetail == null) {
                    return
                }
                ApiRepository.appStoreService.pushAppReport(PushAppReportReq(pushDetail.notifyId, pushDetail.packageName)).observeOnce {
                    Log.d(TAG, "pushAppReport $it")
                }
            }
            "broadcast" -> {
                BroadcastDelegate.sendBroadcast(context, pushDetail, try {
                    GsonUtils.spGson.fromJson(customContent, Object::class.java)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                })
            }
            "RedDotMsg" -> {
                // GlobalScope ties this coroutine to no lifecycle, so the load is not bound to
                // this receiver and may run after the callback has returned. Dispatchers.Main runs
                // it on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    NotifyCenterManager.getInstance().loadMsgFromNet(true)
                }
            }
            else -> {
                // Here the raw customContent string is handed over unparsed, including when it is
                // null.
                AppStoreLogicDelegate.handleLogic(context, customContent)
            }
        }
    }

}
