/*
 * RxJava observer for the pre-download notification stream. It only logs onNext and onError and
 * ignores subscription and completion. Its internal constructor means only this module can create
 * it.
 */
package com.tencent.southpole.common.model.download

import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

private const val TAG = "DownloadManager"

class PreDownloadNotifyObserver internal constructor() : Observer<DownloadItem> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(downloadItem: DownloadItem) {
        Log.d(TAG, "sendPreDownloadNotify onNext.")
    }

    override fun onError(throwable: Throwable) {
        Log.d(TAG, "sendPreDownloadNotify onError")
    }

    override fun onComplete() {}
}
