/*
 * Builds one level's page of a game zone: a horizontal privilege row, a stack of gift cards chosen
 * by card type, and an optional sticky tab bar that scrolls the host's NestedScrollView to a card.
 * Data comes from GPassZoneCardListViewModel LiveData, which this fragment observes to inflate one
 * data-bound card per CommonCardWrapper and to record most cards' root views under an entrance
 * item id. Gift buttons read the login state from the activity-scoped GPassGameViewModel. A tap
 * goes to login, to a level-switch dialog or to receiveGPassGift, and the card is rebound when the
 * view model reports a received gift. The host hands over the scroll view and navigation holder
 * through the setters, and the programmatic-scroll flags keep the selected tab and the scroll
 * position in step.
 */
package com.tencent.southpole.welfare.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.qq.taf.jce.JceStruct
import com.tencent.southpole.appstore.report.Gpass_receive
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassConstants
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassGameZoneGiftStatus
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.activity.GPassBaseActivity
import com.tencent.southpole.welfare.adapters.GPassZonePrivilegeAdapter
import com.tencent.southpole.welfare.adapters.GPassZoneUpVipKeyPrivilegeAdapter
import com.tencent.southpole.welfare.adapters.GPassZoneUpVipOtherPrivilegeCompAdapter
import com.tencent.southpole.welfare.adapters.GPassZoneUpVipOtherPrivilegeUnCompAdapter
import com.tencent.southpole.welfare.adapters.GpassGameSectionIdentifyGiftAdapter
import com.tencent.southpole.welfare.adapters.GpassGameSectionRechargeGiftAdapter
import com.tencent.southpole.welfare.adapters.GpassGameSectionTwoLineGiftAdapter
import com.tencent.southpole.welfare.adapters.LuxuryPageAdapter
import com.tencent.southpole.welfare.adapters.RecyclerViewLinearItemDecoration
import com.tencent.southpole.welfare.databinding.FragmentGpassZoneCardListBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionDescribleBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionIdentityBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionLuxuryBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeCoinBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionSurpriseBinding
import com.tencent.southpole.welfare.databinding.GpassGameSectionUpvipBinding
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescCompareHeaderBinding
import com.tencent.southpole.welfare.dialog.GPassSurpriseDialog
import com.tencent.southpole.welfare.loadImage
import com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils
import com.tencent.southpole.welfare.viewmodel.GPassGameViewModel
import com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel
import com.tencent.southpole.welfare.widget.GPassGameZoneIdentifyGiftLayoutManager
import com.tencent.southpole.welfare.widget.GPassGameZoneRechargeItemGiftLayoutManager
import com.tencent.southpole.welfare.widget.GPassGameZoneTwoLineGiftLayoutManager
import com.tencent.southpole.widgets.banner.holder.CBViewHolderCreator
import com.tencent.southpole.widgets.banner.holder.Holder
import com.tencent.southpole.widgets.dialog.CustomDialog

import jce.southpole.CommonCardType
import jce.southpole.EntranceItem
import jce.southpole.GPassGameInfoCard
import jce.southpole.GPassGameZoneCoinRecharge
import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneIdentity
import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneRecharge
import jce.southpole.GPassGameZoneSurprise
import jce.southpole.GPassUpVipCard
import jce.southpole.Gift
import jce.southpole.UpVipText
import jce.southpole.UpVipTextCompModule
import jce.southpole.UpVipTextUnComp

/**
 * A fragment for one level tab. It expects ARG_LEVEL_INDEX in its arguments and is driven from
 * outside through setMainScrollView, setNavigationViewHolder, onMainViewScroll and the public
 * scroll methods.
 */
@Suppress("EXPERIMENTAL_API_USAGE", "EXPERIMENTAL_API_USAGE")
class GPassZoneCardListFragment : BaseFragment() {

    /**
     * Sticky tab bar inflated into navigationHolder by generateNavigationView. It stays null when
     * there is no holder or the line package card is null or holds exactly one item, and while it
     * is null onMainViewScroll does nothing.
     */
    private var navigationView: View? = null
    /**
     * Host's scroll view, supplied by setMainScrollView. All scroll math reads its height, scrollY
     * and padding, so it must be set before any scroll method runs.
     */
    private lateinit var mainScrollView: NestedScrollView
    /**
     * Container the host supplies for the tab bar; generateNavigationView inflates the bar into it
     * as its last child.
     */
    private var navigationHolder: ViewGroup? = null
    /**
     * Maps an entrance item id to the root view of the card it names. addZoneLevelCards fills it;
     * it is read when a tab is tapped and when the scroll position decides which tab to select.
     */
    internal val navigationCardItemIdToViewMap = mutableMapOf<String, View>()
    /**
     * Tabs keyed by the same entrance item ids, so a card found by scroll position can be turned
     * into its tab.
     */
    private val itemIdToTabMap = mutableMapOf<String, TabLayout.Tab>()
    private var tabLayout: TabLayout? = null
    /**
     * True while a scroll started by smoothScrollToContentView or smoothScrollToTop is running.
     * onMainViewScroll clears it on arrival, overshoot or a change of direction, and skips tab
     * re-selection while it is set.
     */
    private var programScrollView = false
    /**
     * Target scrollY of that scroll. The value 0 also marks a scroll to the top, which is the only
     * case where resetToTopCallbackIfNeed fires.
     */
    private var destScrollY = 0
    /**
     * Expected direction of the programmatic scroll; each scroll step is compared with it to
     * detect the user dragging the other way.
     */
    private var destDirection: Direction = Direction.DOWN
    /**
     * Set just before a tab is selected from code, so the tab listener consumes that one selection
     * instead of scrolling again. The listener resets it.
     */
    internal var programSelectTab = false
    enum class Direction {
        UP, DOWN
    }

    /**
     * Assigned only in initCards, which runs only when the arguments carry ARG_LEVEL_INDEX and a
     * context exists; dealWithViewModel and every gift path read it.
     */
    internal lateinit var fragmentViewModel: com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel

    // fragment content view group ( not include navigation view )
    private lateinit var fragmentContentView: ViewGroup

    // fragment root view
    private lateinit var cardListRootView: ViewGroup

    /**
     * One-shot callback from smoothScrollToTop. It receives true when the scroll reaches 0 and
     * false when it is interrupted, then it is dropped.
     */
    private var mToTopCallback: ((endToTop: Boolean) -> Unit)? = null

    /**
     * Time of onCreateView, used only to log how long it took until displayContentView emitted.
     */
    private var mCreateTime = 0L

    /**
     * Last identity gift adapter created, kept so stopAllAnim can stop its item animations.
     */
    private var identifyAdapter: GpassGameSectionIdentifyGiftAdapter? = null

    // 切换到指定等级界面的回调
    private var mSwitchLevelViewCallback: ((levelIndex: Int, itemId: String) -> Unit)? = null

