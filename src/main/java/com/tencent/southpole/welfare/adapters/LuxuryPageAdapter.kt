/*
 * Feeds a ViewPager with one page per luxury gift, repeating the gift list 200 times so that
 * swiping appears to loop. Each page shows a get-gift button, a two-line list of the selected
 * level's gift items and, when there are several levels, a horizontal level selector; picking a
 * level resubmits the item list and rebinds the button for that level. The button's text, icon and
 * enabled state follow a login flag mapped from the parent view model's needDisplayUserInfo,
 * through one LiveData observer per button that is kept in buttonObservers and removed when the
 * page is destroyed. A click requests login, offers to move to the current level, or hands off to
 * the callback given to setGetGiftCallback, which must be set before any click reaches that step.
 * updateLuxury swaps in fresh data and rebinds one button.
 */
package com.tencent.southpole.welfare.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassConstants
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.BR
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameSectionLuxuryGiftItemBinding
import com.tencent.southpole.welfare.fragment.GPassZoneCardListFragment
import com.tencent.southpole.welfare.loadImage
import com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel
import com.tencent.southpole.welfare.widget.GPassGameZoneTwoLineGiftLayoutManager
import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneLuxuryItem
import jce.southpole.GPassGameZoneLuxuryLevel

/**
 * Receives the tapped button, the level whose gift is being claimed and the luxury item that owns
 * that level.
 */
typealias GetGiftCallback = (Button, GPassGameZoneLuxuryLevel, GPassGameZoneLuxuryItem) -> Unit

