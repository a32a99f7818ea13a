/*
 * Card_Delegate_10015 fills a CardView10015 from a string map and remembers each view it fills.
 * When the screen resumes or pauses, it passes that event on to every view it has remembered.
 */
package com.tencent.southpole.appstore.card.card_10015

import androidx.databinding.ViewDataBinding
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card10015Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_10015 : BindingAdapterDelegate<Any?>(TAG) {

    companion object {
        val TAG = "10015"
    }

    /**
     * Views are only ever added to this list, so every view bound at least once keeps receiving
     * onResume and onPause.
     */
    var viewList = arrayListOf<CardView10015>()

    override fun getLayoutRes(): Int {
        return R.layout.card_10015
    }

    // Untyped entry point, forwards to the map overload
    override fun setVariable(binding: ViewDataBinding, item: Any?, position: Int, diffData: Boolean) {
        setVariable(binding, item as Map<String, String>, position, diffData)
    }

    fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        (binding as Card10015Binding).cardView10015.setDataMap(item, position, viewSource)
        // The contains check stops a recycled view that is bound again from being added a second
        // time.
        if (!viewList.contains(binding.cardView10015)) {
            viewList.add(binding.cardView10015)
        }
        Log.d(TAG, "Card_Delegate_10015 viewList.size = ${viewList.size}")
        Log.d(TAG, "10015 map = $item")
    }

    override fun onResume() {
        for (view in viewList) {
            view.onResume()
        }
    }

    override fun onPause() {
        for (view in viewList) {
            view.onPause()
        }
    }
}
