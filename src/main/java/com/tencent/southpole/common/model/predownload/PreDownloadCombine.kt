/*
 * Merges a pre-downloaded resource into the app package through GameHelper.combinePackage and
 * writes the result code into the caller's ret reference. A nonzero result makes it post a message
 * carrying the item to the pre-download manager's thread handler.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context
import android.os.Message

import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tgpa.vendorpd.GameHelper

import kotlin.jvm.internal.Ref

/**
 * Combines the pre-downloaded resource with the app package; on failure the item is
 * handed to the manager's handler for cleanup.
 */
fun PreDownloadItem.combinePackageAndNotify(appInfo: DownloadItem,
                                            sourceDir: String,
                                            ret: Ref.IntRef,
                                            context: Context,
                                            preDownloadManager: PreDownloadManager) {
    Log.d(
        "preInstall",
        " 开始合成 ：appurl = " + appInfo.url + "  appmd5 = " + appInfo.md5 +
            "  path = " + sourceDir + "  datamd5 = " + resMd5 + "  datapkgname = " + pkgName

    )
    // Assigned through also, so ret.element holds the code on both success, which is 0, and
    // failure.
    ret.element = GameHelper.combinePackage(
        context,
        "southpole",
        appInfo.url,
        null,
        sourceDir,
        resMd5,
        pkgName
    ).also {
        if (it != 0) {
            Log.d(
                "preInstall",
                " 合成失败 " + "合成失败，直接清除资源和数据库"
            )
            // The message has arg1 34 and the item as obj. If mThreadHandler is null, nothing is
            // sent.
            Message().apply {
                arg1 = 34
                obj = this@combinePackageAndNotify
            }.also { message ->
                preDownloadManager.mThreadHandler?.sendMessage(message)
            }
        }
    }

}
