/*
 * Renders the type 10009 card from a flat string map. It parses the atmosphere settings from JSON,
 * fills a vertical inner list with a fresh CardWithStyle_Adapter_10009 on each bind, and colours
 * the title and change controls by template. configureViewHolder gives the inner list its layout
 * manager and the delegate's shared view pool. Tapping the change icon or label asks the
 * activity-scoped AppDetailViewModel to reload extra data from the map's Base64 context, and
 * onDestroy empties the pool.
 */
package com.tencent.southpole.appstore.card.card_10009

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.salomonbrys.kotson.fromJson
import com.tencent.rapidview.utils.ViewUtils
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.databinding.Card10009Binding
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.GsonUtils

import java.util.Base64

class Card_Delegate_10009(
    var filterLocal: Boolean = true
) :
    BindingAdapterDelegate<Map<String, String>>(TAG) {
    /**
     * One pool is shared by every inner list this delegate configures, so item views can be reused
     * across card instances.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool()

    companion object {
        private const val TAG = "10009"

        fun getTAG(): String {
            return TAG
        }
    }

    init {
        // Keeps up to 5 spare views of view type 0, the only type the inner adapter produces,
        // since it does not override getItemViewType.
        viewPool?.setMaxRecycledViews(0, 5)
    }


    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        val binding = holder.getBinding<Card10009Binding>()
        val recycleView = binding.recycleView
        val context = binding.root.context
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        // The detailAtmosphereInfo key must be present; a missing key throws here.
        val detailAtmosphereInfo =
            GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(
                item["detailAtmosphereInfo"]!!
            )
        binding as Card10009Binding
        // The card's own position becomes the adapter's groupPosition. A missing title gives an
        // empty cardName here but "no title" on screen.
        val cardWithStyleAdapter = CardWithStyle_Adapter_10009(viewSource, TAG, position, item.getOrDefault("cardId", ""), item.getOrDefault("mainTitle", ""))
        cardWithStyleAdapter.mDatas = CardUtil.mapToSoftCoreInfoWithStyle(item, filterLocal)
        binding.recycleView.adapter = cardWithStyleAdapter
        binding.title.text = item.getOrDefault("mainTitle", "no title")
        binding.title.setTextColor(detailAtmosphereInfo.headingTextColor)
        if (detailAtmosphereInfo.templateId == 0) {
            binding.change.setTextColor(binding.root.context.getColor(R.color.c_base_1))
            binding.changeData.setImageResource(R.drawable.ic_change_data)
            binding.changeData.drawable.setTint(ContextCompat.getColor(binding.root.context, R.color.c_base_1))
        } else {
            binding.change.setTextColor(binding.root.context.getColor(R.color.c_light_1))
            binding.changeData.setImageResource(R.drawable.ic_change_data)
            binding.changeData.drawable
                .setTint(ContextCompat.getColor(binding.root.context, R.color.c_light_1))
        }
        // The icon and the label trigger the same reload, and both pass the icon as the view used
        // to find the activity.
        binding.changeData.setOnClickListener {
            requestApplist(binding.changeData, item)
        }
        binding.change.setOnClickListener {
            requestApplist(binding.changeData, item)
        }
    }

    /**
     * Does nothing unless the view sits in a FragmentActivity. contextData must exist and be valid
     * Base64, otherwise decoding throws. TAG converts to the int 10009 that is passed along.
     */
    private fun requestApplist(view: View, map: Map<String, String>) {
        val activity = ViewUtils.getActivityFromView(view)
        if (activity is FragmentActivity) {
            ViewModelProviders.of(activity).get(AppDetailViewModel::class.java).loadAppDetailExtraData(activity, Base64.getDecoder().decode(map["contextData"]),
                TAG.toInt()
            )
        }
    }

    /**
     * Releases the views held in the shared pool when the delegate is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10009
    }
}
