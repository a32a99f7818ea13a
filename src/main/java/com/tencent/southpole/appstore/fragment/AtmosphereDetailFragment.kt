/*
 * Shows an app's detail page with a collapsing header whose colors and background image can be
 * restyled by per-app "atmosphere" data. Launch extras are read in onCreate, and the same step
 * subscribes to an activity-scoped AppDetailViewModel. Three LiveData streams (app detail, comment
 * count, atmosphere style) each store their value in a field and then call the matching setter.
 * The setters return early while the binding or the data is still missing, and onViewCreated calls
 * them again. Either the view or the data can therefore arrive first. The detail field
 * operateAppDetail drives the download button, the tab pager, auto-download and the overflow
 * feedback menu.
 */
package com.tencent.southpole.appstore.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.FeedbackActivity
import com.tencent.southpole.appstore.adapter.TopPagerAdapter
import com.tencent.southpole.appstore.databinding.AtmosphereDetailFragmentBinding
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem
import com.tencent.southpole.appstore.report.Automatic_download
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.appstore.widget.dialog.BookingGuideDialog
import com.tencent.southpole.appstore.widget.dialog.BookingSucceedDialog
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.install.AutoDownloadList
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.IIDownloadListener
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.StringUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog

import java.text.SimpleDateFormat

import jce.southpole.OperateAppDetail
import jce.southpole.SouthAppDetail

import kotlin.math.abs
import kotlin.math.max

/**
 * Holds the launch parameters and the latest data from the view model in mutable fields, because
 * the view and the LiveData deliveries are ready at different times.
 */
class AtmosphereDetailFragment : BaseFragment() {

    val TAG = AtmosphereDetailFragment::class.java.simpleName
    /**
     * Comes from the "pkgName" or "id" launch extra and is passed to the view model factory. It is
     * also used as the community-tab key and in reports.
     */
    var packageName: String = ""
    private var binding: AtmosphereDetailFragmentBinding? = null
    private var appDetailViewModel: AppDetailViewModel? = null
    private var commentTabTitle: String? = null
    private var detailAtmosphereData: DetailAtmosphereInfo? = null
    /**
     * Stays 0 until atmosphere data arrives. The collapse handler only sets the light button tint
     * while it is still 0.
     */
    private var templateId = 0
    /**
     * The latest detail delivered by the view model. Most setup steps return early while it is
     * null, and the first non-null delivery triggers the full setup.
     */
    var operateAppDetail: OperateAppDetail? = null
    private var activity: BaseActivity? = null

    private var resourceId: String? = null
    private var fromOuter = false
    private var callPackageName = ""
    private var autoDownload = false
    /**
     * A launch extra that defaults to 2. A value of 1 stops the beta-subscription cases in
     * isBookingAction from counting as a booking.
     */
    private var betaAppActionType = 2
    /**
     * When non-empty, this value is written into the app detail before building the download
     * AppInfo. It is also passed to the comment and community tabs.
     */
    private var rc = ""

    /**
     * Kept so that a new banner fade can cancel one that is still running before starting from the
     * current alpha.
     */
    private var bannerAnimator: ValueAnimator? = null
    /**
     * Built at the end of each successful setView. The feedback launch does nothing while this is
     * null.
     */
    private var feedbackAppInfo: FeedbackActivity.FeedbackAppInfo? = null
    /**
     * -1 never matches a real target of 0 or 1, so the first bannerAlphaAnimator call always runs.
     */
    private var lastDestAlpha: Float? = -1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate." + " (AtmosphereDetailFragment.kt:94)")
        // initData below needs the activity's intent, so the holding activity must be captured
        // first.
        activity = holdingActivity
        initData()
        // Observers are registered before any view exists, so a value that arrives early is only
        // stored. onViewCreated then applies it.
        observableViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AtmosphereDetailFragmentBinding>(
            inflater, R.layout.atmosphere_detail_fragment, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated." + " (AtmosphereDetailFragment.kt:107)")
        // The order matters here. setView binds the download button before startAutoDownloadApp
        // reads its state, and the adapter must exist before setCommentTabTitle can rename a tab.
        initView()
        setView()
        startAutoDownloadApp()
        generateViewPage()
        setCommentTabTitle()
        setAtmosphereInfoView()
    }

