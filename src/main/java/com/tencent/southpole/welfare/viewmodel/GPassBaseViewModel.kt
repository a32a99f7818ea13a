/*
 * Derives a screen's loading, error and content visibility from an error pair and a loading flag.
 * loadData sets the loading flag and hands off to the subclass's loadDataInternal. That method
 * usually passes sources to loadDataIfNeeded, which copies each Resource into a destination and
 * detaches on SUCCESS or ERROR. On ERROR it records the first error with a retry tip, then calls
 * setLoadFinishedIfReady. The error text drives displayErrorView, and together with
 * displayLoadingView it feeds displayContentView and dataLoadState. retryCallBack lets a
 * LoadingLayout clear the error and reload without the prepared check.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.tencent.southpole.common.model.extentions.addMultipleSource
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseViewModel
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R

abstract class GPassBaseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the error code and tip text; null means no error.
     */
    val error = MutableLiveData<Pair<Int, String>?>()
    val errorTipText = Transformations.map(error) { it?.second }
    val displayLoadingView = MutableLiveData<Boolean>()
    /**
     * True whenever the tip text is non-empty; both null and "" count as no error.
     */
    private val displayErrorView = MediatorLiveData<Boolean>()
    val displayContentView = MediatorLiveData<Boolean>()
    val dataLoadState = MediatorLiveData<NetworkState>()
    
    val retryCallBack: LoadingLayout.INetOperation =object : LoadingLayout.INetOperation {
        override fun retryLoad() {
            this@GPassBaseViewModel.retryLoad()
        }
    }

    init {
        displayErrorView.addSource(errorTipText) {
            setNewValue(displayErrorView, !TextUtils.isEmpty(it))
        }

        displayContentView.addMultipleSource(displayLoadingView, displayErrorView) {
            // Null counts as not true, so content is shown (true) before either flag has a value.
            val displayContent = displayErrorView.value != true && displayLoadingView.value != true
            setNewValue(displayContentView, displayContent)
        }

        dataLoadState.addMultipleSource(displayLoadingView, displayErrorView) {
            // Loading takes priority: if loading and error are both true, the state is LOADING.
            val networkState = when {
                displayLoadingView.value == true -> NetworkState.LOADING
                displayErrorView.value == true -> NetworkState.NONET
                else -> NetworkState.LOADED
            }
            Log.d("new data load state : $networkState")
            setNewValue(dataLoadState, networkState)
        }
    }
    fun loadData(checkDataPrepared:Boolean = true) {
        // Guards against starting a second load while one is in progress.
        if (displayLoadingView.value == true) {
            Log.w("loadData ---> its' loading, can not load again")
            return
        }
        // Retry passes false here, so it reloads even when the subclass reports the data as ready.
        if (checkDataPrepared && isDataPrepared()) {
            Log.d("data already prepared, no need to load again")
            return
        }
        displayLoadingView.value = true
        loadDataInternal()
    }

    protected fun setNewValue(
        liveData: MediatorLiveData<out Any?>,
        value: Any?
    ) {
        // Skipping equal values (compared with equals) avoids re-notifying observers and chained
        // mediators.
        if (liveData.value == value) {
            return
        }
        (liveData as MediatorLiveData<Any?>).value = value
    }

    /**
     * The same as setNewValue(this, value).
     */
    @JvmName("setNewValueOf")
    protected fun <T> MediatorLiveData<T>.setNewValue(value: T) = setNewValue(this, value)

    protected fun loadDataIfNeeded(
        dest: MediatorLiveData<out Resource<*>?>,
        source: LiveData<out Resource<*>>
    ) {
        // A destination still holding a LOADING resource also returns here, so an in-flight load
        // is never attached twice.
        if (dest.value != null && dest.value?.status != Status.ERROR) {
            // do nothing, data already be loaded and no error
            return
        }
        dest.addSource(source, object : Observer<Resource<*>> {
            override fun onChanged(resource: Resource<*>) {
                if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                    // Detaching makes this a one-shot bridge, so later emissions from the source
                    // are ignored.
                    dest.removeSource(source)
                    setNewValue(dest, resource);
                    // error codes -6 and -12 do not show the retry tip
                    if (
                        resource.status == Status.ERROR &&
                        error.value == null &&
                        resource.errorCode != SPErrorCode.RC_UNAUTHORIZED &&
                        resource.errorCode != SPErrorCode.RC_INVALID_ACCESS_TOKEN
                    ) {
                        // Only the first failing source sets the error, because error.value must
                        // still be null.
                        error.value = Pair(resource.errorCode, (getApplication() as BaseApplication).getString(R.string.touch_to_retry));
                    }
                    setLoadFinishedIfReady()
                } else {
                    // Intermediate states such as LOADING are forwarded without detaching.
                    setNewValue(dest, resource);
                }
            }
        })
    }

    open fun retryLoad() {
        if (displayLoadingView.value == true) {
            Log.w("retry load ---> its' loading, can not load again")
            return
        }
        // postValue applies the null on the main thread later rather than immediately.
        error.postValue(null);
        loadData(false)
    }

    /**
     * When it returns true, loadData(true) skips loading entirely.
     */
    protected abstract fun isDataPrepared(): Boolean
    protected abstract fun setLoadFinishedIfReady()
    protected abstract fun loadDataInternal()

}