class LuxuryPageAdapter(
    private val fragment: GPassZoneCardListFragment,
    var gameZoneLuxury: GPassGameZoneLuxury,
    private val inflater: LayoutInflater,
    private val appExecutors: AppExecutors
) : PagerAdapter() {

    private val layoutId = R.layout.gpass_game_section_luxury_gift_item
    /**
     * Assigned only through setGetGiftCallback; a click that reaches the claim step before that
     * throws, because the lateinit is still unset.
     */
    private lateinit var mGetGiftCallback: GetGiftCallback
    /**
     * Maps each bound get-gift button to the mapped LiveData and observer attached for it, so a
     * later rebind or destroyItem can detach exactly that observer.
     */
    private val buttonObservers = HashMap<Button, Pair<LiveData<Boolean>, Observer<Boolean>>>()

    /**
     * Does nothing when the button has no entry, as on its first bind.
     */
    private fun removeButtonObserver(button: Button) {
        buttonObservers.remove(button)?.let { (data, observer) -> data.removeObserver(observer) }
    }

    override fun getCount(): Int {
        // With 3 gifts this reports 600 pages; with no gifts it reports 0, so instantiateItem,
        // which takes a modulo by the gift count, is not reached.
        val giftsCount = gameZoneLuxury.gifts.size
        return  giftsCount * 200 // 重复多份以实现循环滑动
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        // Maps the virtual page back to a gift, e.g. page 301 with 3 gifts shows gift 1. The page
        // starts on level 0, so each gift needs at least one level.
        val i = pos % gameZoneLuxury.gifts.size
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        val luxuryItem = gameZoneLuxury.gifts[i]
        binding.setVariable(BR.luxuryItemInfo, luxuryItem)
        with(binding as GpassGameSectionLuxuryGiftItemBinding) {
            /* 下面构建每一个礼遇的子面板数据 */
            // 1.构建领取按钮
            val getGift = buttonGetGift
            updateGetGiftButton(
                getGiftButton = getGift,
                level = gameZoneLuxury.gifts[i].levelItems[0],
                luxuryItem = gameZoneLuxury.gifts[i]
            )
            // 2.构建礼遇列表
            with(luxuryListGifts) {
                // The binding is freshly inflated on every call, so this layout manager, adapter
                // and decoration are attached exactly once per page view.
                layoutManager =
                    GPassGameZoneTwoLineGiftLayoutManager(container.context)
                val luxuryListGiftsAdapter = GpassGameSectionTwoLineGiftAdapter(appExecutors)
                adapter = luxuryListGiftsAdapter
                luxuryListGiftsAdapter.submitList(gameZoneLuxury.gifts[i].levelItems[0].gift.giftItems)
                addItemDecoration(
                    RecyclerViewLinearItemDecoration(
                        container.context,
                        RecyclerViewLinearItemDecoration.VERTICAL,
                        container.context.getDrawable(R.drawable.gpass_zone_two_line_gift_item_divider)!!
                    )
                )
            }
            // 3.构建Controller列表

            dealWithLevelControllers(binding, luxuryItem) { index ->
                with(luxuryListGifts.adapter as GpassGameSectionTwoLineGiftAdapter) {
                    // index is a position in levelItems, since the selector list was built from
                    // levelItems in the same order.
                    submitList(gameZoneLuxury.gifts[i].levelItems[index].gift.giftItems)
                }
                updateGetGiftButton(
                    getGiftButton = getGift,
                    level = gameZoneLuxury.gifts[i].levelItems[index],
                    luxuryItem = gameZoneLuxury.gifts[i]
                )
            }

        }
        // The page must be added to the container here; the root view itself is returned as the
        // page key that isViewFromObject compares against.
        container.addView(binding.root)
        return binding.root
    }

    internal fun updateGetGiftButton(
        getGiftButton: Button,
        level: GPassGameZoneLuxuryLevel,
        luxuryItem: GPassGameZoneLuxuryItem
    ) {
        // Detaches the previous observer first, so a rebind after a level change does not leave
        // the old level's observer redrawing the same button.
        removeButtonObserver(getGiftButton)
        val model =
            ViewModelProviders.of(fragment).get(GPassZoneCardListViewModel::class.java)
        with(
            Transformations.map(model.parentViewModel.needDisplayUserInfo) {
                // A null value counts as logged in, so the button shows the level's own text until
                // the flag says otherwise.
                it == true || it == null
            }
        ) {
            // Each call replaces the button's previous observer, so a button keeps a single
            // observer that redraws it on every login change until its page is destroyed.
            val observer = Observer<Boolean> {
                Log.d("now login status: $it")
                updateGetGiftButton(it, model, getGiftButton, level, luxuryItem)
            }
            // Bound to the fragment's lifecycle, so the observer also stops when the fragment is
            // destroyed; LiveData delivers its current value, if one is set, to a new active
            // observer, which draws the button on bind.
            observe(fragment, observer)
            // Stores the mapped LiveData rather than needDisplayUserInfo, because the observer is
            // registered on the mapped one.
            buttonObservers[getGiftButton] = this to observer
        }
    }

    /**
     * true: already login
     */
    private fun updateGetGiftButton(
        login: Boolean,
        viewModel: GPassZoneCardListViewModel,
        getGiftButton: Button,
        level: GPassGameZoneLuxuryLevel,
        luxuryItem: GPassGameZoneLuxuryItem
    ) {
        getGiftButton.apply {
            // Logged out always shows the login prompt; logged in shows btnDefaultStr, and an
            // empty string hides the button at the next step.
            val text = if (login) level.gift.btnDefaultStr else context.getString(R.string.login_to_get_gift)
            setText(text)
            setVisibility(if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE)
            // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing for a drawable whose bounds are empty.
            if (level.gift.giftStatus == 1) {
                val drawable = context.getDrawable(R.drawable.ic_gift_btn_lock)
                drawable?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                setCompoundDrawables(drawable, null, null, null)
            } else {
                setCompoundDrawables(null, null, null, null)
            }
            // enabled is true for a tappable button: when not logged in (a tap
            // asks for login) or when the gift status is 0 (available). A status of 1 (received)
            // adds the lock icon on the left and disables the button.
            val enabled = !login || level.gift.giftStatus == 0
            // 或许设置一下button的情况，可领取可不可领取状态
            setTextColor(
                context.getColor(
                    if (enabled)
                        com.tencent.southpole.widgets.R.color.C31
                    else
                        com.tencent.southpole.widgets.R.color.C4_L
                )
            )
            loadImage(getGiftButton, enabled)
            // Logged out, the button stays enabled even with status 1, so the tap can lead to
            // login; logged in, any status other than 0 disables it.
            setEnabled(enabled)
            setOnClickListener { view ->
                Log.d("click to get gift :  $view ")
                // The listener captures the login flag of this bind; each login change rebinds and
                // replaces the listener, so the flag it sees stays current.
                if (!login) { // 2. 请求登录
                    this@LuxuryPageAdapter.fragment.activity?.let { activity -> viewModel.parentViewModel.login(activity) }
                    return@setOnClickListener
                }
                // 3.判断是否为当前等级
                val selectedIndex = viewModel.levelIndex
                // Pairs each tab with its index to find the first tab marked isCurLevel; if the
                // tabs are unset or none is current, the check is skipped and the claim proceeds.
                viewModel.parentViewModel.levelTabs.value?.mapIndexed { index, gPassGameZoneLevelTab -> index to gPassGameZoneLevelTab }
                    ?.firstOrNull { it.second.isCurLevel }?.let {
                        // Example: viewing level index 2 while the current level is index 0 shows
                        // the dialog with tab 0's title and index instead of claiming.
                        if (selectedIndex != it.first) {
                            // 3.1 不是当前等级，提示并且前往高等级
                            fragment.displayGoToHighLevelDialog(context, it.second.title, it.first, GPassConstants.ENTRANCE_ITEM_ID_LUXURY)
                            return@setOnClickListener
                        }
                    }
                // 4.领取礼包操作，如果成功要把Button同行过去
                mGetGiftCallback.invoke(view as Button, level, luxuryItem)
            }
        }
    }

    private fun dealWithLevelControllers(
        binding: GpassGameSectionLuxuryGiftItemBinding,
        gameZoneLuxuryItem: GPassGameZoneLuxuryItem,
        levelChangeCallback: (index: Int) -> Unit
    ) {
        with(binding.levelControllers) {
            // 如果没有超过一个Level，就不显示Controllers面板
            if (gameZoneLuxuryItem.levelItems.size <= 1) {
                // With one level there is nothing to switch to, so levelChangeCallback is never
                // wired and the page stays on level 0.
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                with(binding.buttonGetGift.context) {
                    layoutManager = LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    addItemDecoration(
                        RecyclerViewLinearItemDecoration(
                            this,
                            RecyclerViewLinearItemDecoration.HORIZONTAL,
                            getDrawable(R.drawable.gpass_luxury_level_item_divider)!!
                        )
                    )
                }
                val levelAdapter =
                    GPassLuxuryLevelItemAdapter(appExecutors)
                adapter = levelAdapter
                // The callback fires only when setItemSelected returns true, so the page reloads
                // only on the level changes that the adapter accepts.
                levelAdapter.setOnItemChildClickListener { _, _, position ->
                    if (levelAdapter.setItemSelected(position)) {
                        levelChangeCallback(position)
                    }
                }
                // Each entry pairs a selected flag with its level; only index 0 starts selected,
                // matching the level 0 data that instantiateItem showed first.
                levelAdapter.submitList(
                    gameZoneLuxuryItem.levelItems.mapIndexed { i, level ->
                        (i == 0) to level
                    }
                )
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The page key is the binding root, so the binding is looked up from it to detach the
        // button's observer before the view leaves the container.
        DataBindingUtil.getBinding<GpassGameSectionLuxuryGiftItemBinding>(any as View)?.let {
            removeButtonObserver(it.buttonGetGift)
        }
        container.removeView(any as View)
    }

    /**
     * 默认位置取总数的一半
     */
    fun getDefaultItemPosition(): Int {
        // Always gift count × 100, a multiple of the gift count, so the pager opens on gift 0 with
        // 100 copies to either side; e.g. 3 gifts give position 300.
        return count / 2
    }
    fun setGetGiftCallback(getGiftCallback: GetGiftCallback) {
        mGetGiftCallback = getGiftCallback
    }

    /**
     * update the specified luxury
     */
    fun updateLuxury(
        getGiftButton: Button,
        giftPackageId: String,
        luxury: GPassGameZoneLuxury
    ) {
        Log.d("update luxury $giftPackageId for button $getGiftButton ")
        var levelFound: GPassGameZoneLuxuryLevel? = null
        var itemFound: GPassGameZoneLuxuryItem? = null
        with(luxury.gifts) {
            for (luxuryItem in this) {
                with(luxuryItem.levelItems) {
                    // itemFound is reassigned on every pass, so after the loop it is non-null
                    // whenever gifts is non-empty, and only levelFound decides whether a match was
                    // found; on a match it is the item owning that level.
                    itemFound = luxuryItem
                    levelFound = firstOrNull { it.gift.packageId == giftPackageId }
                    if (levelFound != null && itemFound != null) {
                        break
                    }
                }
            }
        }
        // Only the tapped button is rebound, against the level taken from the new data, so its
        // text and status reflect the refreshed gift.
        if (levelFound != null && itemFound != null) {
            levelFound?.apply {
                itemFound?.let { item ->
                    Log.d("found level to update gift button : $getGiftButton")
                    updateGetGiftButton(
                        getGiftButton = getGiftButton,
                        level = this,
                        luxuryItem = item
                    )
                }
            }
        } else {
            Log.w("found no level strange")
        }
        // PagerAdapter's default getItemPosition keeps pages already shown, so the new data
        // reaches other pages as they are next instantiated.
        gameZoneLuxury = luxury
        notifyDataSetChanged()
    }
}
