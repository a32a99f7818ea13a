/*
 * Fills the receiving reference with the DAO's pre-download rows for one package in states 19 and
 * 3. The caller reads the list from element afterward instead of from a return value.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context

import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.utils.log.Log

import kotlin.jvm.internal.Ref

/**
 * Loads the pre-download entries of the app in states 19 and 3 into `element`.
 */
inline fun Ref.ObjectRef<List<PreDownloadItem>>.queryPreDownloadItemsByPkg(
    context: Context,
    downloadItem: DownloadItem
) {
    // The query runs on the calling thread, and because the function is inline its body is copied
    // into each caller.
    this.element = DownloadDataBase.getInstance(context)
        .preDownloadDao
        .getPreDownloadInfoByStates(downloadItem.pkgName,
            19,
            3).also {
            Log.d(
                "preInstall",
                " 数据库查询 mAppInfo.pkgName " + downloadItem.pkgName + "  DownloadStatus 19"
            )
        }
}
