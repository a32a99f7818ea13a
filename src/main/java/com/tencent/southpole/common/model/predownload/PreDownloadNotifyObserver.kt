/*
 * RxJava observer that only logs onNext and onError under PreDownloadManager's tag. It ignores
 * subscription and completion, so it keeps no Disposable.
 */
package com.tencent.southpole.common.model.predownload

import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 预下载notify 用的观察者
 */
class PreDownloadNotifyObserver : Observer<PreDownloadItem> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: PreDownloadItem) {
        Log.d(PreDownloadManager.TAG, "sendPreDownloadNotify onNext.")
    }

    override fun onError(e: Throwable) {
        Log.d(PreDownloadManager.TAG, "sendPreDownloadNotify onError")
    }

    override fun onComplete() {
    }
}
