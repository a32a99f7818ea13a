/*
 * Binds each map item to the CardView10014 inside a Card10014Binding and keeps every view it has
 * bound, so the adapter's visibility, pause and resume calls reach all of them. setVariable fills
 * viewList, so the three lifecycle methods do nothing until a bind has run.
 */
package com.tencent.southpole.appstore.card.card_10014

import androidx.databinding.ViewDataBinding

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card10014Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_10014(
    tag: String = TAG_10014
) : BindingAdapterDelegate<Map<String, String>>(tag) {

    /**
     * Grows by one entry per distinct view bound and is never cleared here, so views that are no
     * longer shown stay in the list and still get lifecycle calls.
     */
    var viewList: ArrayList<CardView10014> = ArrayList()


    override fun getLayoutRes(): Int =
        R.layout.card_10014

    override fun setVisibility(isVisible: Boolean?) {
        viewList.forEach {
            it.setVisibility(isVisible)
        }
    }

    override fun onPause() {
        viewList.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        viewList.forEach {
            it.onResume()
        }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        binding as Card10014Binding
        // A recycled view is bound again for each new position, so the check keeps it to one entry
        // and each lifecycle call reaches it once.
        if (!viewList.contains(binding.cardView10014)) {
            viewList.add(binding.cardView10014)
        }
        binding.cardView10014.setDataMap(item, position, viewSource, tag)
        Log.d(tag, "Card_Delegate_10014 viewList.size = ${viewList.size}")
    }


    companion object {
        val TAG_10014: String = "10014"
        val TAG_10005: String = "10005"
    }

}
