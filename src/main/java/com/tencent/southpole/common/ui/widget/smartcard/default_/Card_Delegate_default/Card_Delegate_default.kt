/*
 * Registers a card delegate under tag "99999" that inflates the card_default layout and binds
 * nothing, so every item it receives shows the layout unchanged.
 */
package com.tencent.southpole.common.ui.widget.smartcard.default_.Card_Delegate_default

import androidx.databinding.ViewDataBinding

import com.tencent.southpole.common.R
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate

class Card_Delegate_default : BindingAdapterDelegate<Map<String, String>>(TAG) {
    /**
     * Leaves the binding untouched and ignores the item map, position and diffData flag.
     */
    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {

    }

    override fun getLayoutRes(): Int {
        return R.layout.card_default
    }

    companion object {
        val TAG = "99999"
    }
}
