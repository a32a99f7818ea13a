package com.tencent.southpole.common.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base class for [AndroidViewModel][androidx.lifecycle.AndroidViewModel].
 * Provides the application's [AppExecutors] to all inheriting view models.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read through a getter each time, so the application's executors are never cached in the view
     * model.
     */
    protected val appExecutors: AppExecutors get() = getApplication<BaseApplication>().appExecutors
}
