/*
 * Renders card 40004 from a flat string map. readLevels turns the indexed keys into level objects,
 * and setVariable builds two views from them: a row with one TextView tab per level, and a
 * ViewPager whose pages are horizontal RecyclerViews of that level's gifts. Both views use the
 * same level index. A tab tap sets the pager's current item, and the pager's page-change listener
 * bolds the matching tab through selectTab. Each bind builds one OpenCallback, which is shared by
 * the binding's more entry and every gift list. Optional atmosphere JSON recolors the title, the
 * tabs and the gift texts.
 */
package com.tencent.southpole.appstore.card.card_40004

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.databinding.Card40004Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.GsonUtils

/**
 * G-Pass level card: one tab per level ("<i>_levelName", "<i>_levelSubName") and, under it, a
 * swipeable row of that level's gifts ("<i>_<j>_giftUrl", "<i>_<j>_giftName",
 * "<i>_<j>_giftSubName"). Levels and gifts are read until the first empty name. Keys follow
 * the indexed style of card 40003; every tap opens "moreUrl".
 */
class Card_Delegate_40004 : BindingAdapterDelegate<MutableMap<String, String>>(TAG) {
    companion object {
        /**
         * Passed to the superclass constructor and reused as the card type in the more-click
         * report.
         */
        val TAG = "40004"
    }

    /**
     * setVariable casts its binding to Card40004Binding, so this layout and that binding class
     * must stay paired.
     */
    override fun getLayoutRes(): Int {
        return R.layout.card_40004
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: MutableMap<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        // When diffData is false, the method returns before touching any view, so the views keep
        // what an earlier bind put there.
        if (!diffData) {
            return
        }
        // This smart cast types binding for the rest of the method; a binding of another layout
        // would throw ClassCastException here.
        binding as Card40004Binding
        val moreUrl = item.getOrDefault("moreUrl", "")
        // The value stays null when the key is absent, and every color step below is then skipped
        // or falls back to the defaults in readLevels.
        val atmosphere = item["detailAtmosphereInfo"]?.let {
            GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(it)
        }
        // Taps do nothing while moreUrl is blank, which matches the hidden more entry. The report
        // is sent only after Router.handleScheme returns, and it uses cardId and mainTitle from
        // the same map.
        val callback = OpenCallback {
            if (moreUrl.isNotBlank()) {
                Router.handleScheme(binding.root.context, moreUrl)
                UserActionReport.reportCardMoreClick(
                    viewSource,
                    TAG,
                    item.getOrDefault("cardId", ""),
                    item.getOrDefault("mainTitle", ""),
                    moreUrl
                )
            }
        }
        binding.callback = callback
        binding.title.text = item.getOrDefault("title", "")
        atmosphere?.let {
            binding.title.setTextColor(it.headingTextColor)
            binding.more.setTextColor(it.headingTextColor)
        }
        // The text and the icon of the more entry are shown or hidden together, by the same blank
        // test the callback uses.
        val moreVisibility = if (moreUrl.isBlank()) View.GONE else View.VISIBLE
        binding.more.visibility = moreVisibility
        binding.moreImg.visibility = moreVisibility

        val levels = readLevels(item, atmosphere)
        // A recycled card still holds the tabs of its last bind. Without this clear, tabs would
        // pile up and stop matching the pager's page indexes.
        binding.tab.removeAllViews()
        levels.forEachIndexed { index, level ->
            binding.tab.addView(TextView(binding.root.context).apply {
                text = level.gpassName
                atmosphere?.let { setTextColor(it.headingTextColor) }
                setPadding(0, 0, 40, 0)
                // Each tab captures its own index, and setting currentItem then triggers
                // onPageSelected, which does the bolding.
                setOnClickListener { binding.viewpager.currentItem = index }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Every bind installs a fresh adapter, so pages are rebuilt from the new levels list.
        binding.viewpager.adapter = LevelPagerAdapter(levels, callback)
        // Without the clear, each rebind of a recycled card would add another listener.
        binding.viewpager.clearOnPageChangeListeners()
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(binding, position)
            }
        })
        // The listener fires only on later page changes, so the first tab is bolded here directly.
        // With no levels, the tab row is empty and selectTab changes nothing.
        selectTab(binding, 0)
    }

    /**
     * Bolds only the child at the selected index and resets all others. The cast holds because
     * setVariable adds nothing but TextViews to the tab row after clearing it.
     */
    private fun selectTab(binding: Card40004Binding, selected: Int) {
        for (i in 0 until binding.tab.childCount) {
            (binding.tab.getChildAt(i) as TextView).typeface =
                if (i == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun readLevels(
        item: Map<String, String>,
        atmosphere: DetailAtmosphereInfo?
    ): List<Card_V_Levels_Item_Data_40004> {
        // These are the fallback colors used when there is no atmosphere info. The hex literals
        // exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt keeps their bit pattern as
        // a negative ARGB int.
        val headingColor = atmosphere?.headingTextColor ?: 0xFF000000.toInt()
        val descColor = atmosphere?.descTextColor ?: 0xFF797979.toInt()
        val levels = ArrayList<Card_V_Levels_Item_Data_40004>()
        var i = 0
        // Reading stops at the first missing or empty level name. For example, with only
        // "0_levelName" and "2_levelName" present, one level is returned and index 2 is never
        // read.
        while (item.getOrDefault("${i}_levelName", "").isNotEmpty()) {
            val gifts = ArrayList<Card_Gift_Item_Data_40004>()
            var j = 0
            // Gifts stop the same way. A level without "<i>_0_giftName" gets an empty list, and
            // its page shows an empty RecyclerView.
            while (item.getOrDefault("${i}_${j}_giftName", "").isNotEmpty()) {
                gifts.add(
                    Card_Gift_Item_Data_40004(
                        item.getOrDefault("${i}_${j}_giftUrl", ""),
                        item.getOrDefault("${i}_${j}_giftName", ""),
                        item.getOrDefault("${i}_${j}_giftSubName", ""),
                        headingColor,
                        descColor
                    )
                )
                j++
            }
            // The level is added only after its gift list is complete; a missing
            // "<i>_levelSubName" becomes an empty string.
            levels.add(
                Card_V_Levels_Item_Data_40004(
                    item.getOrDefault("${i}_levelName", ""),
                    item.getOrDefault("${i}_levelSubName", ""),
                    gifts
                )
            )
            i++
        }
        return levels
    }

    /**
     * Builds each page on demand as a horizontal RecyclerView of one level's gifts. ViewPager
     * calls instantiateItem and destroyItem as pages come near or move away, so a revisited page
     * gets a new list.
     */
    private class LevelPagerAdapter(
        private val levels: List<Card_V_Levels_Item_Data_40004>,
        private val callback: OpenCallback
    ) : PagerAdapter() {
        override fun getCount(): Int = levels.size

        /**
         * The page key is the RecyclerView itself, because instantiateItem returns the same view
         * it adds.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
            // Every page gets the same callback, so any gift tap takes the moreUrl path of the
            // card.
            list.adapter = CardWithStyle_Adapter_40004().apply {
                setItemClickListener(callback)
                setData(levels[position].gpassGistList)
            }
            // The page must be in the container before it is returned, or the pager would have a
            // key with no view.
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The cast holds because instantiateItem only ever returns RecyclerViews.
            container.removeView(obj as View)
        }
    }
}
