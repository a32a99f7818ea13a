/*
 * Binds each card's string map onto the CardView80002 inside its binding and remembers every such
 * view it has bound. setVariable registers a view the first time it is seen and passes it the
 * item, position, viewSource and tag. onResume, onPause and setVisibility then forward the same
 * call to every registered view.
 */
package com.tencent.southpole.appstore.card.card_80002

import androidx.databinding.ViewDataBinding

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card80002Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

/**
 * cardType：80002
 */
class Card_Delegate_80002 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    /**
     * Views are only ever added, never removed, so the list holds every distinct view this
     * delegate has bound.
     */
    var viewList = ArrayList<CardView80002>()
    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        binding as Card80002Binding
        // A recycled holder brings back the same view, so this check keeps it from being
        // registered twice.
        if (!viewList.contains(binding.cardView80002)) {
            viewList.add(binding.cardView80002)
        }
        binding.cardView80002.setDataMap(item, position, viewSource, tag)
        Log.d(tag, "Card_Delegate_80002 viewList.size = " + viewList.size)
    }

    override fun onResume() {
        viewList.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        viewList.forEach {
            it.onPause()
        }
    }

    override fun setVisibility(isVisible: Boolean?) {
        viewList.forEach {
            it.setVisibility(isVisible)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_80002
    }

    companion object {
        const val TAG = "80002"
    }
}