    private fun initData() {
        val i = activity!!.intent
        val id: String?
        if (i.hasExtra("pkgName")) {
            id = i.getStringExtra("pkgName") ?: ""
        } else {
            id = i.getStringExtra("id")
        }
        packageName = id ?: ""
        resourceId = i.getStringExtra("resource_id")
        fromOuter = i.getBooleanExtra("key_from_outer", false)
        callPackageName = i.getStringExtra("key_call_package_name") ?: ""
        // The "dl" extra arrives as a string. Only a case-insensitive "true" enables
        // auto-download; a missing or other value leaves it off.
        autoDownload = i.getStringExtra("dl")?.toBoolean() ?: false
        betaAppActionType =
                if (i.hasExtra("beta_app_action_type")) i.getStringExtra("beta_app_action_type")?.toInt() ?: 2 else 2
        rc = i.getStringExtra("rc") ?: ""
        val factory = AppDetailViewModel.Factory(
            activity!!, activity!!.application, packageName, rc
        )
        // The model is scoped to the activity rather than this fragment, so other requests for the
        // same class in this activity get the same instance and its data.
        appDetailViewModel = ViewModelProviders.of(activity!! as FragmentActivity, factory)
                .get(AppDetailViewModel::class.java)
        activity?.window?.decorView?.apply {
            // Lets the content draw under the status bar so the header image reaches the top edge.
            // The expanded-state branch of the scroll handler sets the same flag again.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    private fun initView() {
        Log.d(TAG, "initView ${binding?.actionBar}" + " (AtmosphereDetailFragment.kt:149)")
        binding?.actionBar?.setBackgroundColor(context!!.getColor(R.color.C22_L))
        binding?.actionBar?.setButtonTint(context!!.getColor(R.color.C_action_bar_L))
        binding?.actionBar?.showTitle(false)
        // The image height is only known after layout, so the scroll handler is installed from a
        // one-shot global layout callback.
        binding?.appBarLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps later layouts from adding more offset
                // listeners.
                binding?.appBarLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // If the image view is missing from the binding, the height falls back to 341 dp
                // converted to pixels. The value is captured once for every later scroll.
                val imageHeight = binding?.appImageAtmosphere?.height ?: PixelTool.dip2px(
                    context, 341.0f
                )
                val imageHeightFloat = imageHeight.toFloat()
                binding!!.appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                        if (binding == null || context == null) {
                            return@OnOffsetChangedListener
                        }

                        // The header image and its mask move at 30% of the scroll offset, which
                        // gives a parallax effect. The flat masks below move with the full offset.
                        binding?.headerImg?.translationY = offset * 0.3f
                        binding?.headerImgMask?.translationY = offset * 0.3f

                        binding?.actionBarMask?.translationY = offset.toFloat()
                        binding?.headerMaskWhite?.translationY = offset.toFloat()
                        binding?.tabMask?.translationY = offset.toFloat()

                        // Offset is zero when fully expanded and negative when scrolled up, so the
                        // absolute ratio measures how far the image has scrolled away.
                        val tOffset = abs(offset / imageHeightFloat)
                        // Below half the image height, alpha grows slowly. From there it rises
                        // steeply. For example, a ratio of 0.25 gives 0.125 (image alpha 0.875),
                        // 0.5 gives -2 + 2.25 = 0.25 (image alpha 0.75), and about 0.667 gives 1,
                        // which hides the image.
                        val alpha = if ((tOffset.toDouble() < 0.5)) tOffset / 2f else -2.0f + 4.5f * tOffset
                        binding?.appImageAtmosphere?.alpha = max(0.0f, 1 - alpha)

                        // The visible toolbar height is the full height plus the negative offset.
                        // For example, with a height of 900 and an offset of -700, 200 is left; if
                        // that is below the scrim trigger, the bar counts as collapsed.
                        if ((offset + binding!!.collapsingToolbarLayout.height) < binding!!.collapsingToolbarLayout.scrimVisibleHeightTrigger) {
                            if (templateId == 0) {
                                binding?.actionBar?.setButtonTint(context!!.getColor(R.color.C_action_bar_L))
                            }

                            // The offset listener fires on every scroll frame, but
                            // bannerAlphaAnimator ignores repeated targets, so one fade runs per
                            // state change.
                            bannerAlphaAnimator(0f)

                            // 设置title可见
                            binding!!.actionBar.showTitle(true)
                        } else {
                            activity?.window?.decorView?.apply {
                                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }
                            bannerAlphaAnimator(1f)
                            binding?.actionBar?.setButtonTint(context!!.getColor(R.color.C_action_bar_D))
                            binding?.actionBar?.showTitle(false)
                        }
                    })
            }
        })
    }

    private fun generateViewPage() {
        // The community tab needs two things: a global config flag parsed as a boolean, and this
        // package being in the configured community-game list. A missing value counts as false.
        val isCommunityUser = AppStoreConfigManager.getInstance()
                .getConfigValue("COMMUNITY_MARKED_SUPPORT")?.toBoolean() ?: false
        val isCommunityGame = AppStoreConfigManager.getInstance().configCommunityGame
                ?.contains(packageName) ?: false
        Log.d(
            TAG, "generateViewPage. isCommunityUser:$isCommunityUser" +
                    ", isCommunityGame:$isCommunityGame, operateAppDetail: $operateAppDetail, binding: $binding" + " (AtmosphereDetailFragment.kt:207)"
        )
        // This also runs from onViewCreated before the detail may have arrived. In that case the
        // detail observer calls it again later.
        if (operateAppDetail == null || binding == null) {
            return
        }
        val adapter = TopPagerAdapter(childFragmentManager, activity)
        // A booking app gets only the details tab and the tab strip is hidden. Otherwise the
        // details and comments tabs are added, plus the community tab when both flags hold.
        if (isBookingAction(operateAppDetail!!.appDetail)) {
            binding?.tabMask?.visibility = View.GONE
            binding!!.tabLayout.visibility = View.GONE
            val tabFragment = AppDetailTabFragment()
            adapter.addFragment(tabFragment, "详情")
        } else {
            binding!!.tabLayout.visibility = View.VISIBLE
            val tabFragment = AppDetailTabFragment()
            adapter.addFragment(tabFragment, "详情")

            // 评价
            val commentTabFragment = CommentTabFragment()
            val commentBundle = Bundle().apply { putString("rc", rc) }
            commentTabFragment.arguments = commentBundle
            adapter.addFragment(commentTabFragment, "评论")

            // 资讯
            if (isCommunityUser && isCommunityGame) {
                val communityTabFragment = CommunityTabFragment()
                val communityBundle = Bundle().apply {
                    putString("rc", rc)
                    putString("packageName", packageName)
                }
                communityTabFragment.arguments = communityBundle
                adapter.addFragment(communityTabFragment, "资讯", 1)
            }
        }

        binding!!.appDetailViewpage.adapter = adapter
        // Keeps every other page alive off screen. With three tabs the limit is 2; with a single
        // tab it is 0.
        binding!!.appDetailViewpage.offscreenPageLimit = adapter.count - 1
        binding!!.tabLayout.setViewPager(binding!!.appDetailViewpage)
        binding!!.appDetailViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val title = adapter.getPageTitle(position)
                Log.d(TAG, "onPageSelected position:$position pageTitle:$title" + " (AtmosphereDetailFragment.kt:247)")
                // Pages are told apart by their titles, so only a selection of the community tab
                // sends the article-tab click report.
                if (title != null && title.equals("资讯")) {
                    UserActionReport.reportArticleTabClick(
                        packageName,
                        operateAppDetail?.appDetail?.appName
                    )
                }
            }
        })

        binding?.actionBar?.setOverflowButtonListener { view ->
            Log.d(TAG, "setOverflowButtonListener" + " (AtmosphereDetailFragment.kt:256)")
            showPopupMenu(view)
        }
    }

    private fun startAutoDownloadApp() {
        Log.d(
            TAG, "startAutoDownloadApp, packageName = $callPackageName, fromOuter = $fromOuter" +
                    ", autoDownload = $autoDownload, operateAppDetail: $operateAppDetail" + " (AtmosphereDetailFragment.kt:267)"
        )
        // Runs only with detail data and the "dl" flag set. When launched from outside, the
        // calling package must also be non-blank and allowed by AutoDownloadList; in-app launches
        // skip that caller check.
        if (operateAppDetail == null
                || !autoDownload
                || ((!fromOuter || StringUtils.isSpace(callPackageName) || !AutoDownloadList.canDownloadAuto(callPackageName)) && fromOuter)
        ) {
            return
        }

        // The button state comes from setData in setView, which is why onViewCreated calls setView
        // first.
        val state = binding!!.appDetailDownload.state
        Log.d(TAG, "Download state = $state" + " (AtmosphereDetailFragment.kt:274)")
        // Only these button states start a download automatically
        if (!(state == DownloadStatus.STATUS_DOWNLOAD_NORMAL
                        || state == DownloadStatus.STATUS_DOWNLOAD_PAUSED
                        || state == DownloadStatus.STATUS_UPDATE
                        || state == DownloadStatus.STATUS_INSTALL_CONTINUE)
        ) {
            return
        }

        val appInfo = operateAppDetail!!.toAppInfo(
            "AppDetailActivity",
            operateAppDetail?.appDetail?.pkgName
        )

        // For example, package "com.example.game" with resource id "r1" gives
        // "AppDetailActivity:com.example.game--r1". Without a resource id the "--" suffix is left
        // off.
        val viewSource =
                "AppDetailActivity:" + appInfo.pkgName + (if (resourceId.isNullOrEmpty()) {
                    ""
                } else {
                    "--$resourceId"
                })
        // The auto-download beacon and the click report are both sent before the download starts,
        // so the two reports are tied to the same AppInfo.
        Automatic_download().withViewSource(viewSource).withPackageName(appInfo.pkgName)
                .withAppName(appInfo.name)
                .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
                .reportBeacon()
        ReportManager.getInstance().reportClickDownload(appInfo)
        DownloadManager.getInstance().startDownload(appInfo)
    }

    /**
     * The third branch is a booking whenever betaSubStatus is 1 and the action type is not 1. With
     * betaSubStatus 2, isBeta 0 is always a booking, while isBeta 1 is one only when the action
     * type is not 1. For example, betaSubStatus 2, isBeta 1, action type 1 gives false.
     */
    private fun isBookingAction(appDetail: SouthAppDetail): Boolean {
        return (appDetail.betaSubStatus == 2 &&
                appDetail.isBeta == 0) ||
                (appDetail.betaSubStatus == 2 &&
                        appDetail.isBeta == 1 && betaAppActionType != 1) ||
                (appDetail.betaSubStatus == 1 && betaAppActionType != 1)
    }

    /**
     * Runs on every detail delivery after the view exists. Each run rebinds the data and replaces
     * the button listeners and callbacks.
     */
    private fun setView() {
        Log.d(TAG, "setView operateAppDetail: $operateAppDetail, binding: $binding" + " (AtmosphereDetailFragment.kt:307)")
        if (operateAppDetail == null || activity == null) {
            return
        }

        if (binding == null) {
            return
        }

        // Any exception inside is only logged. The view may then be partly bound, and
        // feedbackAppInfo keeps its previous value.
        try {
            binding?.apply {
                // Bind appData to layout.
                appDetail = operateAppDetail!!.appDetail
                isBookingApp = isBookingAction(operateAppDetail!!.appDetail)

                actionBar?.setBackgroundColor(context!!.getColor(R.color.CTranslate))
                actionBar.setActionBarTitle(operateAppDetail!!.appDetail.appName)
                actionBar.showTitle(false)

                // Bind flagItem to layout.
                val flagItem = FlagItem(operateAppDetail!!.appDetail.flag)
                setFlagItem(flagItem)

                // bind downloadItem to download btn.
                appDetailDownload.visibility = View.VISIBLE

                // A launch rc overrides the rc in the detail before toAppInfo, so the download
                // AppInfo and the rc log carry the launch value.
                if (rc.isNotEmpty()) {
                    operateAppDetail!!.appDetail.rc = rc
                }
                val appInfo = operateAppDetail!!.toAppInfo(
                    "AppDetailActivity",
                    operateAppDetail!!.appDetail.pkgName
                )

                val viewSource =
                        "AppDetailActivity:" + operateAppDetail!!.appDetail.pkgName + (if (resourceId.isNullOrEmpty()) {
                            ""
                        } else {
                            "--$resourceId"
                        })
                appInfo.betaAppActionType = betaAppActionType
                appDetailDownload.viewSource = viewSource
                appDetailDownload.enableCancelBook = true
                appDetailDownload.setData(appInfo)
                appDetailDownload.setDownloadListener(object : IIDownloadListener {
                    override fun onStatusChanged(status: Int, autoStop: Int) {
                        // Active states show the pause tip. Failed or paused shows the cancel tip,
                        // which deletes the download for this package. Every other state hides
                        // both tips.
                        when (status) {
                            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                                binding!!.cancelTips.visibility = View.GONE
                                binding!!.pauseTips.visibility = View.VISIBLE
                            }

                            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                                binding!!.cancelTips.visibility = View.VISIBLE
                                binding!!.pauseTips.visibility = View.GONE
                                binding!!.cancelTips.setOnClickListener {
                                    DownloadRepository.getInstance()
                                        .deleteDownload(appInfo.pkgName)
                                }
                            }
                            else -> {
                                binding!!.cancelTips.visibility = View.GONE
                                binding!!.pauseTips.visibility = View.GONE
                            }
                        }
                    }

                    override fun onSpeedChanged(speed: Long, active: Boolean) {
                    }

                    override fun onSizeChanged(current: Long, total: Long) {

                    }
                })

                // A local per setView call, captured by both dialog branches. The success dialog
                // is shown only if the guide dialog built in this same call was used to book.
                var showBookingDialog = false
                appDetailDownload.setShowDialogCallBack(object : DownloadButton.ShowDialogCallBack {
                    override fun onShowDialog(type: Int): Boolean {
                        // Type 3 always returns true, even when there is no bound app detail and
                        // so no guide dialog. Type 4 returns true only after a booking from the
                        // guide; anything else returns false.
                        if (type == 3) {
                            binding!!.appDetail?.let { appDetail ->
                                BookingGuideDialog(context).apply {
                                    setOnBookingClickListener(object : BookingGuideDialog.OnBookingClickListener {
                                        override fun onClickBooking() {
                                            showBookingDialog = true
                                            UserActionReport.reportGameBookingClick(
                                                appInfo.pkgName,
                                                1,
                                                "",
                                                "",
                                                "",
                                                "内测预约弹框",
                                                appInfo.name,
                                                viewSource
                                            )
                                            OrderRepository.getInstance().reqBookingGamePack(
                                                BaseApplication.getApplication().currentActivity,
                                                appInfo.pkgName, appInfo.rc, 1,
                                                appInfo.betaSubStatus, appInfo.isBeta
                                            )
                                        }
                                    })
                                    showAppInfo(appInfo, appDetail.bookingCount)
                                }
                            }
                            return true
                        } else if (type == 4) {
                            if (showBookingDialog) {
                                BookingSucceedDialog(context).showAppInfo(appInfo)
                                return true
                            }
                        }
                        return false
                    }
                })
                Log.d(TAG, "grimmrc rc = ${operateAppDetail?.appDetail?.rc}" + " (AtmosphereDetailFragment.kt:391)")
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem())

                // The beta block appears only for beta-download apps that are not in booking mode.
                // betaStartDate is multiplied by 1000, so it is read as seconds and turned into
                // milliseconds before formatting as yyyy-MM-dd.
                if (appInfo.isBetaDownloadApp && !isBookingAction(operateAppDetail!!.appDetail)) {
                    requireView().findViewById<LinearLayout>(R.id.beta_download_info).visibility =
                        View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.beta_app_ident).visibility =
                        View.VISIBLE
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    requireView().findViewById<TextView>(R.id.tv_beta_download_type).text =
                        operateAppDetail!!.betaAppTypeStr
                    requireView().findViewById<TextView>(R.id.tv_beta_download_start_time).text =
                        format.format(operateAppDetail!!.appDetail.betaStartDate * 1000)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.beta_download_info).visibility =
                        View.GONE
                    requireView().findViewById<ImageView>(R.id.beta_app_ident).visibility =
                        View.GONE
                }

                // Both subscription states fetch the user's booking lists. The observers live as
                // long as the activity, not this fragment.
                if (operateAppDetail!!.appDetail.betaSubStatus == 1 ||
                    operateAppDetail!!.appDetail.betaSubStatus == 2) {
                    Log.d(TAG, "order app ${appDetail?.pkgName} so request order" + " (AtmosphereDetailFragment.kt:407)")
                    val betaOrderLiveData = OrderRepository.getInstance().requestUserBookingGameList()
                    betaOrderLiveData.observe(activity!!) {
                        Log.d(TAG, "requestUserBookingGameList result " + it + " (AtmosphereDetailFragment.kt:409)")
                        // When the list arrives, a "dl" launch of an app in normal booking status
                        // presses the download button in code, as if the user tapped it.
                        if (autoDownload && appInfo.isBookingNormalStatus) {
                            binding!!.appDetailDownload.callOnClick()
                        }
                    }
                    OrderRepository.getInstance().requestUserBookingGamePublicList().observe(activity!!) {
                    }
                }

                actionBar?.setRightButtonListener {
                    Log.d("amosye", "AtmosphereDetailFragment." + " (AtmosphereDetailFragment.kt:420)")
                    UserActionReport.reportSearchComeSource("AppDetailActivity:" + operateAppDetail!!.appDetail.pkgName)

                    SearchHelper.getInstance()
                        .enterSearch(getActivity()!!, HotWordType.TYPE_GAME, "",
                            SearchEntrySource.DETAIL)
                }

                // The node name reuses the same view source string as the download button.
                val currentActivity = getActivity()
                if (currentActivity is BaseActivity) {
                    (currentActivity as BaseActivity)?.let {
                        it.setNodeName(viewSource)
                    }
                }
            }
            // Runs only if the binding block finished without throwing.
            feedbackAppInfo = setFeedbackAppInfo(operateAppDetail!!.appDetail)
        }
         catch (e: Exception) {
            Log.w(TAG, "updateView exception: $e" + " (AtmosphereDetailFragment.kt:430)")
        }
    }

    private fun setCommentTabTitle() {
        Log.d(TAG, "setCommentTabTitle commentTabTitle: $commentTabTitle, binding: $binding" + " (AtmosphereDetailFragment.kt:436)")
        if (binding == null) {
            return
        }

        // There is nothing to rename until the comment count has arrived, and the adapter exists
        // only after generateViewPage. The comment observer and onViewCreated both call this.
        val title = commentTabTitle ?: return
        val pagerAdapter = binding!!.appDetailViewpage.adapter
        if (pagerAdapter is TopPagerAdapter) {
            // The comment tab is found by its fragment key, so the adapter needs no tab position.
            // For example, a total of 12 puts "(12)" into its title.
            pagerAdapter.setListTitle("CommentTabFragment", title)
            pagerAdapter.notifyDataSetChanged()
        }
        binding!!.tabLayout.notifyDataSetChanged()
    }

    private fun setAtmosphereInfoView() {
        Log.d(TAG, "setAtmosphereinfoView detailAtmosphereData: $detailAtmosphereData, binding: $binding" + " (AtmosphereDetailFragment.kt:449)")
        if (binding == null ||
                detailAtmosphereData == null) {
            return
        }

        // Templates 1 to 6 get the background image, mask colors, gradient and button style. Any
        // other id is only logged, but the colors after the switch are still applied.
        when(detailAtmosphereData!!.templateId) {
            1, 2, 3, 4, 5, 6 -> {
                binding!!.appImageAtmosphere.visibility = View.VISIBLE
                // showing the background picture
                if (detailAtmosphereData!!.headBgImgUrl.isNotEmpty()) {
                    Glide.with(this@AtmosphereDetailFragment)
                            .load(detailAtmosphereData!!.headBgImgUrl)
                            .into(binding!!.headerImg)
                }

                binding?.headerMaskWhite?.setBackgroundColor(detailAtmosphereData!!.moduleBgColor)
                binding?.actionBarMask?.setBackgroundColor(detailAtmosphereData!!.moduleBgColor)
                binding?.tabMask?.setBackgroundColor(detailAtmosphereData!!.moduleBgColor)

                binding?.headerImgMask?.let {
                    val shaderDrawable = PaintDrawable()
                    val gradientHeightPx = getResources().getDimension(R.dimen.d360)
                    // The gradient runs from the bottom (y = 360 dimen) in the module color up to
                    // transparent at y = 0. CLAMP keeps the end colors beyond those points.
                    val shader: Shader = LinearGradient(0.0f, gradientHeightPx, 0.0f,
                            0.0f, detailAtmosphereData!!.moduleBgColor, Color.TRANSPARENT, Shader.TileMode.CLAMP)
                    shaderDrawable.paint.setShader(shader!!)
                    it.setBackground(shaderDrawable)
                }

                binding?.appDetailDownload?.setAtmosphereStyle(detailAtmosphereData!!.downloadButtonColor)
            }
            else -> {
                Log.w(TAG, "getAtmosphereInfoData template id invalid." + " (AtmosphereDetailFragment.kt:468)")
            }
        }

        // Stored for the collapse handler, where a non-zero template keeps the dark button tint it
        // was given.
        templateId = detailAtmosphereData!!.templateId
        binding!!.atmosphereInfo = detailAtmosphereData!!
        binding!!.tabLayout.setTextUnselectColor(detailAtmosphereData!!.tabTextColor)
        binding!!.cancelTips.setTextColor(detailAtmosphereData!!.tabSelectedTextColor)
        binding!!.pauseTips.setTextColor(detailAtmosphereData!!.tabTextColor)
        binding!!.tabLayout.setTextSelectColor(detailAtmosphereData!!.tabSelectedTextColor)
        binding!!.tabLayout.setIndicatorColor(detailAtmosphereData!!.tabSelectedTextColor)
        (binding!!.betaDownloadInfo.background.mutate() as GradientDrawable).setColor(
                detailAtmosphereData!!.betaBgColor
        )
        // Fade the mask from the module background color to transparent
        var shaderDrawable = PaintDrawable()
        val gradientHeightPx = dp2px(88).toFloat()
        // Same fade as the header mask, but only 88 dp tall, applied to the mask view.
        var shader: Shader = LinearGradient(0.0f, gradientHeightPx, 0.0f,
                0.0f, detailAtmosphereData!!.moduleBgColor, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        shaderDrawable.paint.setShader(shader!!)
        binding!!.mask.background = shaderDrawable
    }

    /**
     * Copies the fields the feedback screen needs; a null detail gives null.
     */
    private fun setFeedbackAppInfo(southAppDetail: SouthAppDetail?): FeedbackActivity.FeedbackAppInfo? {
        if (southAppDetail != null) {
            return FeedbackActivity.FeedbackAppInfo(
                southAppDetail.pkgName, southAppDetail.appName, southAppDetail.versionCode,
                southAppDetail.versionName, southAppDetail.channelId, southAppDetail.appchannel,
                southAppDetail.description
            )
        }
        return null
    }

    private fun showPopupMenu(view: View) {
        Log.d(TAG, "showPopupMenu" + " (AtmosphereDetailFragment.kt:501)")
        val wrapper = ContextThemeWrapper(activity, R.style.popupMenu)
        val popupMenu = PopupMenu(wrapper, view, Gravity.LEFT)
        popupMenu.menuInflater.inflate(R.menu.appdetail_menu, popupMenu.menu)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.feedback -> {
                    Log.d(TAG, "showPopupMenu itemid: feedback." + " (AtmosphereDetailFragment.kt:509)")
                    // Feedback requires a signed-in account. Without one, a login prompt is shown
                    // instead, and it opens feedback once login succeeds.
                    if (AccountRepository.getInstance().currentAccount.value != null) {
                        launchFeedbackActivity()
                    } else {
                        showLoginHintDialog()
                    }
                    return@setOnMenuItemClickListener true
                }
                else -> {}
            }
            false
        }
        popupMenu.setOnDismissListener {
            Log.d(TAG, "popupMenu onDismissListener called." + " (AtmosphereDetailFragment.kt:524)")
        }
    }

    /**
     * Does nothing until setView has built the feedback info. The extra is passed as a Parcelable.
     */
    internal fun launchFeedbackActivity() {
        feedbackAppInfo?.let {
            val intent = Intent(getActivity(), FeedbackActivity::class.java)
            intent.putExtra("feedback_appinfo", feedbackAppInfo as Parcelable)
            startActivity(intent)
        }
    }

    private fun showLoginHintDialog() {
        // The dialog is attached to whatever activity is current, so nothing is shown when there
        // is none.
        val currentActivity = BaseApplication.getApplication().currentActivity
        if (currentActivity != null) {
            val loginDialog = CustomDialog(currentActivity)
            loginDialog.setDialogContent("请先登录应用市场，然后进行举报")
            loginDialog.setDialogTitle("登录提示")
            loginDialog.setDialogRightButtonListener(View.OnClickListener {
                if (activity != null) {
                    // Feedback opens only when the login callback reports success; a failed login
                    // just closes the dialog.
                    AccountRepository.getInstance().uniLogin(currentActivity,
                        object : LoginStatusCallback {
                            override fun onLoginStatus(loginStatus: Boolean) {
                                if (loginStatus) {
                                    Log.d(
                                        TAG,
                                        "onLoginStatus success" + " (AtmosphereDetailFragment.kt:549)"
                                    )
                                    launchFeedbackActivity()
                                }
                            }
                        })

                    loginDialog.dismiss()
                }
                loginDialog.dismiss()
            })
            // Only the first back-key release closes the dialog. Returning false lets the key
            // event continue to normal handling.
            loginDialog.setOnKeyListener { dialog, keyCode, event ->
                if (dialog != null
                        && event != null
                        && event.action == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.repeatCount == 0) {
                    dialog.dismiss()
                }
                false
            }
            loginDialog.show()
        }
    }

    private fun bannerAlphaAnimator(destAlpha: Float) {
        // Repeated calls with the same target return early, so a fade already under way is not
        // restarted on every scroll frame.
        if (lastDestAlpha == destAlpha) {
            return
        }
        lastDestAlpha = destAlpha
        // Starts from the current alpha, so cancelling a half-finished fade continues smoothly
        // from where it stopped.
        val srcAlpha = binding!!.headerImg.alpha
        bannerAnimator?.cancel()
        bannerAnimator = ValueAnimator.ofFloat(srcAlpha, destAlpha)
        bannerAnimator?.duration = 600
        bannerAnimator?.addUpdateListener { it ->
            val value = it.animatedValue as Float
            binding?.apply {
                // The header layers take the animated value and the solid color masks take its
                // complement. At 0 the banner is hidden and the masks are opaque; at 1 it is the
                // reverse.
                headerImg.alpha = value
                headerMask.alpha = value
                actionBarMask.alpha = 1 - value
                headerMaskWhite.alpha = 1 - value
                tabMask.alpha = 1 - value
            }
        }
        bannerAnimator?.start()
    }

    private fun observableViewModel() {
        Log.d(TAG, "observableViewModel." + " (AtmosphereDetailFragment.kt:597)")
        appDetailViewModel?.appDetailLiveData?.observe(this as LifecycleOwner) { appDetailDataModel ->
            Log.d(TAG, "appDetailDataModel: $appDetailDataModel, flag ${appDetailDataModel?.appDetail?.flag}" + " (AtmosphereDetailFragment.kt:604)")
            // Data that arrives before the view exists is only stored; onViewCreated applies it.
            if (binding == null) {
                operateAppDetail = appDetailDataModel as OperateAppDetail?
                return@observe
            }
            // The first non-null detail after the view exists does the one-time setup: pager,
            // overflow menu and auto-download. Later updates only rebind through setView.
            if (operateAppDetail == null) {
                operateAppDetail = appDetailDataModel as OperateAppDetail?
                setView()
                startAutoDownloadApp()
                generateViewPage()
            } else {
                operateAppDetail = appDetailDataModel as OperateAppDetail?
                setView()
            }
        }

        appDetailViewModel?.commentLiveData?.observe(this as LifecycleOwner) { commentBody ->
            if (commentBody != null) {
                // Builds the comment tab title from the total count, then renames the tab if the
                // pager already exists.
                commentTabTitle = "评价 (" + commentBody.total + ")"
                Log.d(TAG, "comment tab title:" + commentTabTitle + " (AtmosphereDetailFragment.kt:627)")
                setCommentTabTitle()
            }
        }

        appDetailViewModel?.atmosphereInfoData?.observe(this as LifecycleOwner) { atmosphereInfoData ->
            if (atmosphereInfoData != null) {
                // Null deliveries are ignored, so the last style stays applied.
                detailAtmosphereData = atmosphereInfoData
                setAtmosphereInfoView()
            }
        }
    }
}
