/*
 * Reads a push message's custom JSON content and acts on each flag it carries. The four flags are
 * checked independently, so one payload can trigger several of them. checkBooking turns the
 * payload into PushPolicyData, falling back to the legacy layout, and passes it as JSON to
 * ServiceManager. TimingCheck hands a PushTimerSetData to OrderManager and reports its task info
 * to the server. PULL_ADV_DATA and PULL_FOLDER_DATA start an ad data pull and a folder data
 * broadcast. A JSONException anywhere skips every flag not yet handled.
 */
package com.tencent.southpole.common.model.push

import android.content.Context
import android.content.Intent

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.strategy.OrderManager
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.PushDownLoadReportReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppStoreLogicDelegate {

    fun handleLogic(context: Context, customContent: String?) {
        // Null or empty content does nothing.
        if (customContent != null && customContent.isNotEmpty()) {
            try {
                val obj = JSONObject(customContent)
                if (!obj.isNull("key")) {
                    Log.d("MessageReceiver", "get custom value: " + obj.getString("key"))
                }
                Log.d("MessageReceiver", "obj = $obj")
                val checkBooking = obj.optBoolean("checkBooking", false)
                if (checkBooking) {
                    var sourceData: PushPolicyData? = null
                    try {
                        sourceData = GsonUtils.spGson.fromJson(customContent)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        // Fall back to the legacy payload format
                        val cont = customContent
                        sourceData = getPushPolicyDataFromOldJson(cont)
                    }

                    Log.d("MessageReceiver", "checkBooking " + GsonUtils.spGson.toJson(sourceData))
                    ServiceManager.getInstance().startPushService(GsonUtils.spGson.toJson(sourceData))
                }
                val timingCheck = obj.optBoolean("TimingCheck", false)
                if (timingCheck) {
                    var timerSetData: PushTimerSetData? = null
                    try {
                        // On failure timerSetData stays null, and everything below except the
                        // final log is skipped.
                        timerSetData = GsonUtils.spGson.fromJson(customContent)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                    // Copies the top-level task info and preDownload into the nested policy before
                    // OrderManager gets it. A missing preDownload becomes false; a null policy
                    // gets nothing.
                    timerSetData?.policy?.pushTaskInfo = timerSetData?.pushTaskInfo
                    timerSetData?.policy?.preDownload = timerSetData?.preDownload ?: false
                    timerSetData?.let { OrderManager.getInstance().setTimingDetect(it) }

                    timerSetData?.pushTaskInfo?.let {
                        // The report is sent and observed once on the main dispatcher; the
                        // response is only logged.
                        GlobalScope.launch(Dispatchers.Main) {
                            ApiRepository.appStoreService.pushDownLoadReport(PushDownLoadReportReq(it)).observeOnce {
                                Log.d("MessageReceiver", "pushDownLoadReport response $it")
                            }
                        }
                    }
                    Log.d("MessageReceiver", "TIMER_SET " + GsonUtils.spGson.toJson(timerSetData))
                }
                if (obj.optBoolean("PULL_ADV_DATA", false)) {
                    // Ad data is fetched only after the user has accepted the agreement.
                    if (PreferenceHelper.getInstance().hasAgreement) {
                        AdvDataManager.getInstance().getAdvList()
                        AdvDataManager.getInstance().advSdkPreload()
                    }
                }
                if (obj.optBoolean("PULL_FOLDER_DATA", false)) {
                    val intent = Intent()
                    // Sent with no package or permission set, so any receiver registered for this
                    // action gets it.
                    intent.action = "com.tencent.southpole.appstore.ACTION_PULL_FOLDER_DATA"
                    context.sendBroadcast(intent)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Legacy layout: a "force" flag, a "PushTaskInfo" string, and an "apps" JSON array. For
     * {"force":true,"apps":["a","b"]} the result is PushPolicyData(true, "", [a, b]). With force
     * false the apps list is left empty.
     */
    @Throws(JSONException::class)
    private fun getPushPolicyDataFromOldJson(content: String): PushPolicyData? {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(content)
        } catch (ignore: Exception) {
        }

        // Unparseable content yields null instead of throwing.
        if (jsonObject == null) return null
        val isForceCheck = jsonObject.optBoolean("force")
        val pushTaskInfo = jsonObject.optString("PushTaskInfo", "")

        val toMonitorApps = ArrayList<String>()
        if (isForceCheck) {
            val apps = jsonObject.optString("apps")
            if (apps.isNotEmpty()) {
                // A malformed apps value throws JSONException to the caller.
                val jsonArray = JSONArray(apps)
                val N = jsonArray.length()
                if (N > 0) {
                    for (i in 0 until N) {
                        // Each element is stringified, so a number 5 becomes "5".
                        toMonitorApps.add(jsonArray.get(i).toString())
                    }
                }
            }
        }
        return PushPolicyData(isForceCheck, pushTaskInfo, toMonitorApps)
    }
}