    /**
     * Inflates the data-bound layout and, when a level index was passed, sets up the view models,
     * cards and navigation before storing the content and root views. The observers registered
     * here are bound to this fragment's lifecycle, so LiveData delivers nothing until the fragment
     * is started; by then fragmentContentView and cardListRootView are assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCreateTime = System.currentTimeMillis()
        val dataBinding = DataBindingUtil.inflate<FragmentGpassZoneCardListBinding>(
                inflater, R.layout.fragment_gpass_zone_card_list, container, false)
        dataBinding.lifecycleOwner = this
        // takeIf keeps a missing key apart from a stored 0. Without the key levelIndex is null and
        // no cards are built.
        val levelIndex = arguments?.takeIf { it.containsKey(ARG_LEVEL_INDEX) }?.let {
            it.getInt(ARG_LEVEL_INDEX)
        }
        levelIndex?.also {
            if (context != null) {
                initCards(dataBinding, it)
                // Must come after initCards, because it observes fragmentViewModel.
                generateNavigationView()
            }
        }
        fragmentContentView = dataBinding.fragmentContent
        // The top of this root's parent is the offset that turns a card's top into a scrollY of
        // mainScrollView in every scroll calculation below.
        cardListRootView = dataBinding.root as ViewGroup
        dealWithViewModel()
        return dataBinding.root
    }

    /**
     * Turns each non-null error emitted by the view model into the activity's shared error
     * handling. The first element of the pair is passed on, and reloadData is the retry action.
     */
    private fun dealWithViewModel() {
        fragmentViewModel.error.observe(this) {
            if (it == null) {
                Log.d("null error, no need to handle request error ...")
                return@observe
            }
            val hostActivity = activity
            if (hostActivity != null) {
                GPassBaseActivity.handleRequestError(it.first, hostActivity) {
                    reloadData()
                }
            }
        }
    }

    private fun initCards(dataBinding: FragmentGpassZoneCardListBinding, levelIndex: Int) {
        // The parent view model is scoped to the activity, so every level fragment shares its game
        // info, login state and level tabs; the card list view model belongs to this fragment.
        val model = ViewModelProviders.of(holdingActivity).get(GPassGameViewModel::class.java)
        // levelIndex and parentViewModel are set before loadData, so the load runs with both in
        // place.
        fragmentViewModel = ViewModelProviders.of(this).get(GPassZoneCardListViewModel::class.java).apply {
            this.levelIndex = levelIndex
            this.parentViewModel = model
            loadData()
        }
        dataBinding.viewModel = fragmentViewModel
        addPrivilegeCard(dataBinding, fragmentViewModel)
        addOtherCards(dataBinding, fragmentViewModel)
    }

    private fun addOtherCards(dataBinding: FragmentGpassZoneCardListBinding, fragmentViewModel: GPassZoneCardListViewModel) {
        // Each new list rebuilds the cards: everything after the first child of fragmentContent is
        // removed and the cards are inflated again in list order. A null list leaves only the
        // first child.
        fragmentViewModel.getCardList().observe(this) { list ->
            dataBinding.fragmentContent.removeViewsInLayout(1, dataBinding.fragmentContent.childCount - 1)
            if (list == null) {
                return@observe
            }
            // Line package cards are not drawn here; the privilege row and the tabs draw from
            // linePackageCard instead.
            list.filter { it.type != CommonCardType._LinePackageType }.forEach {
                Log.d("got common card ${it.type}")
                addZoneLevelCards(it, dataBinding.fragmentContent)
            }
        }

        // Only logs the time elapsed since onCreateView; it has no effect on the layout.
        fragmentViewModel.displayContentView.observe(this) {
            // if view model load data finish, then means ui display finish.
            val costTime = System.currentTimeMillis() - mCreateTime
            Log.d("gpass zone card list fragment load finish cost : " + costTime + " ms")
        }
    }

