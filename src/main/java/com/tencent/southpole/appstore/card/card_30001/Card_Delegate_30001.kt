/*
 * Turns a flat string map into an auto-scrolling image banner. setVariable reads totalNumber and
 * hides the whole card when it is 0. Otherwise it builds one Card_Item_Data_30001 per index from
 * the imageUrlN, jumpUrlN and titleN keys. It then sizes the banner and hands it a factory of
 * BannerHolder pages, which load each image and route clicks tagged with the card's cardId.
 */
package com.tencent.southpole.appstore.card.card_30001

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card30001Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.banner.ConvenientBanner
import com.tencent.southpole.widgets.banner.Utils
import com.tencent.southpole.widgets.banner.holder.Holder

class Card_Delegate_30001: BindingAdapterDelegate<Map<String, String>>(TAG) {
    companion object {
        val TAG = "30001"
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        val datas: MutableList<Card_Item_Data_30001> = ArrayList<Card_Item_Data_30001>()
        var number = 0
        try {
            // A missing or non-numeric value becomes 0, which hides the card below.
            number = item.getOrDefault("totalNumber", "0").toIntOrNull() ?: 0
        } catch (t: Throwable) {
        }
        if (number == 0) {
            binding.root.visibility = View.GONE
            return;
        }
        binding.root.visibility = View.VISIBLE
        // A negative count leaves the card visible but with no pages, because only positive counts
        // fill the list. For example, a count of 3 reads the keys with suffixes 0, 1 and 2.
        if (number > 0) {
            for (i in 0..number - 1) {
                datas.add(
                    Card_Item_Data_30001(
                        item.getOrDefault("imageUrl${i}", ""),
                        item.getOrDefault("jumpUrl${i}", ""),
                        item.getOrDefault("title${i}", ""),
                    )
                )
            }
        }
        binding as Card30001Binding
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val startIndicator = intArrayOf(
            R.drawable.tab_indicator_unselected,
            R.drawable.tab_indicator_selected
        )
        binding.banner.setPageIndicator(startIndicator)
        binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // The banner width is the display width minus 16dp on each side, and the height keeps a
        // 162:328 ratio. For example, 1080px minus 96px gives 984, and 984 * 162 / 328 = 486px.
        val width =
            Utils.getDisplayWidth(binding.banner.context) - 2 * Utils.dip2px(binding.banner.context, 16f)
        binding.banner.layoutParams.height = (width * 162f / 328).toInt()
        // The factory creates a new BannerHolder for each page. Each holder carries this item's
        // cardId, so the clicks on its page are tagged with that card.
        binding.banner.setPages({
            BannerHolder(item.getOrDefault("cardId", ""))
        }, datas)
        // The pages auto-advance every 4000 ms.
        binding.banner.startTurning(4000)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_30001;
    }

    /**
     * createView must run before UpdateUI, because image is a lateinit var assigned only in
     * createView.
     */
    inner class BannerHolder(var catdId:String = "") : Holder<Card_Item_Data_30001?> {
        lateinit var image: ImageView

        override fun UpdateUI(context: Context?, position: Int, data: Card_Item_Data_30001?) {
            Log.d(TAG, "UpdateUI (Card_Delegate_30001.kt:64)")
            Glide.with(context!!).load(data?.imageUrl).into(image)
            image.setOnClickListener {
                if(context != null) {
                    // The card id is appended to the page's jump URL as a resource_id parameter,
                    // so the URL must already contain a query for the & to join correctly.
                    Router.handleScheme(context, "${data?.jumpUrl}&resource_id=CARD_${catdId}")
                }
            }
        }

        override fun createView(context: Context?): View {
            Log.d(TAG, "createView (Card_Delegate_30001.kt:74)")
            // The view is inflated with a null parent, so layout params from the XML root are not
            // applied.
            var view: View = LayoutInflater.from(context).inflate(R.layout.card_30001_item, null, false)
            var v: View = view.findViewById(R.id.image_view)
            image = v as ImageView
            return view
        }
    }
}
