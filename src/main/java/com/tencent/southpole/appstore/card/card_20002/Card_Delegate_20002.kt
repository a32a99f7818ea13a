/*
 * Binds a three-icon card from a flat string map into tag1 to tag3. It loads iconUrl0 to iconUrl2
 * with Glide, and on click it reports the icon URL as a software tab click before routing to the
 * matching jumpUrl scheme. Missing keys fall back to empty strings.
 */
package com.tencent.southpole.appstore.card.card_20002

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card20002Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate

class Card_Delegate_20002: BindingAdapterDelegate<Map<String, String>>(TAG) {
    companion object {
        val TAG = "20002"
    }

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        // The cast is unchecked in shape, so the base class must pair this delegate with the
        // layout from getLayoutRes, or a ClassCastException is thrown.
        binding as Card20002Binding
        val iconUrl0 = item.getOrDefault("iconUrl0", "")
        Glide.with(binding.root.context)
            .load(iconUrl0)
            .into(binding.tag1)
        val iconUrl1 = item.getOrDefault("iconUrl1", "")
        Glide.with(binding.root.context)
            .load(iconUrl1)
            .into(binding.tag2)
        val iconUrl2 = item.getOrDefault("iconUrl2", "")
        Glide.with(binding.root.context)
            .load(iconUrl2)
            .into(binding.tag3)
        // The report always runs before routing. The jump key is looked up at click time from the
        // same item map that was bound.
        binding.tag1.setOnClickListener {
            UserActionReport.reportSoftwareTabItemClick(iconUrl0)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl0", ""))
        }
        binding.tag2.setOnClickListener {
            UserActionReport.reportSoftwareTabItemClick(iconUrl1)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl1", ""))
        }
        binding.tag3.setOnClickListener {
            UserActionReport.reportSoftwareTabItemClick(iconUrl2)
            Router.
                handleScheme(binding.root.context, item.getOrDefault("jumpUrl2", ""))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_20002;
    }

}
