/*
 * Answers the download dialog with empty handlers, so neither the download nor the cancel choice
 * does anything here.
 */
package com.tencent.southpole.appstore.activity

import com.tencent.southpole.common.model.download.DownloadManager

class CommercialDownApkDialogListener : DownloadManager.OnDownloadDialogListener {
        override fun onDownload() {
            // 用户点击了下载按钮
        }

        override fun onCancel() {
            // 用户点击了取消按钮
        }
    }
