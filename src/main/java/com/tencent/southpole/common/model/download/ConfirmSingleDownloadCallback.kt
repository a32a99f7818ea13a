/*
 * Single-item form of the traffic confirmation: it saves the setting when ticked, marks the item
 * allowed and posts handleDownload(item, true) to the manager's download handler instead of
 * running it on the caller's thread.
 */
package com.tencent.southpole.common.model.download

import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

private const val TAG = "DownloadManager"

internal class ConfirmSingleDownloadCallback(
    private val item: DownloadItem,
    private val manager: DownloadManager
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        Log.d(TAG, "isChecked = $isChecked")
        if (isChecked) {
            SettingUtils.getInstance().setDownloadAtTraffic(true)
        }
        item.allow = 1

        // If mDownloadHandler is null nothing is posted, although allow and the setting have
        // already changed.
        manager.mDownloadHandler?.post {
            manager.handleDownload(item, true)
        }
    }
}
