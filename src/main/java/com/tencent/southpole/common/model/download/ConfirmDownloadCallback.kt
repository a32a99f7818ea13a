/*
 * Runs when the user confirms the mobile-traffic prompt for a batch of apps. A ticked checkbox
 * saves the download-on-traffic setting. Every app is then marked allowed and started through the
 * manager, and the optional listener is told afterwards.
 */
package com.tencent.southpole.common.model.download

import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

private const val TAG = "DownloadManager"

internal class ConfirmDownloadCallback(
    private val items: List<AppInfo>,
    private val manager: DownloadManager,
    private val listener: DownloadManager.OnDownloadDialogListener?
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        Log.d(TAG, "isChecked = $isChecked")
        if (isChecked) {
            SettingUtils.getInstance().setDownloadAtTraffic(true)
        }
        for (appInfo in items) {
            // The allow flag is set before startDownload sees the item.
            appInfo.allow = 1
            manager.startDownload(appInfo)
        }
        listener?.onDownload()
    }
}
