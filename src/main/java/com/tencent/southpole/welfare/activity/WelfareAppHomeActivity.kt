/*
 * Shows the welfare gift page for one game, identified by the package, gid and source passed in
 * the launch intent. onCreate reports entry, wires a WelfareAppHomeViewModel to the layout and
 * asks it to load. It also observes the view model's LiveData to style the action bar and to
 * refresh a RecyclerView that has a header row followed by one row per gift. Each gift row's
 * holder type comes from its platform and packageType. Receive buttons open
 * WelfareReceiveFragment. Claim results come back through onReceivedSuccessWelfare and through
 * MessageEvent posts handled by each row holder; both patch the shared Gift objects in place and
 * redraw.
 */
package com.tencent.southpole.welfare.activity

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.appstore.report.Welfare_enter_game
import com.tencent.southpole.appstore.report.Welfare_receive
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.OrderEvent
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.welfare.jce.ext.WelfareRspGiftStatus
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.EventBusUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.ActivityWelfareAppHomeBinding
import com.tencent.southpole.welfare.databinding.ListHeaderAppHomeBinding
import com.tencent.southpole.welfare.databinding.ListItemGiftCheckinBinding
import com.tencent.southpole.welfare.databinding.ListItemGiftCommonBinding
import com.tencent.southpole.welfare.databinding.ListItemGiftConfigurableBinding
import com.tencent.southpole.welfare.databinding.ListItemGiftGambleBinding
import com.tencent.southpole.welfare.fragment.WelfareReceiveFragment
import com.tencent.southpole.welfare.fragment.WelfareReceiveFragment.MessageEvent
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog

import jce.southpole.Gift
import jce.southpole.WelfareRsp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements WelfareReceiveFragment.IReceivedWelfare, so onReceivedSuccessWelfare is the
 * activity-level entry for claim results, next to the per-holder MessageEvent subscribers.
 */
class WelfareAppHomeActivity : BaseActivity(), WelfareReceiveFragment.IReceivedWelfare {

    /**
     * Intent extra keys. Every value is read as a string; gid and source are then parsed to Int in
     * onCreate.
     */
    companion object {
        const val PARAM_PACKAGE = "package"
        const val PARAM_SOURCE = "source"
        const val PARAM_GID = "gid"
        const val PARAM_FROM = "from"
        const val PARAM_ANCHOR = "anchor"
    }

    /**
     * Limits onBookingStateChange to one reload for the life of this activity, even if matching
     * OrderEvents keep arriving.
     */
    private var didBook = false
    var databinding: ActivityWelfareAppHomeBinding? = null
    var viewModel: WelfareAppHomeViewModel? = null
    /**
     * Package of the game whose gifts are shown. It is passed to every load call and used to test
     * install state and build the launch intent in the copy dialogs.
     */
    var pkgName: String? = null
    /**
     * Parsed from the PARAM_GID extra. It falls back to 0 when the extra is missing or not a
     * number, so "12a" gives 0. Holders compare it with MessageEvent.gid to ignore results for
     * other games.
     */
    var gid: Int = 0
    /**
     * Starts from PARAM_SOURCE, with the same fallback to 0. It is replaced by later non-null
     * values from viewModel.source, and bind() tests source != 1 to decide whether gift rows start
     * expanded.
     */
    var source: Int = 0
    /**
     * Package id of the gift row to scroll to once gifts arrive. It stays null when the intent has
     * no PARAM_ANCHOR extra.
     */
    var anchor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkgName = intent.getStringExtra(PARAM_PACKAGE)
        gid = intent.getStringExtra(PARAM_GID)?.toIntOrNull() ?: 0
        source = intent.getStringExtra(PARAM_SOURCE)?.toIntOrNull() ?: 0
        // Names the page after the package, so two instances for different games get different
        // node names.
        nodeName = "WelfareAppHomeActivity:$pkgName"
        // Entry beacon. "from" defaults to "0", and pid is empty when no account is signed in.
        val welfareEnterGame = Welfare_enter_game().withEnter_game_from(intent.getStringExtra(PARAM_FROM) ?: "0")
                .withEnter_game_time(System.currentTimeMillis().toString())
                .withEnter_game_id(gid.toString())
                .withPid(AccountRepository.instance.currentAccount.value?.userId ?: "")
        welfareEnterGame.reportBeacon()

