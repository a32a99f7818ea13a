/*
 * Binds a four-icon card from a flat string map. It loads iconUrl0 to iconUrl3 with Glide into
 * item1 to item4, and each click reports the icon URL as a game tab click and then routes to the
 * matching jumpUrl0 to jumpUrl3 scheme. The delegate is keyed by "20001" through its base class
 * constructor. Any missing key falls back to an empty string.
 */
package com.tencent.southpole.appstore.card.card_20001

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card20001Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate

class Card_Delegate_20001 : BindingAdapterDelegate<Map<String, String>>(TAG) {
    companion object {
        val TAG = "20001"
    }

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        binding as Card20001Binding
        // A missing key gives an empty string, and that string is still passed to Glide and later
        // to the click report.
        val iconUrl0 = item.getOrDefault("iconUrl0", "")
        Glide.with(binding.root.context)
            .load(iconUrl0)
            .into(binding.item1)
        val iconUrl1 = item.getOrDefault("iconUrl1", "")
        Glide.with(binding.root.context)
            .load(iconUrl1)
            .into(binding.item2)
        val iconUrl2 = item.getOrDefault("iconUrl2", "")
        Glide.with(binding.root.context)
            .load(iconUrl2)
            .into(binding.item3)
        val iconUrl3 = item.getOrDefault("iconUrl3", "")
        Glide.with(binding.root.context)
            .load(iconUrl3)
            .into(binding.item4)
        // The icon URL is captured when the card is bound, while the jump URL is read from the
        // item map only when the user clicks. Each slot's index pairs it with the same-numbered
        // icon and jump keys.
        binding.item1.setOnClickListener {
            UserActionReport.reportGameTabItemClick(iconUrl0)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl0", ""))
        }
        binding.item2.setOnClickListener {
            UserActionReport.reportGameTabItemClick(iconUrl1)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl1", ""))
        }
        binding.item3.setOnClickListener {
            UserActionReport.reportGameTabItemClick(iconUrl2)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl2", ""))
        }
        binding.item4.setOnClickListener {
            UserActionReport.reportGameTabItemClick(iconUrl3)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl3", ""))
        }
    }

    /**
     * The layout named here must contain the item1 to item4 views that Card20001Binding exposes.
     */
    override fun getLayoutRes(): Int {
        return R.layout.card_20001;
    }
}
