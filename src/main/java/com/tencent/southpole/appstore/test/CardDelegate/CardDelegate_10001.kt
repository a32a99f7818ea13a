/*
 * Renders a card of four images. The delegate is keyed by "10001" and inflates view_card_10001. On
 * every bind it loads the map's img_1 to img_4 values with Glide into the ImageViews of the same
 * ids, reached through findViewById on the binding's root.
 */
package com.tencent.southpole.appstore.test.CardDelegate

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ViewCard10001Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate

class CardDelegate_10001 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    override fun getLayoutRes() = R.layout.view_card_10001

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        val view = (binding as ViewCard10001Binding).root
        // A key missing from the map passes null to load().
        Glide.with(view.context).load(item["img_1"]).into(view.findViewById<ImageView>(R.id.img_1))
        Glide.with(view.context).load(item["img_2"]).into(view.findViewById<ImageView>(R.id.img_2))
        Glide.with(view.context).load(item["img_3"]).into(view.findViewById<ImageView>(R.id.img_3))
        Glide.with(view.context).load(item["img_4"]).into(view.findViewById<ImageView>(R.id.img_4))
    }

    companion object {
        /**
         * Key handed to the base class constructor above.
         */
        val TAG = "10001"
    }

}
