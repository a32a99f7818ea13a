/*
 * Event value wrapping one DownloadItem; two events are equal when their items are.
 */
package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.model.download.bean.DownloadItem

data class DownloadEvent(val item: DownloadItem)
