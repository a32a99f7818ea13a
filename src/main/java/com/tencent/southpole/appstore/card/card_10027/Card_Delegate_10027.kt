/*
 * Binds card 10027, which is a title, a nested vertical list of styled app rows and controls that
 * ask for a new batch. setVariable decodes the card map's atmosphere JSON and builds a fresh
 * CardWithStyle_Adapter_10027 over the items that CardUtil produces. It then colors the header
 * according to templateId. All nested lists set up by one delegate share viewPool, which onDestroy
 * clears. The change controls ask the activity-scoped AppDetailViewModel to load extra data from
 * the card's base64 contextData.
 */
package com.tencent.southpole.appstore.card.card_10027

import android.widget.ImageView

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

/**
 * filterLocal is passed to CardUtil.mapToSoftCoreInfoWithStyle on every bind.
 */
class Card_Delegate_10027(
    var filterLocal: Boolean = true
) : BindingAdapterDelegate<Any?>(TAG) {
    /**
     * Keeps at most five spare row views of view type 0, shared by every nested list this delegate
     * configures.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 5)
    }

    /**
     * The data is assumed to be a string-to-string map, and the cast is unchecked.
     */
    override fun setVariable(binding: ViewDataBinding, data: Any?, position: Int, diffData: Boolean) {
        setVariable(binding, data as Map<String, String>, position, diffData)
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        holder.getBinding<Card10009Binding>().recycleView.apply {
            // A LinearLayoutManager built with only a context lays rows out vertically.
            layoutManager = LinearLayoutManager(holder.getBinding<Card10009Binding>().root.context)
            setRecycledViewPool(viewPool)
        }
    }

    fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        // The map must hold a detailAtmosphereInfo JSON string; a missing key throws
        // NullPointerException.
        val detailAtmosphereInfo = GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(item["detailAtmosphereInfo"]!!)
        binding as Card10009Binding
        // A new adapter is made on every bind, with the bind position as groupPosition and TAG as
        // the card type. A missing cardId or mainTitle becomes "".
        val adapter = CardWithStyle_Adapter_10027(
            viewSource,
            TAG,
            position,
            item.getOrDefault("cardId", ""),
            item.getOrDefault("mainTitle", "")
        )
        // The list is set directly rather than through setData because the adapter is not attached
        // yet.
        adapter.mDatas = CardUtil.mapToSoftCoreInfoWithStyle(item, filterLocal)
        binding.recycleView.adapter = adapter
        // The adapter's cardName falls back to "", but the visible title falls back to "no title".
        binding.title.text = item.getOrDefault("mainTitle", "no title")
        binding.title.setTextColor(detailAtmosphereInfo.headingTextColor)
        // templateId 0 uses c_base_1 for the change text and icon tint, and any other value uses
        // c_light_1.
        if (detailAtmosphereInfo.templateId != 0) {
            binding.change.setTextColor(binding.root.context.getColor(R.color.c_light_1))
            binding.changeData.setImageResource(R.drawable.ic_change_data)
            binding.changeData.drawable.setTint(ContextCompat.getColor(binding.root.context, R.color.c_light_1))
        } else {
            binding.change.setTextColor(binding.root.context.getColor(R.color.c_base_1))
            binding.changeData.setImageResource(R.drawable.ic_change_data)
            binding.changeData.drawable.setTint(
                ContextCompat.getColor(binding.root.context, R.color.c_base_1)
            )
        }

        // Both controls pass changeData, so the activity is always found from the same view.
        binding.changeData.setOnClickListener { requestApplist(binding.changeData, item) }
        binding.change.setOnClickListener { requestApplist(binding.changeData, item) }
    }

    private fun requestApplist(view: ImageView, map: Map<String, String>) {
        val activity = ViewUtils.getActivityFromView(view)
        // Outside a FragmentActivity the click does nothing.
        if (activity is FragmentActivity) {
            // ViewModelProviders.of(activity) returns the same AppDetailViewModel to every caller
            // in that activity. TAG is passed as the number 10027.
            ViewModelProviders.of(activity)
                .get(AppDetailViewModel::class.java)
                .loadAppDetailExtraData(
                    activity,
                    Base64.getDecoder().decode(map["contextData"]),
                    TAG.toInt()
                )
        }
    }

    /**
     * The layout and binding class are those of card 10009.
     */
    override fun getLayoutRes() = R.layout.card_10009

    /**
     * The pool is shared, so clearing it drops cached rows for every nested list this delegate
     * configured.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放缓存空间
        viewPool?.clear()
    }

    companion object {
        /**
         * Serves as the delegate key and as the card type given to the adapter, and through
         * toInt() as the request type 10027.
         */
        val TAG = "10027"
    }
}