    /**
     * 增加游戏等级详情页的卡片
     */
    private fun addZoneLevelCards(card: CommonCardWrapper, root: ViewGroup) {
        // Each branch inflates one card, appends it to root and, except for the game info card,
        // records its view under the entrance item id the tabs use. A repeated card type
        // overwrites the earlier map entry. Unknown types are logged and skipped.
        val inflater = LayoutInflater.from(activity)
        when (card.type) {
            CommonCardType._GPassGameInfoCardType -> addGameInfoCard(card, root, inflater)
            CommonCardType._GPassGameZoneIdentityType -> {
                val itemView = addIdentifyCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_IDENTITY] = itemView
            }
            CommonCardType._GPassGameZoneCoinRechargeType -> {
                val itemView = addCoinRechargeCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_COIN_RECHARGE] = itemView
            }
            CommonCardType._GPassGameZoneRechargeType -> {
                val itemView = addItemRechargeCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_RECHARGE] = itemView
            }
            CommonCardType._GPassGameZoneSurpriseType -> {
                val itemView = addSurpriseCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_SURPRISE] = itemView
            }
            CommonCardType._GPassGameZoneLuxuryType -> {
                val itemView = addLuxuryCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_LUXURY] = itemView
            }
            CommonCardType._GPassUpVipCardType -> {
                val itemView = addUpVipCard(card, root, inflater)
                navigationCardItemIdToViewMap[GPassConstants.ENTRANCE_ITEM_ID_UP_VIP] = itemView
            }
            else -> Log.w("ignore card , type : ${card.type}")
        }
    }

    /**
     * Binds the vip card. For type 0 the card's showData is Base64 text holding UpVipText JSON,
     * which drives the key privilege list and one of two layouts for the other privileges. For any
     * other type only the gift button is set up; on a successful receive the callback rebinds
     * vipInfo with the refreshed card.
     */
    private fun addUpVipCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        val binding = DataBindingUtil.inflate<GpassGameSectionUpvipBinding>(inflater, R.layout.gpass_game_section_upvip, root, false)
        val realCard = card.toRealCard() as GPassUpVipCard
        val context = root.context
        binding.vipInfo = realCard
        if (binding.vipInfo!!.type == 0) {
            val gsonText = String(Base64.decode(binding.vipInfo!!.showData, Base64.DEFAULT))
            val gson = GsonUtils.spGson
            val upVipText = gson.fromJson(gsonText, UpVipText::class.java)
            displayUpVipKeyPrivilege(binding, context, upVipText)
            binding.upvipOtherPrivilege.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // compare picks the table form with a header row; otherwise a plain list is used.
            if (upVipText.othPrivilege.compare) {
                displayUpVipOtherPrivilegeComp(gson, upVipText, inflater, binding)
            } else {
                displayUpVipOtherPrivilegeUnComp(gson, upVipText, binding)
            }
        }
        displayCommonGetGiftButton(binding.buttonGetGift, realCard.commonInfo, GPassConstants.ENTRANCE_ITEM_ID_UP_VIP, card) {
            binding.vipInfo = it as GPassUpVipCard?
        }
        root.addView(binding.root)
        return binding.root
    }

    private fun displayUpVipOtherPrivilegeUnComp(gson: Gson, upVipText: UpVipText, binding: GpassGameSectionUpvipBinding) {
        // othPrivilege.privilege is itself Base64 JSON, decoded here into the non-compare list. An
        // empty list hides the list, the show-more text and the arrow.
        val upVipTextUnComp = gson.fromJson(String(Base64.decode(upVipText.othPrivilege.privilege, Base64.DEFAULT)), UpVipTextUnComp::class.java)
        if (upVipTextUnComp.list.isEmpty()) {
            binding.upvipTextDescShowMore.visibility = View.GONE
            binding.upvipArrowTip.visibility = View.GONE
            binding.upvipOtherPrivilege.visibility = View.GONE
            return
        }
        val otherPrivilegeUnCompAdapter = GPassZoneUpVipOtherPrivilegeUnCompAdapter(appExecutors)
        binding.upvipOtherPrivilege.adapter = otherPrivilegeUnCompAdapter
        // Lists longer than three start collapsed. With five items the adapter first gets items 0
        // to 2. A tap finds three or fewer in the adapter data, shows all five and points the
        // arrow up; the next tap finds five and goes back to three with the arrow down. With three
        // or fewer items the whole list is shown and no toggle is offered.
        val visibility = if (upVipTextUnComp.list.size > 3) View.VISIBLE else View.GONE
        binding.upvipTextDescShowMore.visibility = visibility
        binding.upvipArrowTip.visibility = visibility
        if (visibility == View.VISIBLE) {
            otherPrivilegeUnCompAdapter.submitList(upVipTextUnComp.list.subList(0, 3))
            binding.upvipTextDescShowMore.setOnClickListener {
                if (otherPrivilegeUnCompAdapter.data.size <= 3) {
                    binding.upvipArrowTip.setBackgroundResource(R.drawable.ic_arrow_up)
                    otherPrivilegeUnCompAdapter.submitList(upVipTextUnComp.list)
                } else {
                    binding.upvipArrowTip.setBackgroundResource(R.drawable.ic_arrow_down)
                    otherPrivilegeUnCompAdapter.submitList(upVipTextUnComp.list.subList(0, 3))
                }
            }
        } else {
            otherPrivilegeUnCompAdapter.submitList(upVipTextUnComp.list)
        }
    }

    private fun displayUpVipOtherPrivilegeComp(gson: Gson, upVipText: UpVipText, inflater: LayoutInflater, binding: GpassGameSectionUpvipBinding) {
        // Same decoding and collapse rules as the non-compare form, but into UpVipTextCompModule,
        // with a header view built from the module itself.
        val upVipOtherPripvilege = gson.fromJson(String(Base64.decode(upVipText.othPrivilege.privilege, Base64.DEFAULT)), UpVipTextCompModule::class.java)
        if (upVipOtherPripvilege.list.isEmpty()) {
            binding.upvipTextDescShowMore.visibility = View.GONE
            binding.upvipArrowTip.visibility = View.GONE
            binding.upvipOtherPrivilege.visibility = View.GONE
            return
        }
        // Inflated with no parent because the adapter owns it as a header. The lifecycle owner
        // lets its bindings follow this fragment.
        val compareHeaderBinding: GpassGameZoneUpvipTextDescCompareHeaderBinding = DataBindingUtil.inflate(inflater,
                R.layout.gpass_game_zone_upvip_text_desc_compare_header, null, false)
        compareHeaderBinding.item = upVipOtherPripvilege
        compareHeaderBinding.lifecycleOwner = this
        val otherPrivilegeAdapter = GPassZoneUpVipOtherPrivilegeCompAdapter(appExecutors)
        otherPrivilegeAdapter.addHeaderView(compareHeaderBinding.root)
        binding.upvipOtherPrivilege.adapter = otherPrivilegeAdapter
        val visibility = if (upVipOtherPripvilege.list.size > 3) View.VISIBLE else View.GONE
        binding.upvipTextDescShowMore.visibility = visibility
        binding.upvipArrowTip.visibility = visibility
        if (visibility == View.VISIBLE) {
            otherPrivilegeAdapter.submitList(upVipOtherPripvilege.list.subList(0, 3))
            binding.upvipTextDescShowMore.setOnClickListener {
                if (otherPrivilegeAdapter.data.size <= 3) {
                    binding.upvipArrowTip.setBackgroundResource(R.drawable.ic_arrow_up)
                    otherPrivilegeAdapter.submitList(upVipOtherPripvilege.list)
                } else {
                    binding.upvipArrowTip.setBackgroundResource(R.drawable.ic_arrow_down)
                    otherPrivilegeAdapter.submitList(upVipOtherPripvilege.list.subList(0, 3))
                }
            }
        } else {
            otherPrivilegeAdapter.submitList(upVipOtherPripvilege.list)
        }
    }

    private fun displayUpVipKeyPrivilege(binding: GpassGameSectionUpvipBinding, context: Context, upVipText: UpVipText) {
        // An empty key privilege list hides its view; otherwise a vertical list with a divider
        // decoration gets the items.
        if (upVipText.keyPrivilege.isEmpty()) {
            binding.upvipKeyPrivilege.visibility = View.GONE
            return
        }
        val upVipKeyPrivilegeAdapter = GPassZoneUpVipKeyPrivilegeAdapter(appExecutors)
        binding.upvipKeyPrivilege.adapter = upVipKeyPrivilegeAdapter
        binding.upvipKeyPrivilege.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val divider = context.getDrawable(R.drawable.gpass_zone_up_vip_key_privilege_item_divider)!!
        val itemDecoration = RecyclerViewLinearItemDecoration(context, RecyclerViewLinearItemDecoration.VERTICAL, divider)
        binding.upvipKeyPrivilege.addItemDecoration(itemDecoration)
        upVipKeyPrivilegeAdapter.submitList(upVipText.keyPrivilege)
    }

    /**
     * 每个游戏只在第一次展示未领取的惊喜礼包时弹出提示框
     */
    private fun surpriseTipsIfNeeded(surpriseCard: GPassGameZoneSurprise) {
        // Shows the surprise dialog at most once per game id. An already received gift, missing
        // game info or a stored count above 0 ends here.
        if (surpriseCard.commonInfo.status == GPassGameZoneGiftStatus.STATUS_ALREADY_RECEIVE_OR_JUST_ACTIVATED) {
            Log.d("already got surprise gift, no need to show surprise dialog")
            return
        }
        val gameInfo = fragmentViewModel.parentViewModel.gameInfo.value ?: return
        val sharedPreferences = activity!!.getSharedPreferences(SURPRISE_CARD_DIALOG_SHOW, Context.MODE_PRIVATE)
        // The preference file is named by SURPRISE_CARD_DIALOG_SHOW and keyed by the game id; -1
        // is the default when the game was never recorded.
        if (sharedPreferences.getInt(gameInfo.gid.toString(), -1) > 0) {
            return
        }
        // Recorded before the dialog opens, so even a dismissed dialog is not shown again for this
        // game.
        sharedPreferences.edit().putInt(gameInfo.gid.toString(), 1).apply()
        val nickName = fragmentViewModel.parentViewModel.userNickName.value
        // The host activity is cast to AppCompatActivity, and a missing nickname becomes an empty
        // string.
        GPassSurpriseDialog(activity as AppCompatActivity, surpriseCard, nickName ?: "", gameInfo.name).show()
    }

    /**
     * 惊喜礼包卡片
     */
    private fun addSurpriseCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        // Builds the surprise card: a two-line gift list with dividers, a box that wobbles while
        // the gift can be received, and the common gift button.
        val binding = DataBindingUtil.inflate<GpassGameSectionSurpriseBinding>(inflater, R.layout.gpass_game_section_surprise, root, false)
        val surpriseCard = card.toRealCard() as GPassGameZoneSurprise
        // 显示惊喜礼包页面，判断要不要提示
        surpriseTipsIfNeeded(surpriseCard)
        binding.surpriseInfo = surpriseCard
        val surpriseAdapter = GpassGameSectionTwoLineGiftAdapter(appExecutors)
        binding.surpriseGiftItems.adapter = surpriseAdapter
        binding.surpriseGiftItems.layoutManager = GPassGameZoneTwoLineGiftLayoutManager(root.context)
        surpriseAdapter.submitList(binding.surpriseInfo!!.giftItems)
        binding.lifecycleOwner = this

        val divider = root.context.getDrawable(R.drawable.gpass_zone_two_line_gift_item_divider)!!
        val itemDecoration = RecyclerViewLinearItemDecoration(root.context, RecyclerViewLinearItemDecoration.VERTICAL, divider)
        binding.surpriseGiftItems.addItemDecoration(itemDecoration)
        // 礼包盒子抖动动画
        displayJitterAnim(binding.ivBox, surpriseCard.commonInfo.status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        val commonInfo = surpriseCard.commonInfo
        // Runs after a receive and reads the status from the new card, so a gift that can no
        // longer be received stops its wobble.
        val updateViewCallback: (JceStruct?) -> Unit = {
            binding.surpriseInfo = it as GPassGameZoneSurprise?
            displayJitterAnim(binding.ivBox, binding.surpriseInfo?.commonInfo?.status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        }
        displayCommonGetGiftButton(binding.buttonGetGift, commonInfo, GPassConstants.ENTRANCE_ITEM_ID_SURPRISE, card, updateViewCallback)
        root.addView(binding.root)
        return binding.root
    }

    /**
     * Wraps the shared receive flow in ClickCallbackIfLogin and renders the button from the card's
     * common gift info with the lock icon enabled.
     */
    private fun displayCommonGetGiftButton(getGiftButton: Button, commonGiftInfo: GPassGameZoneGift, itemId: String, card: CommonCardWrapper, updateViewCallback: (JceStruct?) -> Unit) {
        // 已登录时点击领取礼包，领取成功后刷新按钮和卡片
        val function = ClickCallbackIfLogin(this, commonGiftInfo, card, getGiftButton, itemId, updateViewCallback)
        displayGetGiftButton(getGiftButton, commonGiftInfo.btnText, commonGiftInfo.status, itemId, function = function)
    }

    /**
     * 游戏介绍卡片
     */
    private fun addGameInfoCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        // Banner pages: each holder owns one ImageView, created center-cropped and filled by Glide
        // from the entrance item's iconUrl whenever the banner binds a position.
        class BannerHolder : Holder<EntranceItem> {
            private var imageView: ImageView? = null

            override fun createView(context: Context): View {
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView = view
                return view
            }

            override fun UpdateUI(context: Context, position: Int, data: EntranceItem) {
                imageView?.let { Glide.with(context).load(data.iconUrl).into(it) }
            }
        }

        val binding = DataBindingUtil.inflate<GpassGameSectionDescribleBinding>(inflater, R.layout.gpass_game_section_describle, root, false)
        val gameCard = card.toRealCard() as GPassGameInfoCard
        binding.gameInfo = gameCard
        // The indicator uses the unselected and selected drawables and sits 207 dp down. The
        // banner pages through bannerList and turns every 4000 ms. context!! needs the fragment
        // attached.
        binding.banner.setPageIndicator(intArrayOf(R.drawable.tab_indicator_unselected, R.drawable.tab_indicator_selected))
        binding.banner.layoutPageIndicatorBelowViewPager(context!!.dp2px(207))
        binding.banner.setPages(CBViewHolderCreator { BannerHolder() }, gameCard.bannerList.toList())
        binding.banner.startTurning(4000)
        root.addView(binding.root)
        return binding.root
    }

    /**
     * 奢华尊享卡片
     */
    private fun addLuxuryCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        val binding = DataBindingUtil.inflate<GpassGameSectionLuxuryBinding>(inflater, R.layout.gpass_game_section_luxury, root, false)
        val luxuryCard = card.toRealCard() as GPassGameZoneLuxury
        binding.luxuryInfo = luxuryCard
        val pager = binding.giftContainer
        val pagerAdapter = LuxuryPageAdapter(this, luxuryCard, inflater, appExecutors)
        pager.adapter = pagerAdapter
        // The pager starts, without animation, on the page the adapter picks.
        pager.setCurrentItem(pagerAdapter.getDefaultItemPosition(), false)
        // The arrows wrap around. With 4 pages, left from page 0 goes to (0 + 4 - 1) % 4 = 3, and
        // right from page 3 goes to (3 + 1) % 4 = 0.
        binding.luxuryLeftGiftArrow.setOnClickListener {
            val count = pagerAdapter.count
            pager.setCurrentItem((pager.currentItem + count - 1) % count, true)
        }
        binding.luxuryRightGiftArrow.setOnClickListener {
            val count = pagerAdapter.count
            pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
        // Gift taps from the pages go through LuxuryGiftClickCallback with this fragment, the card
        // and the adapter.
        pagerAdapter.setGetGiftCallback(LuxuryGiftClickCallback(luxuryCard, this, card, pagerAdapter))
        root.addView(binding.root)
        return binding.root
    }

    /**
     * 标识卡片
     */
    private fun addIdentifyCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        // Identity card: gift items in a custom layout manager plus the shared gift button, whose
        // success callback rebinds identityPrivilege.
        val binding = DataBindingUtil.inflate<GpassGameSectionIdentityBinding>(inflater, R.layout.gpass_game_section_identity, root, false)
        binding.identityPrivilege = (card.toRealCard() as GPassGameZoneIdentity)
        binding.identityGiftItems.layoutManager = GPassGameZoneIdentifyGiftLayoutManager(root.context)
        val adapter = GpassGameSectionIdentifyGiftAdapter(appExecutors)
        binding.identityGiftItems.adapter = adapter
        adapter.submitList(binding.identityPrivilege!!.giftItems)
        binding.lifecycleOwner = this
        val commonInfo = binding.identityPrivilege!!.commonInfo
        val updateViewCallback: (JceStruct?) -> Unit = {
            binding.identityPrivilege = it as GPassGameZoneIdentity?
        }
        displayCommonGetGiftButton(binding.buttonGetGift, commonInfo, GPassConstants.ENTRANCE_ITEM_ID_IDENTITY, card, updateViewCallback)
        root.addView(binding.root)
        // Overwritten by each identity card, so stopAllAnim reaches only the newest adapter.
        identifyAdapter = adapter
        return binding.root
    }

    /**
     * 展示不同按钮的文案以及点击事件
     * useLockIcon 状态为 1 时是否显示锁图标
     * loginButtonText 未登录的展示的文案
     * itemId 滚动到相应的view中
     */
    internal fun displayGetGiftButton(getGiftButton: Button, buttonText: String?, status: Int, itemId: String, useLockIcon: Boolean = true, loginButtonText: String? = null, function: () -> Unit) {
        // The parent view model's needDisplayUserInfo counts as logged in when it is true or still
        // null. Each emission re-renders the button through the private overload, and the observer
        // lives as long as this fragment.
        Transformations.map(fragmentViewModel.parentViewModel.needDisplayUserInfo) { it == true || it == null }.observe(this) { isLogin ->
            Log.d("now login status: $isLogin")
            displayGetGiftButton(getGiftButton, buttonText, status, itemId, isLogin!!, useLockIcon, loginButtonText, function)
        }
    }

    /**
     * Renders one login state: the text, its visibility, an optional lock icon, the enabled look
     * and the click routing.
     */
    private fun displayGetGiftButton(getGiftButton: Button, buttonText: String?, status: Int, itemId: String, login: Boolean, useLockIcon: Boolean = true, loginButtonText: String? = null, function: () -> Unit) {
        // 初始化数据
        val context: Context = getGiftButton.context
        // 把按钮的文案设置为后台配置的文案
        getGiftButton.text = if (login) {
            buttonText
        } else if (loginButtonText == null) {
            getString(R.string.login_to_get_gift)
        } else {
            loginButtonText
        }
        // Logged in, the server text is used; logged out, loginButtonText or the default login
        // prompt is used. A button whose chosen text is empty or null is hidden.
        getGiftButton.visibility = if (TextUtils.isEmpty(getGiftButton.text)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The lock icon appears only when useLockIcon is true and status is 1, drawn on the left
        // at its intrinsic size. Every other case clears the left drawable.
        var drawable: Drawable?
        if (useLockIcon && status == 1) {
            drawable = context.getDrawable(R.drawable.ic_gift_btn_lock)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            drawable = null
        }
        getGiftButton.setCompoundDrawables(drawable, null, null, null)

        // 没有登录显示可点击，登录后，则通过服务器返回的 status 确定是否可以点击，0 可点击领取

        val enable = !login || status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE
        // Logged-out buttons stay enabled so a tap can start login; when logged in, only
        // STATUS_CAN_RECEIVE enables the button. The enabled flag also picks the text color and is
        // passed to loadImage.
        loadImage(getGiftButton, enable)
        getGiftButton.isEnabled = enable
        getGiftButton.setTextColor(
                context.getColor(
                        if (enable) {
                            com.tencent.southpole.widgets.R.color.C31
                        } else {
                            com.tencent.southpole.widgets.R.color.C4_L
                        }
                )
        )
        // A tap runs function only when the user is logged in and this fragment's level matches
        // the tab flagged isCurLevel, or no tab is flagged. Logged out, it starts login; at
        // another level, it offers the level-switch dialog. For example, on level index 0 with tab
        // 2 flagged, the dialog names tab 2's title and its confirm button switches to index 2.
        getGiftButton.setOnClickListener {
            // 当前account为空，需要登录
            val handled = if (!login) {
                activity?.also { fragmentViewModel.parentViewModel.login(it) }
                true
            } else {
                // 该tab和用户等级相同，拉起领取界面
                val levelIndex = fragmentViewModel.levelIndex
                // Pairs each level tab with its index and takes the first one marked isCurLevel;
                // the result is null when the tabs are not loaded or none is marked.
                val curLevelTab = fragmentViewModel.parentViewModel.levelTabs.value?.mapIndexed { index, tab ->
                    index to tab
                }?.find { it.second.isCurLevel }
                // 用户等级与Tab等级不同，展示弹窗
                if (curLevelTab != null && levelIndex != curLevelTab.first) {
                    val defaultLevelTabTitle = curLevelTab.second.title // 用户等级
                    val defaultLevelTabIndex = curLevelTab.first // 跳转到用户等级的界面
                    displayGoToHighLevelDialog(context, defaultLevelTabTitle, defaultLevelTabIndex, itemId)
                    true
                } else {
                    false
                }
            }
            if (!handled) {
                function()
            }
        }
    }

    /**
     * A title-less dialog whose tip puts the user's level title into both placeholders; the help
     * text is hidden.
     */
    internal fun displayGoToHighLevelDialog(context: Context, defaultLevelTabTitle: String, defaultLevelTabIndex: Int, itemId: String) {
        val dialog = CustomDialog(context)
        dialog.hideDialogTitle()
        dialog.setDialogContentView(R.layout.dialog_fail_receive)
        val tips = getString(R.string.gpass_high_level_to_get_low_level_gift, defaultLevelTabTitle, defaultLevelTabTitle)
        dialog.findViewById<TextView>(R.id.tips).text = tips
        dialog.setLeftButtonTitle(R.string.confirm)
        dialog.findViewById<TextView>(R.id.help_text).visibility = View.GONE
        // Confirm closes the dialog and asks the host, through mSwitchLevelViewCallback, to switch
        // to the user's level and scroll to itemId. With no callback set it only closes.
        dialog.setDialogLeftButtonListener {
            dialog.dismiss()
            // 滚动到用户等级tab
            mSwitchLevelViewCallback?.invoke(defaultLevelTabIndex, itemId)
        }
        dialog.show()
    }

    /**
     * Set by the host so the level dialog can switch level pages.
     */
    fun setSwitchLevelViewCallback(switchLevelViewCallback: (levelIndex: Int, itemId: String) -> Unit) {
        this.mSwitchLevelViewCallback = switchLevelViewCallback
    }

    /**
     * 代金券礼包领取卡片
     */
    private fun addItemRechargeCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        // Voucher card with three levels; each level has its own gift list, button and wobbling
        // icon.
        val binding = DataBindingUtil.inflate<GpassGameSectionRechargeItemBinding>(
                inflater, R.layout.gpass_game_section_recharge_item, root, false)
        val realCard = card.toRealCard() as GPassGameZoneRecharge
        binding.itemRecharge = realCard
        val recyclerViews = listOf(binding.rechargeGiftListLevel1, binding.rechargeGiftListLevel2,
                binding.rechargeGiftListLevel3)
        // recyclerViews has three entries and indexes 0 to 2 are read directly below, so coinItems
        // is expected to hold exactly three items.
        for (index in 0 until binding.itemRecharge!!.coinItems.size) {
            val rechargeRecyclerView = recyclerViews[index]
            rechargeRecyclerView.layoutManager = GPassGameZoneRechargeItemGiftLayoutManager(root.context)
            val adapter = GpassGameSectionRechargeGiftAdapter(appExecutors)
            rechargeRecyclerView.adapter = adapter
            adapter.submitList(binding.itemRecharge!!.coinItems[index].giftItems)
        }
        binding.lifecycleOwner = this
        displayRechargeItemGetGiftButtons(binding, realCard, card)
        displayJitterAnim(binding.fanliIcon1, realCard.coinItems[0].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        displayJitterAnim(binding.fanliIcon2, realCard.coinItems[1].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        displayJitterAnim(binding.fanliIcon3, realCard.coinItems[2].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        root.addView(binding.root)
        return binding.root
    }

    /**
     * 3个按钮的显示
     */
    private fun displayRechargeItemGetGiftButtons(binding: GpassGameSectionRechargeItemBinding, realCard: GPassGameZoneRecharge, card: CommonCardWrapper) {
        // All three buttons skip the lock icon and show the please_login text when logged out.
        // Each tap receives the gift of its own index and reads binding.itemRecharge at tap time,
        // so a refreshed card is used.
        val loginButtonText = getString(R.string.please_login)
        // 3个按钮的显示
        displayGetGiftButton(binding.fetchRechargeGiftLevel1, GPassGameZoneItemRechargeUtils.btnText(realCard, 0), realCard.coinItems[0].status, GPassConstants.ENTRANCE_ITEM_ID_RECHARGE, false, loginButtonText) {
            receiveItemRechargeGift(binding.fetchRechargeGiftLevel1, 0, card, loginButtonText, binding.itemRecharge!!, binding)
        }
        displayGetGiftButton(binding.fetchRechargeGiftLevel2, GPassGameZoneItemRechargeUtils.btnText(realCard, 1), realCard.coinItems[1].status, GPassConstants.ENTRANCE_ITEM_ID_RECHARGE, false, loginButtonText) {
            receiveItemRechargeGift(binding.fetchRechargeGiftLevel2, 1, card, loginButtonText, binding.itemRecharge!!, binding)
        }
        displayGetGiftButton(binding.fetchRechargeGiftLevel3, GPassGameZoneItemRechargeUtils.btnText(realCard, 2), realCard.coinItems[2].status, GPassConstants.ENTRANCE_ITEM_ID_RECHARGE, false, loginButtonText) {
            receiveItemRechargeGift(binding.fetchRechargeGiftLevel3, 2, card, loginButtonText, binding.itemRecharge!!, binding)
        }
    }

    /**
     * 领取代金券礼包
     */
    internal fun receiveItemRechargeGift(getGiftButton: Button, index: Int, card: CommonCardWrapper, loginButtonText: String, realCard: GPassGameZoneRecharge, binding: GpassGameSectionRechargeItemBinding) {
        // Receives the gift group of one level. On success it rebinds the whole card but
        // re-renders only this button, whose new tap handler is bound to the refreshed card.
        val giftGroupId = realCard.coinItems[index].giftGroupId
        com.tencent.southpole.common.utils.log.Log.d("rowan", "get item recharge for level:" + index)
        // 领取
        receiveGPassGift(giftGroupId, realCard.commonInfo.mainTitle, realCard.commonInfo, card) { wrapper ->
            // 领取成功后刷新卡片和按钮
            val newCard = wrapper.toRealCard() as GPassGameZoneRecharge
            binding.itemRecharge = newCard
            displayGetGiftButton(getGiftButton, GPassGameZoneItemRechargeUtils.btnText(newCard, index), newCard.coinItems[index].status, GPassConstants.ENTRANCE_ITEM_ID_RECHARGE, false, loginButtonText) {
                receiveItemRechargeGift(getGiftButton, index, card, loginButtonText, newCard, binding)
            }
        }
    }

    /**
     * 点券礼包领取卡片
     */
    private fun addCoinRechargeCard(card: CommonCardWrapper, root: ViewGroup, inflater: LayoutInflater): View {
        // The coin card has no buttons. Its three icons are wired as tap targets and wobble while
        // their gift can be received.
        val binding = DataBindingUtil.inflate<GpassGameSectionRechargeCoinBinding>(
                inflater, R.layout.gpass_game_section_recharge_coin, root, false)
        val realCard = card.toRealCard() as GPassGameZoneCoinRecharge
        binding.coinRecharge = realCard
        binding.lifecycleOwner = this
        receiveCoinRechargeGift(binding.fanliIcon1, 0, card, realCard, binding)
        receiveCoinRechargeGift(binding.fanliIcon2, 1, card, realCard, binding)
        receiveCoinRechargeGift(binding.fanliIcon3, 2, card, realCard, binding)
        displayJitterAnim(binding.fanliIcon1, realCard.coinItems[0].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        displayJitterAnim(binding.fanliIcon2, realCard.coinItems[1].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        displayJitterAnim(binding.fanliIcon3, realCard.coinItems[2].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
        root.addView(binding.root)
        return binding.root
    }

    /**
     * Every started wobble is kept here so stopAllAnim can cancel it; the list is cleared only
     * there.
     */
    private val jitterAnims = mutableListOf<ObjectAnimator>()
    /**
     * Starts or stops an endless wobble on one icon. Stopping cancels the animator stored in the
     * view tag, so a later status change can end the animation an earlier call started.
     */
    internal fun displayJitterAnim(fanliIcon: ImageView, displayAnim: Boolean) {
        if (!displayAnim) {
            val tag = fanliIcon.getTag(R.id.view_tag_anim_key)
            if (tag is ObjectAnimator) {
                tag.cancel()
                fanliIcon.setTag(R.id.view_tag_anim_key, null)
            }
            return
        }
        // Rotation keyframes by fraction of the 1000 ms cycle: -10 degrees at the start, 10 at 100
        // ms, -5 at 150 ms, 5 at 200 ms, then 0 from 300 ms to the end. Each second is a 300 ms
        // shake and a 700 ms rest, and repeatCount -1 repeats it without end.
        val animator = ObjectAnimator.ofPropertyValuesHolder(fanliIcon,
                PropertyValuesHolder.ofKeyframe("rotation",
                        Keyframe.ofFloat(0f, -10f),
                        Keyframe.ofFloat(0.1f, 10f),
                        Keyframe.ofFloat(0.15f, -5f),
                        Keyframe.ofFloat(0.2f, 5f),
                        Keyframe.ofFloat(0.3f, 0f),
                        Keyframe.ofFloat(1.0f, 0f)))
        animator.duration = 1000
        animator.repeatCount = -1
        fanliIcon.setTag(R.id.view_tag_anim_key, animator)
        animator.start()
        jitterAnims.add(animator)
    }

    private fun receiveCoinRechargeGift(fanliIcon: ImageView, index: Int, card: CommonCardWrapper, realCard: GPassGameZoneCoinRecharge, binding: GpassGameSectionRechargeCoinBinding) {
        // Checked on each tap: binding.coinRecharge holds the card from the last successful
        // receive, falling back to the card given when the card was built.
        fanliIcon.setOnClickListener {
            val realCard = binding.coinRecharge ?: realCard
            val needDisplayUserInfo = fragmentViewModel.parentViewModel.needDisplayUserInfo.value
            // 未登录，需要登录
            if (needDisplayUserInfo != true && needDisplayUserInfo != null) {
                activity?.also { fragmentViewModel.parentViewModel.login(it) }
                return@setOnClickListener
            }
            // Status 1 is ignored and status 2 shows the item's btnText in a dialog; any other
            // status goes on to receive.
            if (realCard.coinItems[index].status == 1) {
                Log.d("receive coin recharge for index : $index status is not active, so do not respond")
                return@setOnClickListener
            }
            if (realCard.coinItems[index].status == 2) {
                Log.d("receive coin recharge for index : $index status is not can receive, so can not receive gift, coin item: ${realCard.coinItems[index]} ")
                CustomDialog(it.context).apply {
                    val text = realCard.coinItems[index].btnText
                    hideDialogTitle()
                    setDialogContent(text)
                    setLeftButtonTitle(R.string.confirm)
                    setDialogLeftButtonListener { dismiss() }
                    show()
                }
                return@setOnClickListener
            }
            val giftGroupId = realCard.coinItems[index].giftGroupId
            // On success the card is rebound and this icon's wobble follows the new status.
            receiveGPassGift(giftGroupId, realCard.commonInfo.mainTitle, realCard.commonInfo, card) { wrapper ->
                // 领取成功后刷新卡片和抖动动画
                val newCard = wrapper.toRealCard() as GPassGameZoneCoinRecharge
                binding.coinRecharge = newCard
                displayJitterAnim(fanliIcon, newCard.coinItems[index].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
            }
        }
    }

    /**
     * Starts a receive: builds a gift request for the group, reports the click, opens
     * WelfareReceiveFragment and waits on the LiveData from prepareToReceiveGift. gameInfo must
     * already be loaded, since it is read with !!.
     */
    internal fun receiveGPassGift(giftGroupId: String, packageTitle: String, commonGiftInfo: GPassGameZoneGift, commonCard: CommonCardWrapper, successCallback: (CommonCardWrapper) -> Unit) {
        val gameInfo = fragmentViewModel.parentViewModel.gameInfo.value!!
        // 拉起领取的界面，频道号 gpass
        val gift = Gift().apply {
            source = GPassConstants.GIFT_SOURCE_GPASS
            packageId = giftGroupId
            packageType = GPassConstants.GIFT_PACKAGE_TYPE_GPASS
            policyType = commonGiftInfo.playid
            this.packageTitle = packageTitle
        }
        UserActionReport.reportWelfareGetClick("one", gameInfo.packagename, gameInfo.name, "gpass")
        val welfareReceiveFragment = WelfareReceiveFragment.newInstance(
                gameInfo.gid,
                gameInfo.packagename,
                arrayListOf(gift),
                GPassConstants.GIFT_SOURCE_GPASS,
                "3",
                gameInfo = gameInfo
        )
        // Old observers are removed first so repeated taps do not stack callbacks on this
        // LiveData. The first non-null card goes to successCallback; the zone cache is then
        // cleared and the observer removes itself. Null values are ignored.
        val successLiveData = fragmentViewModel.prepareToReceiveGift(giftGroupId, commonCard)
        successLiveData.removeObservers(this)
        successLiveData.observe(this) {
            if (it != null) {
                Log.d(" receive gift result observe common card, okay now")
                successCallback(it)
                fragmentViewModel.clearGPassZoneCache()
                successLiveData.removeObservers(this)
            } else {
                Log.d("receive gift result observe common card is null ... maybe first time")
            }
        }
        // The report is sent and the receive dialog is shown only after the observer is in place.
        reportReceiveGpassGift(giftGroupId)
        welfareReceiveFragment.show(parentFragmentManager, "receive_gpass_gift")
    }

    /**
     * 特权卡片
     */
    private fun addPrivilegeCard(dataBinding: FragmentGpassZoneCardListBinding, fragmentViewModel: GPassZoneCardListViewModel) {
        // Returns early without a context. The privilege row is a horizontal list with dividers
        // and load-more turned off, and each linePackageCard emission replaces its items.
        val context = context ?: return
        val privilegeRecyclerView = dataBinding.recyclerViewPrivilege
        privilegeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val divider: Drawable = context.getDrawable(R.drawable.gpass_zone_privilege_item_divider)!!
        val itemDecoration = RecyclerViewLinearItemDecoration(context, RecyclerViewLinearItemDecoration.HORIZONTAL, divider)
        privilegeRecyclerView.addItemDecoration(itemDecoration)
        val privilegeAdapter = GPassZonePrivilegeAdapter(appExecutors)
        privilegeRecyclerView.adapter = privilegeAdapter
        privilegeAdapter.setEnableLoadMore(false)

        fragmentViewModel.linePackageCard.observe(this) {
            privilegeAdapter.submitList(it?.packageItems)
        }
    }

    /**
     * Must be called before any scroll method and before the first scroll event, since
     * mainScrollView is lateinit.
     */
    fun setMainScrollView(mainScrollView: NestedScrollView) {
        this.mainScrollView = mainScrollView
    }

    /**
     * Must be set before linePackageCard emits; otherwise the tab bar is never built.
     */
    fun setNavigationViewHolder(navigationHolder: ViewGroup) {
        this.navigationHolder = navigationHolder
    }

    /**
     * Called by the host on every scroll of mainScrollView. Past the threshold the tab bar fades
     * in and, unless a programmatic scroll is running, the tab for the card at the viewport centre
     * is selected. At or above the threshold the bar fades out.
     */
    fun onMainViewScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val navigationView = this.navigationView ?: return
        val threshold = getNavigationViewScrollYThreshold(navigationView)
        if (scrollY > threshold) {
            showNavigationView()
            if (!programScrollView) {
                selectCorrectTab(scrollY)
            }
        } else {
            hideNavigationView()
        }
        // Ends a programmatic scroll. Arrival selects the tab and reports success to a pending
        // to-top callback. A step against destDirection means the user took over and reports
        // failure. Passing the target also ends it, with failure reported only on the way up. For
        // example, when scrolling down from 800 to 1200, a step to 1210 ends it with no callback.
        if (programScrollView) {
            if (scrollY == destScrollY) {
                // 滚动结束后，需要更新按钮
                programScrollView = false
                selectCorrectTab(scrollY)
                resetToTopCallbackIfNeed(true)
            } else {
                // 方向改变了，不在滚动需要手动处理
                val curDirection = if (scrollY > oldScrollY) Direction.DOWN else Direction.UP
                if (curDirection != destDirection) {
                    programScrollView = false
                    resetToTopCallbackIfNeed(false)
                } else {
                    // 超过需要滚动距离
                    if (destDirection == Direction.DOWN && scrollY > destScrollY) {
                        programScrollView = false
                    }
                    if (destDirection == Direction.UP && scrollY < destScrollY) {
                        programScrollView = false
                        resetToTopCallbackIfNeed(false)
                    }
                }
            }
        }
    }

    // 找当前view哪个看见了
    private fun selectCorrectTab(scrollY: Int) {
        // The last card in map order whose span covers the viewport centre wins; mutableMapOf
        // keeps insertion order. programSelectTab is set so the listener does not scroll again.
        var selectTab: TabLayout.Tab? = null
        navigationCardItemIdToViewMap.forEach { (itemId, cardView) ->
            if (isContentViewScrollToCenter(cardView, scrollY)) {
                selectTab = itemIdToTabMap[itemId]
            }
        }
        selectTab?.also {
            if (!it.isSelected) {
                programSelectTab = true
                Log.d("scroll to select tab ${it.text}")
                it.select()
            }
        }
    }

    /**
     * Only a scroll whose target is 0 owns the callback; it fires once and is then cleared.
     */
    private fun resetToTopCallbackIfNeed(endToTop: Boolean) {
        if (destScrollY == 0) {
            mToTopCallback?.invoke(endToTop)
            mToTopCallback = null
        }
    }

    /**
     * 判断这个方块 view 看见了么？
     */
    private fun isContentViewScrollToCenter(view: View, scrollY: Int): Boolean {
        // A card counts as current when the viewport centre, scrollY plus half the height, lies in
        // its span offset by the root's parent top. With a 1000 px viewport and a card from 1200
        // to 1800, scrollY from 701 to 1299 selects it.
        val rootViewTop = (cardListRootView.parent as View).top
        val mainScrollViewHeight = mainScrollView.height
        val viewViewTop = rootViewTop + view.top
        val viewViewBottom = rootViewTop + view.bottom
        val scrollYOffset = mainScrollViewHeight / 2
        return viewViewTop - scrollYOffset + 1 <= scrollY && scrollY < viewViewBottom - scrollYOffset
    }

    private fun generateNavigationView() {
        // Builds the tab bar on each linePackageCard emission, one tab per package item with its
        // itemId as tag. Null data, a single item or a missing holder builds nothing.
        fragmentViewModel.linePackageCard.observe(this) { lp ->
            if (lp == null) {
                return@observe
            }
            if (lp.packageItems.size == 1) {
                return@observe
            }
            val navigationHolder = navigationHolder ?: return@observe
            LayoutInflater.from(context).inflate(R.layout.gpass_zone_navigation_view, navigationHolder, true)
            val navigationView = navigationHolder.getChildAt(navigationHolder.childCount - 1)
            val navigationTabLayout = navigationView.findViewById<TabLayout>(R.id.navigation_tab_layout)
            val pairs = lp.packageItems.map {
                (it.itemId to it.text)
            }
            pairs.forEach { (itemId, text) ->
                val tab = navigationTabLayout.newTab()
                        .setText(text)
                        .setTag(itemId)
                itemIdToTabMap[itemId] = tab
                navigationTabLayout.addTab(tab)
            }
            // More than four tabs make the bar scrollable; four or fewer share the width.
            navigationTabLayout.tabMode = if (pairs.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            navigationTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A selection made by selectCorrectTab is consumed here; a user selection scrolls
                // to the card whose id is the tab's tag.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // 由滚动触发的选中，不需要再滚动
                    if (programSelectTab) {
                        programSelectTab = false
                        return
                    }
                    val itemId = tab?.tag as? String ?: return
                    navigationCardItemIdToViewMap[itemId]?.let { smoothScrollToContentView(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            tabLayout = navigationTabLayout
            this.navigationView = navigationView
            // Hidden until onMainViewScroll passes the threshold.
            navigationView.visibility = View.GONE
        }
    }

    /**
     * Fades out over 180 ms and sets GONE when the animation ends; does nothing if the bar is
     * already gone.
     */
    private fun hideNavigationView() {
        val navigationView = navigationView ?: return
        if (navigationView.visibility == View.GONE) {
            return
        }
        val hideAnim = ObjectAnimator.ofFloat(navigationView, "alpha", 1.0f, 0.0f)
        hideAnim.duration = 180
        hideAnim.interpolator = DecelerateInterpolator()
        hideAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                navigationView.visibility = View.GONE
            }
        })
        hideAnim.start()
    }

    /**
     * Becomes VISIBLE at once, so later scroll events return early, then fades in over 180 ms.
     */
    private fun showNavigationView() {
        val navigationView = navigationView ?: return
        if (navigationView.visibility == View.VISIBLE) {
            return
        }
        navigationView.visibility = View.VISIBLE
        val showAnim = ObjectAnimator.ofFloat(navigationView, "alpha", 0.0f, 1.0f)
        showAnim.duration = 180
        showAnim.interpolator = AccelerateDecelerateInterpolator()
        showAnim.start()
    }

    /**
     * Scrolls to the last child of the content view.
     */
    fun scrollToGameDetail() {
        val gameInfoLayout = fragmentContentView.getChildAt(fragmentContentView.childCount - 1)
        smoothScrollToContentView(gameInfoLayout)
    }

    /**
     * Unknown item ids are ignored.
     */
    fun smoothScrollToContentView(itemId: String) {
        val view = navigationCardItemIdToViewMap[itemId]
        if (view != null) {
            smoothScrollToContentView(view)
        }
    }

    /**
     * Needs a laid-out scroll view and an attached root. Aims to centre the card in the area below
     * a 128 dp bar, clamped so the scroll never passes the bottom of the last child plus its
     * margin and the scroll view's padding. With a 1600 px viewport, a 384 px bar and a 400 px
     * card whose top is at 2000, the offset is (1600 + 384 - 400) / 2 = 792 and the target is
     * 1208.
     */
    internal fun smoothScrollToContentView(view: View) {
        if (mainScrollView.height <= 0) {
            return
        }
        if (cardListRootView.parent == null) {
            return
        }
        val rootViewTop = (cardListRootView.parent as View).top
        val navigationViewHeight = if (context == null) 0 else context!!.dp2px(128)
        val viewViewBottom = rootViewTop + view.bottom
        val viewViewTop = rootViewTop + view.top
        val scrollYOffset = (mainScrollView.height + navigationViewHeight - view.height) / 2
        // 计算滚动距离
        val gameInfoLayout = fragmentContentView.getChildAt(fragmentContentView.childCount - 1)
        // The cast expects the children of fragmentContentView to carry LinearLayout layout
        // params.
        val gameInfoLayoutBottomMargin = (gameInfoLayout.layoutParams as LinearLayout.LayoutParams).bottomMargin
        // 最后一个 view 距离底部的距离
        val gameInfoLayoutBottom = rootViewTop + gameInfoLayout.bottom + gameInfoLayoutBottomMargin + mainScrollView.paddingBottom
        val destScrollY = if (viewViewBottom + scrollYOffset > gameInfoLayoutBottom) {
            gameInfoLayoutBottom - mainScrollView.height
        } else {
            viewViewTop - scrollYOffset
        }
        // Returning before programScrollView is set matters, because no scroll event would follow
        // to clear it.
        if (destScrollY == mainScrollView.scrollY) {
            Log.d("dest scroll y equals to scroll y no need to scroll")
            return
        }
        this.destScrollY = destScrollY
        programScrollView = true
        destDirection = if (destScrollY > mainScrollView.scrollY) Direction.DOWN else Direction.UP
        Log.d("prepare to scroll dest scrolly $destScrollY current scrolly $ ${mainScrollView.scrollY} direction:$destDirection programScrollView:$programScrollView ")
        mainScrollView.smoothScrollTo(0, destScrollY)
    }

    /**
     * Starts a programmatic scroll to 0. The callback stored here runs once from onMainViewScroll
     * with the outcome.
     */
    fun smoothScrollToTop(toTopCallback: (Boolean) -> Unit) {
        Log.d("smooth scroll to top")
        programScrollView = true
        destScrollY = 0
        destDirection = Direction.UP
        mainScrollView.smoothScrollTo(0, destScrollY)
        mToTopCallback = toTopCallback
    }

    /**
     * The bar shows once scrollY passes the bar's own top, offset by the root's parent top.
     */
    private fun getNavigationViewScrollYThreshold(navigationView: View): Int {
        val rootViewTop = (cardListRootView.parent as View).top
        return rootViewTop + navigationView.top
    }
    /**
     * 上报礼包领取埋点
     */
    private fun reportReceiveGpassGift(giftId: String) {
        // A missing account or missing game info is sent as an empty string.
        Gpass_receive()
                .withPack_id(giftId)
                .withPid(AccountRepository.instance.currentAccount.value?.userId ?: "")
                .withPackage_name(fragmentViewModel.parentViewModel.gameInfo.value?.packagename
                        ?: "")
                .withReceive_method("1")
                .reportBeacon()
    }

    /**
     * Animations are stopped first because the retry rebuilds the cards.
     */
    fun reloadData() {
        stopAllAnim()
        fragmentViewModel.retryLoad()
    }

    override fun onDestroy() {
        stopAllAnim()
        super.onDestroy()
    }
    /**
     * Cancels every wobble and the identity adapter's animations; called on reload and on destroy.
     */
    private fun stopAllAnim() {
        identifyAdapter?.stopAllAnim()
        jitterAnims.forEach {
            it.cancel()
        }
        jitterAnims.clear()
    }
    companion object {
        /**
         * Argument key for the level index; without it onCreateView builds no cards.
         */
        const val ARG_LEVEL_INDEX = "level_index"

        /**
         * 是否已经显示过惊喜卡片提示框
         */
        const val SURPRISE_CARD_DIALOG_SHOW = "gpass_game_list_surprise_card_dialog_show"
    }
}
