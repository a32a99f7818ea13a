/*
 * Wraps the GameHelper SDK for game pre-downloads. init must run first: it stores the context that
 * version queries pass on, and it initializes the SDK with a library loader that returns false
 * instead of throwing. getGameVersionUpdateInfo forwards a package list and a callback to the SDK.
 * reportPreDownladInfo flattens a PreDownloadItem and some device fields into a string map and
 * hands it to the SDK's report call.
 */
package com.tencent.southpole.common.model.predownload.service

import android.content.Context
import android.os.Build

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tgpa.vendorpd.GameCallback
import com.tencent.tgpa.vendorpd.GameHelper
import com.tencent.tgpa.vendorpd.GamePredownloader

import java.util.ArrayList
import java.util.HashMap

class GameHelperWrapper {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
        GameHelper.enableDebug(false)

        GameHelper.init("YOUR_APP_ID", "YOUR_APP_KEY",
        object :
            GamePredownloader.LibLoader {
            override fun loadLibrary(libName: String?): Boolean {
                return try {
                    // libName!! throws on null; the catch turns that into a logged false result,
                    // just like a failed load.
                    System.loadLibrary(libName!!)
                    true
                } catch (th: Throwable) {
                    Log.d(PreDownloadService.TAG, "GameHelper.init loadLibrary libName=$libName", th)
                    false
                }
            }
        })
    }

    /**
     * vendor 获取版本号
     */
    private fun getGameVersionUpdateInfo(pkgName: String) {
        val list = ArrayList<String>()
        list.clear()
        list.add(pkgName)
        getGameVersionUpdateInfo(list)
    }

    private fun getGameVersionUpdateInfo(pkgList: ArrayList<String>) {
        GameHelper.getGameVersionUpdateInfo(
            context,
            "southpole",
            pkgList,
            object :
                GameCallback {
                override fun getPreDownloadVersionInfo(ret: String?): Int {
                    Log.d(PreDownloadService.TAG, "ret=$ret")
                    return 0
                }
            })
    }

    fun getGameVersionUpdateInfo(
        channel: String,
        pkgList: ArrayList<String>,
        callback: GameCallback
    ) {
        // context stays null until init runs and is passed to the SDK as it is.
        GameHelper.getGameVersionUpdateInfo(context, channel, pkgList, callback)
    }


    fun reportPreDownladInfo(status: Int, item: PreDownloadItem) {
        val hashMap = HashMap<String, String?>()
        hashMap["game_name"] = item.pkgName
        hashMap["mobile"] = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.southpole.common.model.predownload.service.GameHelperWrapper.reportPreDownladInfo")
        hashMap["channel"] = "southpole"
        // Every value is stored as a string, so numbers are converted with toString; for example,
        // status 2 becomes "2".
        hashMap["status"] = status.toString()
        // report_time is the wall-clock time of this call in milliseconds, separate from the
        // item's own begin and end times.
        hashMap["report_time"] = System.currentTimeMillis().toString()
        hashMap["begin_time"] = item.beginTime.toString()
        hashMap["end_time"] = item.endTime.toString()
        hashMap["file_name"] = item.resName
        hashMap["file_md5"] = item.resMd5
        hashMap["download_path"] = item.path
        hashMap["error_code"] = item.resRetCode.toString()
        hashMap["mv"] = item.pkgVersion
        hashMap["sv"] = item.resVersion
        hashMap["manufacturer"] = Build.MANUFACTURER
        // A null IMEI is sent as the literal text "null".
        hashMap["imei"] = VendorParams.getIMEI() ?: "null"
        Log.d("amosye","reportPreDownladInfo data: $hashMap")
        GameHelper.reportPreDownladInfo(hashMap)
    }
}
