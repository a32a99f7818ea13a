/*
 * Registers one shared observer on several source LiveData of a MediatorLiveData, in argument
 * order.
 */
package com.tencent.southpole.common.model.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T, S> MediatorLiveData<T>.addMultipleSource(vararg data: LiveData<S>, onChanged: Observer<in S>) =
    data.forEach {
        addSource(it, onChanged)
    }
