/*
 * A no-argument action that asks the fragment's view model to retry loading.
 */
package com.tencent.southpole.welfare.fragment

import kotlin.Unit
import kotlin.Function0

internal class RetryLoadAction(private val fragment: GPassZoneCardListFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.fragmentViewModel.retryLoad()
    }
}