        // Registration is what lets onBookingStateChange receive OrderEvent posts on the main
        // thread.
        EventBusUtils.safeRegister(this, this)
        anchor = if (intent.hasExtra(PARAM_ANCHOR)) intent.getStringExtra(PARAM_ANCHOR) else null

        databinding = DataBindingUtil.setContentView(this, R.layout.activity_welfare_app_home)
        // Setting a lifecycle owner makes LiveData used in the layout's binding expressions update
        // automatically.
        databinding?.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(WelfareAppHomeViewModel::class.java)

        databinding?.viewModel = viewModel
        // Null emissions are ignored, so a value parsed from the intent is not wiped before the
        // view model supplies one.
        viewModel?.source?.observe(this, Observer {
            if (it == null) return@Observer
            source = it
        })
        viewModel?.name?.observe(this, Observer {
            findViewById<CustomActionBar>(R.id.action_bar).setActionBarTitle(it)
        })
        // The adapter reads viewModel.gifts directly. Attaching it before any data arrives is
        // allowed because getItemCount then reports only the header row.
        databinding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        databinding?.recyclerView?.adapter = Adapter()
        // A non-empty banner URL makes the list draw under a transparent action bar that fades in
        // as the user scrolls. An empty URL keeps the list below the bar instead.
        viewModel?.bannerUrl?.observe(this, Observer {
            if (it.isNotEmpty()) {
                val argbEvaluator = ArgbEvaluator()
                findViewById<CustomActionBar>(R.id.action_bar).updateAlpha(0f, false)
                // With fraction 0 the evaluator returns exactly C_action_bar_D, so the buttons
                // start in that color.
                this.findViewById<CustomActionBar>(R.id.action_bar).setButtonTint(argbEvaluator.evaluate(0f, this.getColor(R.color.C_action_bar_D), this.getColor(R.color.C_action_bar_L)) as Int)
                this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                databinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // fade the action bar in while the banner scrolls away
                        val actionBar = findViewById<CustomActionBar>(R.id.action_bar)
                        val height = actionBar.actionBarHeight
                        // Scroll progress is measured against one action-bar height. With height
                        // 200 and offset 50 the fraction is 0.25; an offset of 300 is capped at 1.
                        // A zero height counts as fully scrolled.
                        val fraction = if (height > 0) minOf(1f, recyclerView.computeVerticalScrollOffset().toFloat() / height) else 1f
                        actionBar.updateAlpha(fraction, false)
                        // The button tint blends from C_action_bar_D to C_action_bar_L by the same
                        // fraction as the bar's alpha.
                        actionBar.setButtonTint(argbEvaluator.evaluate(fraction, getColor(R.color.C_action_bar_D), getColor(R.color.C_action_bar_L)) as Int)
                    }
                })
                // No top padding, so the banner sits behind the transparent bar.
                databinding?.recyclerView?.setPadding(0, 0, 0, 0)
            } else {
                // Pads the list by the bar height, or by 0 if the binding is gone, so the first
                // row is not hidden under the bar.
                databinding?.recyclerView?.setPadding(0, databinding?.actionBar?.actionBarHeight ?: 0, 0, 0)
            }
        })
        // The loading layout always mirrors the state. With no network there is no banner to
        // scroll, so the bar is made opaque and the status bar light.
        viewModel?.networkState?.observe(this, Observer {
            databinding?.loadingLayout?.setNetWorkState(it)
            if (it == NetworkState.NONET) {
                findViewById<CustomActionBar>(R.id.action_bar).updateAlpha(1f, false)
                findViewById<CustomActionBar>(R.id.action_bar).setButtonTint(this.getColor(R.color.C_action_bar_L))
                this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        })
        databinding?.loadingLayout?.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                // Retry repeats the same load call with the current pkgName, gid and source.
                databinding?.viewModel?.load(this@WelfareAppHomeActivity, pkgName, gid, source)
            }
        })
        // Any non-null account emission triggers a reload, so gift status follows the signed-in
        // user. A null account, after sign-out, does nothing.
        AccountRepository.instance.currentAccount.observe(this, Observer {
            it?.let {
                databinding?.viewModel?.load(this, pkgName, gid, source)
            }
        })
        // This initial load runs regardless of account state. The account observer above may
        // trigger further loads.
        databinding?.viewModel?.load(this, pkgName, gid, source)
        // Every emission refreshes the whole list, because row types and the header count depend
        // on the full contents.
        databinding?.viewModel?.gifts?.observe(this, Observer {
            databinding?.recyclerView?.adapter?.notifyDataSetChanged()
            anchor?.let { anchor ->
                if (anchor.isNotEmpty()) {
                    val position = it.indexOfFirst {
                        it.packageId == anchor
                    }
                    if (position >= 0) {
                        // The list index is one past the gift index because the header is row 0.
                        // An anchor matching gift 2 scrolls to row 3. If no gift matches, nothing
                        // scrolls.
                        databinding?.recyclerView?.scrollToPosition(position + 1)
                    }
                }
            }
        })
    }

    /**
     * Reacts to booking changes broadcast elsewhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookingStateChange(event: OrderEvent) {
        val appInfo = event.appInfo
        // A reload happens only for the first event that concerns this page's package and reports
        // the booked-download state.
        if (!didBook && appInfo.pkgName == pkgName && appInfo.isBookingDownStatus) {
            databinding?.viewModel?.load(this, pkgName, gid, source)
            didBook = true
        }
    }

    override fun onReceivedSuccessWelfare(welfares: List<WelfareRsp>) {
        // If the list has not loaded yet, the results are dropped.
        val oldGifts = viewModel?.gifts?.value ?: return
        // Status and unavailable-button text are copied onto the matching existing Gift objects by
        // packageId. Results with no matching gift are skipped.
        welfares.forEach { rspItem ->
            val oldGiftPositon = oldGifts.indexOfFirst { it.packageId == rspItem.packageId }
            if (oldGiftPositon >= 0) {
                val oldGift = oldGifts[oldGiftPositon]
                oldGift.giftStatus = rspItem.giftStatus
                oldGift.btnUnavailableStr = rspItem.btnUnavailableStr
            }
        }
        // Hands the view model a new ArrayList that holds the same, now updated, gift objects.
        viewModel?.updateGift(ArrayList(oldGifts))
    }

    /**
     * Row for gamble-type gifts (platform 0, packageType 3). It has eight prize cells and a
     * spinning highlight that settles on the prize that was won.
     */
    inner class GambleViewHolder(itemView: View, private val databinding: ListItemGiftGambleBinding) : RecyclerView.ViewHolder(itemView) {

        var animator: ValueAnimator? = null

        /**
         * Runs once per holder, not per bind: every cell label is put in the selected state.
         */
        init {
            databinding.giftItem1.textView.isSelected = true
            databinding.giftItem2.textView.isSelected = true
            databinding.giftItem3.textView.isSelected = true
            databinding.giftItem4.textView.isSelected = true
            databinding.giftItem5.textView.isSelected = true
            databinding.giftItem6.textView.isSelected = true
            databinding.giftItem7.textView.isSelected = true
            databinding.giftItem8.textView.isSelected = true
            // Registers this holder through EventBusUtils so its @Subscribe handler receives
            // MessageEvent posts.
            EventBusUtils.safeRegister(this, this@WelfareAppHomeActivity)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleWelfareReceive(event: MessageEvent) {
            if (event.gid != gid) {
                return
            }
            // This holder keeps its gift in the binding's gift variable, unlike the other holders,
            // which use viewModel.
            val currentGift = databinding.gift ?: return
            val giftResult = event.welfareResult.firstOrNull { it.packageId == currentGift.packageId } ?: return
            currentGift.giftStatus = giftResult.giftStatus
            currentGift.cdkey = giftResult.cdkey
            // Paid gambles deduct their cost from the shown points, counting null as 0. With
            // integral 100 and costCredits 30 it becomes 70.
            if (currentGift.costCredits > 0) {
                viewModel?.integral?.let {
                    it.value = (it.value ?: 0) - currentGift.costCredits
                }
            }
            // Rebinds immediately so the new status and cdkey are drawn before the animation
            // starts.
            databinding.invalidateAll()
            databinding.executePendingBindings()
            // The winning cell is found by giftItemId when a giftId is present. Otherwise the
            // result's position string is parsed. Anything unparsable or unmatched gives -1, and
            // animatedTo then does nothing.
            val position = if (!giftResult.giftId.isNullOrEmpty()) {
                currentGift.giftItems.indexOfFirst { it.giftItemId == giftResult.giftId }
            } else {
                giftResult.position.toIntOrNull() ?: -1
            }
            animatedTo(position)
        }

        /**
         * Resets per-bind state, because the holder may be reused for a different gift.
         */
        fun bind(gift: Gift) {
            databinding.expandInfo = false
            databinding.buttonExpandInfo.setOnClickListener {
                databinding.expandInfo = !databinding.expandInfo
                databinding.invalidateAll()
            }
            databinding.viewModel = viewModel
            databinding.gift = gift
            // Product info is split into at most two strings for the layout.
            databinding.productInfo = gift.productInfo.split(*charArrayOf(), limit = 2)
            // -1 is a value animatedTo never produces, since it sets only 0 to 7, so a rebound row
            // starts with no highlighted cell.
            databinding.index = -1
            // Single-gift claim: receive method "1", a one-gift list, and false for the fragment's
            // flag that the header's receive-all passes as true.
            databinding.receiveButton.setOnClickListener {
                //上报点击领取
                Welfare_receive()
                        .withPack_id(gift.packageId)
                        .withReceive_time((System.currentTimeMillis()).toString())
                        .withReceive_method("1")
                        .withPackage_name(viewModel?.gameInfo?.value?.packagename ?: "")
                        .withPid(AccountRepository.instance.currentAccount.value?.userId
                                ?: "")
                        .reportBeacon()
                UserActionReport.reportWelfareGetClick("one",
                        viewModel?.gameInfo?.value?.packagename ?: "",
                        viewModel?.gameInfo?.value?.name ?: "",
                        "game")
                WelfareReceiveFragment.newInstance(gid, viewModel?.gameInfo?.value?.packagename, arrayListOf(gift),
                        source, "2", false, viewModel?.gameInfo?.value)
                        .show(supportFragmentManager, "receive")
            }
            databinding.executePendingBindings()
        }

        /**
         * Runs two full laps of the eight cells and then stops on the target. For index 2 the
         * value goes 0 to 18 over three seconds, and 18 % 8 leaves cell 2 highlighted. Negative
         * indexes are ignored.
         */
        fun animatedTo(index: Int) {
            if (index < 0) return
            animator = ValueAnimator.ofInt(0, index + 8 * 2).also {
                it.interpolator = AccelerateDecelerateInterpolator()
                it.duration = 3000L
                it.addUpdateListener {
                    Log.d("animatedValue", it.animatedValue.toString() + " (WelfareAppHomeActivity.kt:381)")
                    databinding.index = (it.animatedValue as Int) % 8
                }
                it.start()
            }
        }
    }

    /**
     * Row for platform 1 gifts with packageType 1 or 13. It adds a collapsible body, a
     * claimed-percentage seekbar and a copy-cdkey button.
     */
    inner class ConfigurableGiftViewHolder(itemView: View, private val databinding: ListItemGiftConfigurableBinding) : RecyclerView.ViewHolder(itemView) {

        init {
            EventBusUtils.safeRegister(this, this@WelfareAppHomeActivity)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleWelfareReceive(event: MessageEvent) {
            if (event.gid != gid) {
                return
            }
            val currentGift = databinding.viewModel ?: return
            val giftResult = event.welfareResult.firstOrNull { it.packageId == currentGift.packageId } ?: return
            currentGift.giftStatus = giftResult.giftStatus
            currentGift.cdkey = giftResult.cdkey
            databinding.invalidateAll()
            databinding.executePendingBindings()
        }

        fun bind(gift: Gift) {
            databinding.expandInfo = false
            // A row starts expanded when it is the only gift or when source is anything but 1.
            // With source 1 and several gifts, rows start collapsed.
            databinding.expand = viewModel?.gifts?.value?.size == 1 || source != 1
            databinding.viewModel = gift

            databinding.receiveButton.setOnClickListener {
                //上报点击领取
                Welfare_receive()
                        .withPack_id(gift.packageId)
                        .withReceive_time((System.currentTimeMillis()).toString())
                        .withReceive_method("1")
                        .withPackage_name(viewModel?.gameInfo?.value?.packagename ?: "")
                        .withPid(AccountRepository.instance.currentAccount.value?.userId
                                ?: "")
                        .reportBeacon()
                UserActionReport.reportWelfareGetClick("one",
                        viewModel?.gameInfo?.value?.packagename ?: "",
                        viewModel?.gameInfo?.value?.name ?: "",
                        "game")
                WelfareReceiveFragment.newInstance(gid, viewModel?.gameInfo?.value?.packagename, arrayListOf(gift),
                        source, "2", false, viewModel?.gameInfo?.value)
                        .show(supportFragmentManager, "receive")
            }

            // The icon is the same in both states; only the expand flag is toggled.
            databinding.buttonExpand.setImageDrawable(getDrawable(R.drawable.vector_drawable_icon_expand_back_up))
            databinding.buttonExpand.setOnClickListener {
                databinding.expand = !databinding.expand
                databinding.invalidateAll()
            }

            // The escaped dollar keeps the placeholder ${PROGRESS} as literal text instead of a
            // Kotlin string template.
            databinding.seekbar.indicatorTextFormat = "\${PROGRESS}%" + "已领"

            // The seekbar progress is set to 100 times gift.progressBar.
            databinding.seekbar.progress = gift.progressBar * 100

            databinding.copyButton.setOnClickListener {
                // 将礼包激活码保存到粘贴板
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty; only gift.cdkey is placed on the clipboard.
                val clipData = ClipData.newPlainText("", gift.cdkey)
                clipboardManager.setPrimaryClip(clipData)
                with(CustomDialog(this@WelfareAppHomeActivity)) {
                    setDialogTitle(this@WelfareAppHomeActivity.getString(R.string.copied_cdk_title))
                    // When the game is installed, the dialog offers to open it through its launch
                    // intent. Otherwise it only confirms the copy.
                    if (InstallUtils.isPackageInstalled(this@WelfareAppHomeActivity, pkgName)) {
                        setDialogContent(this@WelfareAppHomeActivity.getString(R.string.copied_to_clipboard_and_open_game))
                        setLeftButtonTitle(R.string.cancel)
                        setRightButtonTitle(R.string.open)
                        setDialogRightButtonListener {
                            startActivity(SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(this@WelfareAppHomeActivity.packageManager, pkgName ?: "", "com.tencent.southpole.welfare.activity.WelfareAppHomeActivity\$ConfigurableGiftViewHolder.bind\$lambda-4\$lambda-3"))
                        }
                    } else {
                        setDialogContent(this@WelfareAppHomeActivity.getString(R.string.copied_to_clipboard))
                        setLeftButtonTitle(R.string.confirm)
                    }
                    show()
                }
            }
            databinding.executePendingBindings()
        }
    }

    /**
     * Row for seven-day check-in gifts (platform 0, packageType 5), with seven day cells whose
     * labels are selected and whose images are clipped to their outlines.
     */
    inner class CheckIn7DayViewHolder(itemView: View, private val databinding: ListItemGiftCheckinBinding) : RecyclerView.ViewHolder(itemView) {

        init {
            databinding.giftItem1.textView.isSelected = true
            databinding.giftItem2.textView.isSelected = true
            databinding.giftItem3.textView.isSelected = true
            databinding.giftItem4.textView.isSelected = true
            databinding.giftItem5.textView.isSelected = true
            databinding.giftItem6.textView.isSelected = true
            databinding.giftItem7.textView.isSelected = true
            databinding.giftItem1.imageView.clipToOutline = true
            databinding.giftItem2.imageView.clipToOutline = true
            databinding.giftItem3.imageView.clipToOutline = true
            databinding.giftItem4.imageView.clipToOutline = true
            databinding.giftItem5.imageView.clipToOutline = true
            databinding.giftItem6.imageView.clipToOutline = true
            databinding.giftItem7.imageView.clipToOutline = true
            EventBusUtils.safeRegister(this, this@WelfareAppHomeActivity)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleWelfareReceive(event: MessageEvent) {
            if (event.gid != gid) {
                return
            }
            val currentGift = databinding.viewModel ?: return
            val giftResult = event.welfareResult.firstOrNull { it.packageId == currentGift.packageId } ?: return
            currentGift.giftStatus = giftResult.giftStatus
            currentGift.cdkey = giftResult.cdkey
            val giftPosition = giftResult.position.toIntOrNull()
            val giftItems = currentGift.giftItems
            // The result's position is 1-based. For position "3" on a platform 0, packageType 5
            // gift with seven items, giftItems[2] gets giftStatus 1. A non-numeric position or a
            // position past the list leaves the items unchanged.
            if (giftPosition != null && currentGift.platform.toInt() == 0 && currentGift.packageType.toInt() == 5
                    && giftItems != null && giftPosition - 1 < giftItems.size) {
                giftItems[giftPosition - 1].giftStatus = 1
            }
            databinding.invalidateAll()
            databinding.executePendingBindings()
        }

        /**
         * Same receive flow as the other rows. This row has no expand/collapse or copy button.
         */
        fun bind(gift: Gift) {
            databinding.expandInfo = false
            databinding.buttonExpandInfo.setOnClickListener {
                databinding.expandInfo = !databinding.expandInfo
                databinding.invalidateAll()
            }
            databinding.viewModel = gift
            databinding.productInfo = gift.productInfo.split(*charArrayOf(), limit = 2)
            databinding.receiveButton.setOnClickListener {
                //上报点击领取
                Welfare_receive()
                        .withPack_id(gift.packageId)
                        .withReceive_time((System.currentTimeMillis()).toString())
                        .withReceive_method("1")
                        .withPackage_name(viewModel?.gameInfo?.value?.packagename ?: "")
                        .withPid(AccountRepository.instance.currentAccount.value?.userId
                                ?: "")
                        .reportBeacon()
                UserActionReport.reportWelfareGetClick("one",
                        viewModel?.gameInfo?.value?.packagename ?: "",
                        viewModel?.gameInfo?.value?.name ?: "",
                        "game")
                WelfareReceiveFragment.newInstance(gid, viewModel?.gameInfo?.value?.packagename, arrayListOf(gift), source, "2", false, viewModel?.gameInfo?.value)
                        .show(supportFragmentManager, "receive")
            }
            databinding.executePendingBindings()
        }
    }

    /**
     * Fallback row for every gift that no other holder takes. It has two rows of four cells,
     * expand/collapse and a copy-cdkey dialog.
     */
    inner class CommonGiftViewHolder(itemView: View, private val databinding: ListItemGiftCommonBinding) : RecyclerView.ViewHolder(itemView) {

        init {
            databinding.giftItem1.textView.isSelected = true
            databinding.giftItem2.textView.isSelected = true
            databinding.giftItem3.textView.isSelected = true
            databinding.giftItem4.textView.isSelected = true
            databinding.giftItemTwo1.textView.isSelected = true
            databinding.giftItemTwo2.textView.isSelected = true
            databinding.giftItemTwo3.textView.isSelected = true
            databinding.giftItemTwo4.textView.isSelected = true
            databinding.giftItem1.imageView.clipToOutline = true
            databinding.giftItem2.imageView.clipToOutline = true
            databinding.giftItem3.imageView.clipToOutline = true
            databinding.giftItem4.imageView.clipToOutline = true
            databinding.giftItemTwo1.imageView.clipToOutline = true
            databinding.giftItemTwo2.imageView.clipToOutline = true
            databinding.giftItemTwo3.imageView.clipToOutline = true
            databinding.giftItemTwo4.imageView.clipToOutline = true
            EventBusUtils.safeRegister(this, this@WelfareAppHomeActivity)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleWelfareReceive(event: MessageEvent) {
            if (event.gid != gid) {
                return
            }
            val currentGift = databinding.viewModel ?: return
            val giftResult = event.welfareResult.firstOrNull { it.packageId == currentGift.packageId } ?: return
            currentGift.giftStatus = giftResult.giftStatus
            currentGift.cdkey = giftResult.cdkey
            databinding.invalidateAll()
            databinding.executePendingBindings()
        }

        fun bind(gift: Gift) {
            databinding.expandInfo = false
            databinding.buttonExpandInfo.setOnClickListener {
                databinding.expandInfo = !databinding.expandInfo
                databinding.invalidateAll()
            }

            // Same starting-expanded rule as the configurable row: the only gift, or source not
            // equal to 1.
            databinding.expand = this@WelfareAppHomeActivity.viewModel?.gifts?.value?.size == 1 || source != 1

            databinding.viewModel = gift
            databinding.productInfo = gift.productInfo.split(*charArrayOf(), limit = 2)
            databinding.receiveButton.setOnClickListener {
                //上报点击领取
                Welfare_receive()
                        .withPack_id(gift.packageId)
                        .withReceive_time((System.currentTimeMillis()).toString())
                        .withReceive_method("1")
                        .withPackage_name(viewModel?.gameInfo?.value?.packagename ?: "")
                        .withPid(AccountRepository.instance.currentAccount.value?.userId
                                ?: "")
                        .reportBeacon()
                UserActionReport.reportWelfareGetClick("one",
                        viewModel?.gameInfo?.value?.packagename ?: "",
                        viewModel?.gameInfo?.value?.name ?: "",
                        "game")
                WelfareReceiveFragment.newInstance(gid, viewModel?.gameInfo?.value?.packagename,
                        arrayListOf(gift), source, "2", false, viewModel?.gameInfo?.value)
                        .show(supportFragmentManager, "receive")
            }

            databinding.buttonExpand.setImageDrawable(getDrawable(R.drawable.vector_drawable_icon_expand_back_up))
            databinding.buttonExpand.setOnClickListener {
                databinding.expand = !databinding.expand
                databinding.invalidateAll()
            }

            // The copy and open-game dialog behaves the same as in ConfigurableGiftViewHolder.
            databinding.copyButton.setOnClickListener {
                // 将礼包激活码保存到粘贴板
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("", gift.cdkey)
                clipboardManager.setPrimaryClip(clipData)
                with(CustomDialog(this@WelfareAppHomeActivity)) {
                    setDialogTitle(this@WelfareAppHomeActivity.getString(R.string.copied_cdk_title))
                    if (InstallUtils.isPackageInstalled(this@WelfareAppHomeActivity, pkgName)) {
                        setDialogContent(this@WelfareAppHomeActivity.getString(R.string.copied_to_clipboard_and_open_game))
                        setLeftButtonTitle(R.string.cancel)
                        setRightButtonTitle(R.string.open)
                        setDialogRightButtonListener {
                            startActivity(SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(this@WelfareAppHomeActivity.packageManager, pkgName ?: "", "com.tencent.southpole.welfare.activity.WelfareAppHomeActivity\$CommonGiftViewHolder.bind\$lambda-5\$lambda-4"))
                        }
                    } else {
                        setDialogContent(this@WelfareAppHomeActivity.getString(R.string.copied_to_clipboard))
                        setLeftButtonTitle(R.string.confirm)
                    }
                    show()
                }
            }

            databinding.executePendingBindings()
        }
    }

    /**
     * Uses layout resource ids as view types. Row 0 is always the header, and row n shows gift
     * n-1.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each type inflates its own binding. Any id not listed here throws, so a new type
            // from getItemViewType needs a branch here too.
            return if (viewType == R.layout.list_item_gift_common) {
                val bindingItem = DataBindingUtil.inflate<ListItemGiftCommonBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_gift_common,
                        parent, false)
                CommonGiftViewHolder(bindingItem.root, bindingItem)
            } else if (viewType == R.layout.list_item_gift_checkin) {
                val bindingItem = DataBindingUtil.inflate<ListItemGiftCheckinBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_gift_checkin,
                        parent, false)
                // Only the check-in, gamble and header bindings get a lifecycle owner, so only
                // their LiveData expressions update automatically.
                bindingItem.lifecycleOwner = this@WelfareAppHomeActivity
                CheckIn7DayViewHolder(bindingItem.root, bindingItem)
            } else if (viewType == R.layout.list_item_gift_gamble) {
                val bindingItem = DataBindingUtil.inflate<ListItemGiftGambleBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_gift_gamble,
                        parent, false)
                bindingItem.lifecycleOwner = this@WelfareAppHomeActivity
                GambleViewHolder(bindingItem.root, bindingItem)
            } else if (viewType == R.layout.list_header_app_home) {
                val bindingItem = DataBindingUtil.inflate<ListHeaderAppHomeBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_header_app_home,
                        parent, false)
                bindingItem.lifecycleOwner = this@WelfareAppHomeActivity
                // The header binds the view model at creation, and again in onBindViewHolder.
                bindingItem.viewModel = viewModel
                HeaderViewHolder(bindingItem.root, bindingItem)
            } else if (viewType == R.layout.list_item_gift_configurable) {
                val bindingItem = DataBindingUtil.inflate<ListItemGiftConfigurableBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_gift_configurable,
                        parent, false)
                ConfigurableGiftViewHolder(bindingItem.root, bindingItem)
            } else {
                throw  RuntimeException()
            }
        }

        override fun getItemCount(): Int {
            // Always one more than the gift count: a null or empty list gives 1, just the header.
            return (viewModel?.gifts?.value?.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                R.layout.list_header_app_home
            } else {
                // The !! assertions hold because positions above 0 exist only when getItemCount
                // saw a non-null list.
                val gift = viewModel!!.gifts.value!![position - 1]
                // Platform 1 with packageType 1 or 13 is configurable. Platform 0 with packageType
                // 3 is gamble, and with 5 is check-in. Every other combination falls back to
                // common.
                when (gift.platform.toInt()) {
                    1 -> {
                        when (gift.packageType.toInt()) {
                            1,13 -> R.layout.list_item_gift_configurable
                            else -> R.layout.list_item_gift_common
                        }
                    }
                    0 -> {
                        when (gift.packageType.toInt()) {
                            3 -> R.layout.list_item_gift_gamble
                            5 -> R.layout.list_item_gift_checkin
                            1 -> R.layout.list_item_gift_common
                            else -> R.layout.list_item_gift_common
                        }
                    }
                    else -> R.layout.list_item_gift_common
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position > 0) {
                // The branches must mirror getItemViewType exactly. Otherwise a holder is cast to
                // the wrong class and the bind crashes.
                val gift = viewModel!!.gifts.value!![position - 1]
                val platform = gift.platform.toInt()
                val packageType = gift.packageType.toInt()
                when (platform) {
                    1 -> {
                        when (packageType) {
                            1, 13 -> (holder as ConfigurableGiftViewHolder).bind(gift)
                            else -> (holder as CommonGiftViewHolder).bind(gift)
                        }
                    }
                    0 -> {
                        when (packageType) {
                            3 -> (holder as GambleViewHolder).bind(gift)
                            5 -> (holder as CheckIn7DayViewHolder).bind(gift)
                            1 -> (holder as CommonGiftViewHolder).bind(gift)
                            else -> (holder as CommonGiftViewHolder).bind(gift)
                        }
                    }
                    else -> (holder as CommonGiftViewHolder).bind(gift)
                }
            } else {
                if (holder is HeaderViewHolder) {
                    // Row 0 only reattaches the view model; the header's listeners were set when
                    // the holder was created.
                    holder.databinding.viewModel = viewModel
                }
            }
        }
    }

    /**
     * Header row with the game's download button, a receive-all button and an entry to the GPass
     * page.
     */
    inner class HeaderViewHolder(itemView: View, val databinding: ListHeaderAppHomeBinding) : RecyclerView.ViewHolder(itemView) {
        init {
            // Receive-all reports method "2", with no package id, before opening the fragment.
            databinding.buttonReceiveAll.setOnClickListener {
                //上报一键领取
                Welfare_receive()
                        .withReceive_time((System.currentTimeMillis()).toString())
                        .withReceive_method("2")
                        .withPackage_name(viewModel?.gameInfo?.value?.packagename ?: "")
                        .withPid(AccountRepository.instance.currentAccount.value?.userId
                                ?: "")
                        .reportBeacon()
                // Nothing opens while gifts are null.
                viewModel?.gifts?.value?.let {
                    UserActionReport.reportWelfareGetClick("all",
                            viewModel?.gameInfo?.value?.packagename ?: "",
                            viewModel?.gameInfo?.value?.name ?: "",
                            "game")
                    WelfareReceiveFragment.newInstance(gid, viewModel?.gameInfo?.value
                            ?.packagename, ArrayList(it.filter { gift -> gift.giftStatus == WelfareRspGiftStatus.GIFT_STATUS_CAN_RECEIVE && gift.costCredits == 0 }),
                            source, "2", true, viewModel?.gameInfo?.value).show(supportFragmentManager, "receive")
                }
            }
            databinding.gpassEntrance.setOnClickListener {
                // The GPass link is built from gid, the current page name (empty if unknown) and
                // the common-welfare-zone source.
                Router.handleScheme(this@WelfareAppHomeActivity, GPassGameActivity.genJumpUrl(gid, viewModel?.name?.value ?: "", GPassGameActivity.SOURCE_COMMON_WELFARE_ZONE))
            }
            // Each header holder observes gameInfo for the activity's whole lifecycle. Every
            // emission rebinds the download button and replaces both click routes.
            viewModel?.gameInfo?.observe(this@WelfareAppHomeActivity, Observer { appInfo ->
                databinding.downloadButton.setData(appInfo.toAppInfo())
                databinding.appIcon.setOnClickListener {
                    // The icon and textView14 both open the app detail page for the emitted
                    // package.
                    Router.handleScheme(it.context, "sppage://appdetail?pkgName=${appInfo.packagename}")
                }
                databinding.textView14.setOnClickListener {
                    Router.handleScheme(it.context, "sppage://appdetail?pkgName=${appInfo.packagename}")
                }
            })
        }
    }
}
