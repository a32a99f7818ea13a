/*
 * Runs an app detail page: it reads the launch extras, gets an activity-scoped AppDetailViewModel,
 * and once detail data arrives fills the header, the tab pager, the download button, beta and
 * booking info, and an optional header video. Data may arrive before or after the view exists, so
 * the data observer and onViewCreated both call setView, initHeaderView, generateViewPage and
 * startAutoDownloadApp, and each of these returns early until both operateAppDetail and binding
 * are set. An AppBarLayout offset listener changes the action bar's colour and title as the header
 * collapses, and starts or stops the video. Playback goes through a VideoPlayManager shared by the
 * current activity, whose LiveData events are filtered by VIDEO_TAG. A delayed runnable hides the
 * player controls three seconds after they appear, and full screen saves the header height so it
 * can be restored on exit.
 */
package com.tencent.southpole.appstore.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.FeedbackActivity
import com.tencent.southpole.appstore.activity.MainActivity
import com.tencent.southpole.appstore.adapter.TopPagerAdapter
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.DetailFragmentBinding
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem
import com.tencent.southpole.appstore.report.Automatic_download
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.appstore.widget.dialog.BookingGuideDialog
import com.tencent.southpole.appstore.widget.dialog.BookingSucceedDialog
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
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.IIDownloadListener
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.StringUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog

import java.text.SimpleDateFormat

import jce.southpole.OperateAppDetail
import jce.southpole.SouthAppDetail

import kotlin.KotlinNullPointerException

/**
 * Covers the deprecated ViewModelProviders.of and Resources.getColor(Int) calls used below.
 */
@Suppress("DEPRECATION")
class AppDetailFragment : BaseFragment() {
    /**
     * Null until onCreateView, so code reached from the view-model observer checks it before
     * building views.
     */
    private var binding: DetailFragmentBinding? = null
    /**
     * Starts at 2 and is replaced by the "beta_app_action_type" extra; isBookingAction only
     * compares it with 1, and setView copies it onto the AppInfo.
     */
    private var betaAppActionType = 2
    /**
     * Taken from the "pkgName" extra or else the "id" extra, and empty when neither is present; it
     * also keys the view-model factory and the community tab check.
     */
    internal var packageName = ""
    /**
     * Appended to the view source string as "--resourceId" when not null or empty.
     */
    private var resourceId: String? = null
    /**
     * Passed to the view-model factory and to the comment and community tabs, and written into
     * appDetail.rc when not empty.
     */
    private var rc = ""
    /**
     * Set only by the detail LiveData observer; while it is null, every method that builds views
     * from it returns early.
     */
    var operateAppDetail: OperateAppDetail? = null
    /**
     * Captured from holdingActivity in onCreate; initData reads its intent, and the login dialog
     * checks it for null.
     */
    private var activity: BaseActivity? = null
    /**
     * Created in initData, which must run before observableViewModel dereferences it.
     */
    private var appDetailViewModel: AppDetailViewModel? = null
    /**
     * Built as the tab label with the comment total, and applied by setCommentTabTitle once the
     * pager adapter exists.
     */
    private var commentTabTitle: String? = null
    /**
     * From "key_from_outer"; it limits auto download to allowed callers and, when the detail is
     * empty, sends the user to MainActivity.
     */
    private var fromOuter = false
    /**
     * Checked with AutoDownloadList before an outer launch may auto download.
     */
    private var callPackageName = ""
    /**
     * Built in setView; while it is null, launchFeedbackActivity does nothing.
     */
    private var feedbackAppInfo: FeedbackActivity.FeedbackAppInfo? = null
    /**
     * Set by onPlay and cleared on pause, scroll-out stop, completion, error or mobile-data
     * warning; onPause leaves it set so that onResume can restart.
     */
    private var isPlayingVideo = false
    /**
     * Holds the URL given to initVideoPlay; autoPlayVideo only runs while it is not empty.
     */
    private var videoVid = ""
    /**
     * Copied from the "ams_ad" extra onto the AppInfo used for download and auto download.
     */
    private var amsAdJsonStr = ""
    /**
     * Replaces the AppInfo apkUrl only when the AppInfo reports isAdApp.
     */
    private var amsAdUrl = ""
    /**
     * Read by onBackPressed so that Back leaves full screen before it leaves the page.
     */
    private var mIsFullScreen = false
    /**
     * Pixel height of the video header; it stays 0 when no aspect is known, and the scroll
     * thresholds then fall back to 148dp.
     */
    private var videoHeight: Int = 0
    /**
     * Header height saved by enterFullScreen and put back by exitFullScreen.
     */
    private var mLastHeight: Int = 0

    private var videoPlayManager: VideoPlayManager? = null
    /**
     * Last position reported by the player; it is multiplied by 1000 to give milliseconds for
     * resuming and seeking, and reset to 0 on completion.
     */
    private var videoCurrentProgress = 0
    /**
     * Set when the video ends so that auto play does not restart it; onPlay clears it.
     */
    private var isPlayCompletion = false
    /**
     * Taken from operateVideoSize and shown in the mobile-data tip, which dataFlowTip only shows
     * when it is above 0.
     */
    private var videoFileSize = 0L
    /**
     * Parsed from the "dl" extra with String.toBoolean, so only "true" in any letter case enables
     * it; null gives false.
     */
    private var autoDownload = false


    /**
     * Posted with a 3000 ms delay whenever controls are shown, and removed before reposting or
     * when playback pauses or stops, so only one hide is pending at a time.
     */
    private val runnable = Runnable { hideVideoController() }

    /**
     * initData must run before observableViewModel because the observer needs the view model;
     * LiveData may deliver a cached detail right away, before any view exists, and the
     * binding-null branch of the observer stores it for onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        activity = holdingActivity
        initData()
        observableViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Keeps the binding so every later view access goes through it.
        binding = DataBindingUtil.inflate<DetailFragmentBinding>(inflater, R.layout.detail_fragment,
                container, false)
        return binding!!.root
    }

    /**
     * initView registers the scroll listener first; the four data builders then run and return
     * early if the detail has not arrived; setCommentTabTitle comes after generateViewPage so the
     * adapter it updates exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        initView()
        generateViewPage()
        startAutoDownloadApp()
        initHeaderView()
        setView()
        setCommentTabTitle()
    }

    /**
     * Shows the play icon, pauses this tag in the shared manager and cancels the pending hide, but
     * keeps isPlayingVideo true so onResume knows to continue.
     */
    override fun onPause() {
        super.onPause()
        if (isPlayingVideo) {
            binding!!.imageViewPlayerController.visibility = View.VISIBLE
            binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
            binding!!.videoLoading.visibility = View.GONE
            videoPlayManager?.onPausePlay(VIDEO_TAG)
            TaskExcutor.removeTask(runnable)
        }
    }

    /**
     * Restarts from videoCurrentProgress only if the page was playing and the manager still
     * reports this tag as paused.
     */
    override fun onResume() {
        super.onResume()
        if (isPlayingVideo) {
            val bPause = videoPlayManager?.isPausePlay(VIDEO_TAG)
            if (bPause!!) {
                onPlay(videoVid)
            }
        }
    }

    /**
     * Sets up the collapsing header behaviour, the loading animation and the gradient mask; none
     * of this needs detail data.
     */
    private fun initView() {
        Log.d(TAG, "initView " + binding?.actionBar)
        val actionBarHeight = binding!!.actionBar.actionBarHeight
        // A minimum height equal to the action bar stops the collapsing toolbar from scrolling
        // under it.
        binding!!.collapsingToolbarLayout.minimumHeight = actionBarHeight
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses; which of the three header layouts is shown is worked out from the visibility
        // set by initHeaderView.
        binding!!.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (context != null) {
                // Neither the video root nor the big image is shown, so the header is the plain
                // one and only the title toggles after 30dp of scroll.
                if (!binding!!.recyclerFeedsItemRoot.isShown && !binding!!.bigImage.isShown) {
                    //无头图
                    if (verticalOffset < -PixelTool.dip2px(mActivity, 30f)) {
                        binding!!.actionBar.showTitle(true)
                        //上拉应用图标出现
                    } else {
                        binding!!.actionBar.showTitle(false)
                        //下滑应用图标消失
                    }
                } else if (!binding!!.recyclerFeedsItemRoot.isShown) {
                    //banner为大图
                    if (verticalOffset < -PixelTool.dip2px(mActivity, 120f)) {
                        binding!!.actionBar.setCustomActionBarBackground(
                                context!!.getColor(R.color.C1_D))
                        binding!!.actionBar.setImageButtonTint(
                                context!!.getColor(R.color.C_action_bar_L))
                    } else {
                        binding!!.actionBar.setCustomActionBarBackground(
                                context!!.getColor(R.color.CTranslate))
                        binding!!.actionBar.setImageButtonTint(
                                context!!.getColor(R.color.C_action_bar_D))
                    }

                    if (verticalOffset < -PixelTool.dip2px(mActivity, 167f)) {
                        binding!!.actionBar.showTitle(true)
                        //上拉应用图标出现
                    } else {
                        binding!!.actionBar.showTitle(false)
                        //下滑应用图标消失
                    }
                } else {
                    //视频播放
                    //视频高度
                    var ontHeight = if (videoHeight > 0) videoHeight - PixelTool.dip2px(mActivity,
                            80f) else PixelTool.dip2px(mActivity, 148f)
                    if (verticalOffset < -ontHeight) {
                        binding!!.actionBar.setCustomActionBarBackground(
                                context!!.getColor(R.color.C1_D))
                        binding!!.actionBar.setImageButtonTint(
                                context!!.getColor(R.color.C_action_bar_L))
                    } else {
                        binding!!.actionBar.setCustomActionBarBackground(
                                context!!.getColor(R.color.CTranslate))
                        binding!!.actionBar.setImageButtonTint(
                                context!!.getColor(R.color.C_action_bar_D))
                    }
                    //防止遮挡住
                    if (verticalOffset < -(ontHeight + PixelTool.dip2px(mActivity, 47f))) {
                        binding!!.actionBar.showTitle(true)
                        //上拉应用图标出现
                    } else {
                        binding!!.actionBar.showTitle(false)
                        //下滑应用图标消失
                    }
                    // Only the video layout drives auto play and the scroll-out stop.
                    autoPlayVideo(verticalOffset)
                }
            }
        }
        // Styles the lottie loading view with the c_base_1 colour.
        ViewUtils.setupLottieAnimView(mActivity, binding!!.videoLoading, R.color.c_base_1)

        // 分块渐变实现
        val shape = PaintDrawable()
        // The gradient runs from white at y = 88dp to transparent at y = 0 and is clamped, so the
        // mask is clear at its top edge and solid white from 88dp down.
        val shader = LinearGradient(0f, dp2px(88).toFloat(), 0f, 0f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        shape.paint.setShader(shader)
        binding!!.mask.background = shape
    }

    /**
     * Reads every launch parameter from the activity intent and creates the view model; it runs in
     * onCreate before any view exists.
     */
    private fun initData() {
        val intent = activity!!.intent
        // Prefers "pkgName" over "id"; the elvis operator turns a null extra into an empty string.
        packageName = if (intent.hasExtra("pkgName")) {
            IntentUtils.getIntentStringExtra(intent, "pkgName")
        } else {
            IntentUtils.getIntentStringExtra(intent, "id")
        } ?: ""

        betaAppActionType = 2
        if (intent.hasExtra("beta_app_action_type")) {
            val appType = intent.getStringExtra("beta_app_action_type")
            // A null extra keeps the default of 2.
            betaAppActionType = appType?.toInt() ?: betaAppActionType
        }
        resourceId = intent.getStringExtra("resource_id")
        Log.d(TAG, "packageName = $packageName")
        fromOuter = intent.getBooleanExtra("key_from_outer", false)
        callPackageName = if (intent.hasExtra("key_call_package_name")) {
            intent.getStringExtra("key_call_package_name") ?: ""
        } else {
            ""
        }

        // Any value other than "true", or a missing extra, leaves auto download off.
        autoDownload = intent.getStringExtra("dl")?.toBoolean() ?: false

        rc = intent.getStringExtra("rc") ?: ""
        amsAdJsonStr = intent.getStringExtra("ams_ad") ?: ""
        amsAdUrl = intent.getStringExtra("ams_ad_url") ?: ""
        val application = activity!!.application
        // The view model is scoped to the activity, so ViewModelProviders returns the same
        // instance to any caller using the same activity and class.
        val factory = AppDetailViewModel.Factory(activity!!, application, packageName, rc)
        appDetailViewModel = ViewModelProviders.of(activity!!, factory).get(
                AppDetailViewModel::class.java)

    }

    /**
     * Builds the tab pager: one detail tab for booking apps, otherwise detail and comment tabs
     * plus a community tab when both the config flag and the package list allow it.
     */
    private fun generateViewPage() {
        // A missing config value counts as false; only a value that String.toBoolean reads as true
        // turns it on.
        val isCommunityUser = AppStoreConfigManager.getInstance()
                .getConfigValue("COMMUNITY_MARKED_SUPPORT")?.toBoolean()
                ?: false
        val isCommunityGame = AppStoreConfigManager.getInstance()
                .configCommunityGame?.contains(packageName) ?: false
        Log.d(TAG, "generateViewPage. isCommunityUser:$isCommunityUser, isCommunityGame:$isCommunityGame, operateAppDetail: $operateAppDetail, binding: $binding")
        // It runs both from onViewCreated and from the first detail event after the view exists,
        // so whichever comes last builds the pager.
        if (operateAppDetail == null || binding == null) {
            return
        }
        val pagerAdapter = TopPagerAdapter(childFragmentManager, activity)
        val appDetail = operateAppDetail!!.appDetail
        // A booking app gets only the detail tab and no tab strip.
        if (isBookingAction(appDetail)) {
            binding!!.tabLayout.visibility = View.GONE
            pagerAdapter.addFragment(AppDetailTabFragment(), "详情")
        } else {
            binding!!.tabLayout.visibility = View.VISIBLE
            pagerAdapter.addFragment(AppDetailTabFragment(), "详情")
            val commentTabFragment = CommentTabFragment()
            // Each tab fragment gets rc through its arguments bundle, not through this fragment's
            // fields.
            commentTabFragment.arguments = Bundle().apply { putString("rc", rc) }
            pagerAdapter.addFragment(commentTabFragment, "评论")

            if (isCommunityUser && isCommunityGame) {
                val communityTabFragment = CommunityTabFragment()
                communityTabFragment.arguments = Bundle().apply {
                    putString("rc", rc)
                    putString("packageName", packageName)
                }
                pagerAdapter.addFragment(communityTabFragment, "资讯", 1)
            }
        }

        binding!!.appDetailViewpage.adapter = pagerAdapter
        // Keeps every page alive; with a single page the value is 0, which ViewPager raises to its
        // minimum of 1.
        binding!!.appDetailViewpage.offscreenPageLimit = pagerAdapter.count - 1
        binding!!.tabLayout.setViewPager(binding!!.appDetailViewpage)
        binding!!.appDetailViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The overflow button opens the feedback menu.
        binding!!.actionBar.setOverflowButtonListener { view ->
            Log.d(TAG, "setOverflowButtonListener")
            showPopupMenu(view)
        }
    }

    /**
     * True in three cases: betaSubStatus 2 with isBeta 0; betaSubStatus 2 with isBeta 1 and an
     * action type other than 1; or betaSubStatus 1 with an action type other than 1. For example,
     * betaSubStatus 2, isBeta 1 and type 1 gives false, while betaSubStatus 1 with the default
     * type 2 gives true.
     */
    private fun isBookingAction(appDetail: SouthAppDetail): Boolean {
        return appDetail.betaSubStatus == 2 && appDetail.isBeta == 0 ||
                (appDetail.betaSubStatus == 2 && appDetail.isBeta == 1 &&
                        betaAppActionType != 1) || (
                appDetail.betaSubStatus == 1 &&
                        betaAppActionType != 1)
    }

    /**
     * Binds the detail to the layout and configures the download button, its status tips and
     * booking dialogs, the exposure report, beta info and the booking list; each new detail event
     * runs it again.
     */
    private fun setView() {
        Log.d(TAG, "setView operateAppDetail: $operateAppDetail, binding: $binding")
        if (operateAppDetail == null || binding == null) {
            return
        }
        try {
            val appDetail = operateAppDetail!!.appDetail
            binding!!.appDetail = appDetail
            // The layout receives the booking result through data binding, which it can use for
            // booking-specific views.
            binding!!.isBookingApp = isBookingAction(operateAppDetail!!.appDetail)

            setAppIdentImage(operateAppDetail)

            Log.d(TAG, "appDetail.flag:" + appDetail.flag)
            val flagItem = FlagItem(appDetail.flag)
            binding!!.flagItem = flagItem

            // Stored so the overflow menu's feedback entry has the app's identity to send.
            feedbackAppInfo = setFeedbackAppInfo(appDetail)

            // An rc from the intent wins over the server's value and also reaches the AppInfo
            // built next.
            if (rc.isNotEmpty()) {
                operateAppDetail?.appDetail?.rc = rc
            }
            val appInfo = operateAppDetail!!.toAppInfo("AppDetailActivity",
                    operateAppDetail?.appDetail?.pkgName)
            appInfo.betaAppActionType = betaAppActionType
            // Fixed ad flags are set on every AppInfo built here; startAutoDownloadApp sets the
            // same values.
            appInfo.showAdFlag = 0
            appInfo.isYybAd = 1
            appInfo.amsAdJsonStr = amsAdJsonStr
            // 广告APP 使用传入的下载链接
            if (appInfo.isAdApp) {
                appInfo.apkUrl = amsAdUrl
            }

            // For example, package "a.b" gives "AppDetailActivity:a.b", or
            // "AppDetailActivity:a.b--r1" when resourceId is "r1".
            val statSourceExt = if (resourceId.isNullOrEmpty()) {
                "AppDetailActivity:" + appInfo.pkgName
            } else {
                "AppDetailActivity:" + appInfo.pkgName + "--" + resourceId
            }
            val viewSource = statSourceExt
            binding!!.appDetailDownload.visibility = View.VISIBLE
            binding!!.appDetailDownload.setEnableCancelBook(true)
            binding!!.appDetailDownload.setData(appInfo)
            binding!!.appDetailDownload.setViewSource(viewSource)
            binding!!.appDetailDownload.setDownloadListener(object : IIDownloadListener {
                override fun onSizeChanged(received: Long, all: Long) {

                }

                // Maps download status to the tip under the button: in-progress states show a grey
                // hint with no click action, failed or paused show a cancel link that deletes the
                // download, and every other state hides the tip.
                override fun onStatusChanged(status: Int, autoStop: Int) {
                    when (status) {
                        //下载进行中
                        DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                            binding!!.cancelTips.visibility = View.VISIBLE
                            binding!!.cancelTips.text = "点击进度条暂停下载"
                            binding!!.cancelTips.setTextColor(Color.parseColor("#ff999999"))
                            // The listener is cleared so the grey hint cannot trigger a delete set
                            // by an earlier paused state.
                            binding!!.cancelTips.setOnClickListener(null)
                        }
                        //可取消下载
                        DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED ->
                            with(binding!!.cancelTips) {
                                visibility = View.VISIBLE
                                text = "取消下载"
                                setTextColor(ContextCompat.getColor(context, R.color.c_base_1))
                                setOnClickListener {
                                    DownloadRepository.getInstance()
                                            .deleteDownload(appInfo.pkgName)
                                }
                            }
                        else -> binding!!.cancelTips.visibility = View.GONE
                    }
                }

                override fun onSpeedChanged(speed: Long, visible: Boolean) {

                }
            })

            // Shared by the two callbacks below; it becomes true only after the user taps booking
            // in the guide dialog, and each setView run starts with a new false flag.
            var showBookingDialog = false

            binding!!.appDetailDownload.setShowDialogCallBack(object :
                    DownloadButton.ShowDialogCallBack {
                // Returning true tells the button that a dialog was shown; type 4 shows the
                // success dialog only after the guide's booking tap, and every other case returns
                // false.
                override fun onShowDialog(type: Int): Boolean {
                    when (type) {
                        //预约成功提示
                        4 -> {
                            if (showBookingDialog) {
                                BookingSucceedDialog(context).showAppInfo(appInfo)
                                return true
                            }
                        }
                        //预约引导
                        3 -> {
                            val bookingGuideDialog = BookingGuideDialog(context)
                            bookingGuideDialog.setOnBookingClickListener(
                                    object : BookingGuideDialog.OnBookingClickListener {
                                        override fun onClickBooking() {
                                            showBookingDialog = true
                                        }
                                    })
                            bookingGuideDialog.showAppInfo(appInfo, appDetail.bookingCount)
                            return true
                        }
                    }
                    return false
                }
            })
            (getActivity() as? BaseActivity)?.apply {
                setNodeName(viewSource)
            }

            // This local shadows the field and is only logged.
            val rc = operateAppDetail?.appDetail?.rc
            Log.d(TAG, "alexrc rc = $rc")
            // Each setView run queues one exposure item for the AppInfo.
            ReportManager.getInstance()
                    .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem())

            // Beta download info is shown only for beta download apps that are not in the booking
            // state.
            if (appInfo.isBetaDownloadApp && !isBookingAction(operateAppDetail!!.appDetail)) {
                requireView().findViewById<LinearLayout>(R.id.beta_download_info).visibility = View.VISIBLE

                @SuppressLint("SimpleDateFormat")
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                requireView().findViewById<TextView>(R.id.tv_beta_download_type).text = operateAppDetail!!.betaAppTypeStr
                // betaStartDate is multiplied by 1000 because SimpleDateFormat takes milliseconds;
                // the date is formatted in the device's default time zone.
                requireView().findViewById<TextView>(R.id.tv_beta_download_start_time).text = formatter.format(operateAppDetail!!.appDetail.betaStartDate * 1000)
            } else {
                requireView().findViewById<LinearLayout>(R.id.beta_download_info).visibility = View.GONE
            }

            // Both booking sub-statuses fetch the user's booking list; when it arrives with auto
            // download on and the AppInfo in the normal booking state, the code clicks the
            // download button for the user.
            if (operateAppDetail!!.appDetail.betaSubStatus == 1 || operateAppDetail!!.appDetail.betaSubStatus == 2) {
                Log.d(TAG, "order app " + appDetail?.pkgName + " so request order")
                OrderRepository.getInstance().requestUserBookingGameList()
                        .observe(this, Observer {
                            Log.d(TAG, "requestUserBookingGameList result $it")
                            if (autoDownload && appInfo.isBookingNormalStatus) {
                                binding!!.appDetailDownload.callOnClick()
                            }
                        })
                // The empty observer still makes this LiveData active for the fragment's
                // lifecycle.
                OrderRepository.getInstance().requestUserBookingGamePublicList()
                        .observe(this, Observer {})
            }


        } catch (e: KotlinNullPointerException) {
            Log.w(TAG, "getAppDetailLiveData observe KotlinNullPointerException:" + e.message)
        }
    }

    /**
     * Called by the hosting activity: full screen is left first, and only otherwise does the
     * activity's normal back handling run.
     */
    fun onBackPressed() {
        if (mIsFullScreen) {
            exitFullScreen()
            return
        }
        if (mActivity is AppDetailActivity) {
            (mActivity as AppDetailActivity).getSuperBackPressed()
        }
    }

    /**
     * Observes the detail and the comment count; the detail observer chooses between a refresh,
     * storing for later, or the first full build.
     */
    private fun observableViewModel() {
        Log.d(TAG, "observableViewModel.")
        appDetailViewModel!!.appDetailLiveData!!.observe(this,
                Observer { appDetailDataModel ->
                    Log.d(TAG,
                            "appDetailDataModel: " + appDetailDataModel + ", flag " + appDetailDataModel?.appDetail?.flag)
                    if (appDetailDataModel != null) {
                        // The view and an earlier detail both exist, so only the bound data is
                        // refreshed and the pager and header are not rebuilt.
                        if (binding != null && operateAppDetail != null) {
                            operateAppDetail = appDetailDataModel
                            setView()
                        } else if (binding == null) {
                            operateAppDetail = appDetailDataModel
                        } else {
                            operateAppDetail = appDetailDataModel
                            setView()
                            startAutoDownloadApp()
                            initHeaderView()
                            generateViewPage()
                        }
                    } else if (fromOuter) {
                        Log.w(TAG, "empty detail finish")
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        getActivity()?.finish()
                    }
                })

        // The comment tab label becomes, for example, "评论 (42)" when the response total is 42.
        appDetailViewModel!!.commentLiveData!!.observe(this, Observer { responseBody ->
            if (responseBody != null) {
                commentTabTitle = "评论 (" + responseBody.total + ")"
                Log.d("CommentTabFragment", "comment title: $commentTabTitle")
                setCommentTabTitle()
            }
        })
    }

    /**
     * Does nothing until both the pager adapter and the title exist; it is called from
     * onViewCreated and from the comment observer, so whichever runs last applies the title.
     */
    private fun setCommentTabTitle() {
        Log.d(TAG, "setCommentTabTitle commentTabTitle: $commentTabTitle, binding: $binding")
        binding?.apply {
            if (binding != null && commentTabTitle != null) {
                (appDetailViewpage.adapter as? TopPagerAdapter)?.let {
                    // The "CommentTabFragment" key selects which tab the adapter renames; the
                    // adapter and the tab strip are both notified so the label redraws.
                    it.setListTitle("CommentTabFragment", commentTabTitle!!)
                    it.notifyDataSetChanged()
                    binding?.tabLayout?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Copies the detail's identity and description into the feedback payload, or returns null for
     * a null detail.
     */
    private fun setFeedbackAppInfo(southAppDetail: SouthAppDetail?):
            FeedbackActivity.FeedbackAppInfo? {
        southAppDetail?.run {
            return FeedbackActivity.FeedbackAppInfo(
                    southAppDetail.pkgName,
                    southAppDetail.appName,
                    southAppDetail.versionCode,
                    southAppDetail.versionName,
                    southAppDetail.channelId,
                    southAppDetail.appchannel,
                    southAppDetail.description)
        }
        return null
    }

    /**
     * Fills up to three identification icons from appIdents; entries after the third are ignored,
     * and booking apps or a null list leave the icons untouched.
     */
    private fun setAppIdentImage(appDetailDataModel: OperateAppDetail?) {
        val identAppIdents = appDetailDataModel!!.appDetail.appIdentList?.appIdents
        val detail = operateAppDetail!!.appDetail

        if (isBookingAction(detail)) {
            return
        }
        if (identAppIdents == null) {
            return
        }

        val appIdentImgList = ArrayList<ImageView>()
        appIdentImgList.add(binding!!.appIdent0)
        appIdentImgList.add(binding!!.appIdent1)
        appIdentImgList.add(binding!!.appIdent2)
        // For example, two idents whose second URL is blank show appIdent0 only, and hide
        // appIdent1 and appIdent2.
        for (index in 0 until appIdentImgList.size) {
            val appIdentImage = appIdentImgList[index]
            if (index < identAppIdents.size) {
                if (!identAppIdents[index].url.isBlank()) {
                    appIdentImage.visibility = View.VISIBLE
                    Glide.with(mActivity).load(identAppIdents[index].url).into(appIdentImage)
                } else {
                    appIdentImage.visibility = View.GONE
                }
            } else {
                appIdentImage.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the download without a tap when the "dl" extra asked for it, the caller is allowed
     * and the button is in a startable state.
     */
    private fun startAutoDownloadApp() {
        Log.d(TAG, "startAutoDownloadApp, packageName = $callPackageName, fromOuter = $fromOuter, " +
                "autoDownload = $autoDownload, operateAppDetail: $operateAppDetail")
        // An outer launch needs a non-blank caller that AutoDownloadList accepts; the next line
        // always allows inner launches. For example, fromOuter with an empty caller gives false
        // and returns.
        var shouldAutoDownload = fromOuter && !StringUtils.isSpace(
                callPackageName) && AutoDownloadList.canDownloadAuto(callPackageName)
        shouldAutoDownload = shouldAutoDownload || !fromOuter
        if (operateAppDetail == null || !autoDownload || !shouldAutoDownload) {
            return
        }
        // The decision uses the current state of the download button.
        val downloadStatus = binding!!.appDetailDownload.state
        Log.d(TAG, "Download state = $downloadStatus")
        //可自动开始下载的状态
        if (downloadStatus == DownloadStatus.STATUS_DOWNLOAD_NORMAL || downloadStatus == DownloadStatus.STATUS_DOWNLOAD_PAUSED || downloadStatus == DownloadStatus.STATUS_UPDATE ||
                downloadStatus == DownloadStatus.STATUS_INSTALL_CONTINUE) {
            val appInfo = operateAppDetail!!.toAppInfo("AppDetailActivity",
                    operateAppDetail?.appDetail?.pkgName)
            appInfo.showAdFlag = 0
            appInfo.isYybAd = 1
            appInfo.amsAdJsonStr = amsAdJsonStr
            val statSourceExt = if (resourceId.isNullOrEmpty()) {
                "AppDetailActivity:" + appInfo.pkgName
            } else {
                "AppDetailActivity:" + appInfo.pkgName + "--" + resourceId
            }
            val viewSource = statSourceExt
            // A beacon event with the view source and the stack snapshot is sent before the click
            // report and the download start.
            Automatic_download().withViewSource(viewSource)
                    .withPackageName(appInfo.pkgName)
                    .withAppName(appInfo.name)
                    .withSourceStack(
                            BaseApplication.getApplication().stackManager.getStackSnapshot())
                    .reportBeacon()
            ReportManager.getInstance().reportClickDownload(appInfo)
            DownloadManager.getInstance().startDownload(appInfo)
        }
    }

    /**
     * Chooses the header: a video when both the video URL and its cover URL are set, else a big
     * background image, else a plain solid bar; it sets the app image margin below whichever
     * header is shown.
     */
    private fun initHeaderView() {
        Log.d(TAG, "initHeaderView operateAppDetail: ${Gson().toJson(
                operateAppDetail)}, binding: $binding")
        if (operateAppDetail == null || binding == null) {
            return
        }
        binding!!.actionBar.setActionBarTitle(operateAppDetail!!.appDetail.appName)
        binding!!.actionBar.showTitle(false)
        binding!!.actionBar.setRightButtonListener {
            UserActionReport.reportSearchComeSource(
                    "AppDetailActivity:" +
                            operateAppDetail!!.appDetail.pkgName)
            // parentCategoryID -2 opens game search, -1 opens app search and anything else opens
            // search over everything.
            SearchHelper.getInstance().enterSearch(getActivity()!!,
                    when (operateAppDetail!!.appDetail.parentCategoryID) {
                        -2 ->
                            HotWordType.TYPE_GAME
                        -1 ->
                            HotWordType.TYPE_APP
                        else ->
                            HotWordType.TYPE_ALL
                    }, "", SearchEntrySource.DETAIL)
        }
        var bottomPadding = 0
        val appDetail = operateAppDetail!!.appDetail
        // Booking apps get 16dp of bottom margin under the app image.
        if (isBookingAction(appDetail)) {
            bottomPadding = PixelTool.dip2px(mActivity, 16f)
        }
        //有视频优先展示视频
        if (!TextUtils.isEmpty(operateAppDetail!!.operateVideoUrl)) {
            if (!TextUtils.isEmpty(operateAppDetail!!.operateVideoCoverUrl)) {
                Glide.with(mActivity).load(operateAppDetail!!.operateVideoCoverUrl).into(
                        binding!!.imageViewCover)
                binding!!.recyclerFeedsItemRoot.visibility = View.VISIBLE
                binding!!.bigImage.visibility = View.GONE
                binding!!.actionBar.setImageButtonTint(
                        resources.getColor(R.color.C_action_bar_D))
                Log.d(TAG, "operateAppDetail.whRadio = " + operateAppDetail!!.operateVideoAspect)
                // 调用 getLayoutParams  方法获取  view 当前的 布局参数
                val layoutParams = binding!!.appImage.layoutParams as CollapsingToolbarLayout.LayoutParams
                // With a known aspect the header height comes from videoContainerHeight and the
                // app image sits 17dp below it; otherwise a fixed 245dp margin is used and
                // videoHeight stays 0.
                if (operateAppDetail!!.operateVideoAspect > 0) {
                    videoContainerHeight(operateAppDetail!!.operateVideoAspect.toFloat(), mActivity)
                    layoutParams.setMargins(0, videoHeight + PixelTool.dip2px(mActivity, 17f), 0,
                            bottomPadding)
                } else {
                    layoutParams.setMargins(0, PixelTool.dip2px(mActivity, 245f), 0, bottomPadding)
                }
                videoFileSize = operateAppDetail!!.operateVideoSize
                val videoVid = operateAppDetail!!.operateVideoUrl
                initVideoPlay(videoVid)
                // The tag holds the current mute state set by changeVolume; the click flips it and
                // redraws the icon. Until changeVolume has run the tag is not a Boolean and the
                // click does nothing.
                binding!!.volumeControl.setOnClickListener {
                    val tag = binding!!.volumeControl.tag
                    if (tag is Boolean) {
                        videoPlayManager!!.isOutputMute = !tag
                        changeVolume()
                    }
                }
                binding!!.fullscreen.setOnClickListener {
                    if (!mIsFullScreen) {
                        enterFullScreen()
                    } else {
                        exitFullScreen()
                    }
                }

            } else if (!TextUtils.isEmpty(operateAppDetail!!.operateBgImgUrl)) {
                Glide.with(mActivity).load(operateAppDetail!!.operateBgImgUrl).into(
                        binding!!.bigImage)
                binding!!.recyclerFeedsItemRoot.visibility = View.GONE
                binding!!.bigImage.visibility = View.VISIBLE
                binding!!.actionBar.setImageButtonTint(
                        resources.getColor(R.color.C_action_bar_D))
                val layoutParams = binding!!.appImage.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.setMargins(0, PixelTool.dip2px(mActivity, 217f), 0, bottomPadding)
            } else {

                binding!!.recyclerFeedsItemRoot.visibility = View.GONE
                binding!!.bigImage.visibility = View.GONE
                val layoutParams = binding!!.appImage.layoutParams as CollapsingToolbarLayout.LayoutParams
                binding!!.actionBar.setCustomActionBarBackground(
                        resources.getColor(R.color.C1_D))
                layoutParams.setMargins(0, binding!!.actionBar.actionBarHeight, 0, bottomPadding)
            }
        } else {
            if (!TextUtils.isEmpty(operateAppDetail!!.operateBgImgUrl)) {
                Glide.with(mActivity).load(operateAppDetail!!.operateBgImgUrl).into(
                        binding!!.bigImage)
                binding!!.recyclerFeedsItemRoot.visibility = View.GONE
                binding!!.bigImage.visibility = View.VISIBLE
                binding!!.actionBar.setImageButtonTint(
                        resources.getColor(R.color.C_action_bar_D))
                val layoutParams = binding!!.appImage.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.setMargins(0, PixelTool.dip2px(mActivity, 217f), 0, bottomPadding)
            } else {

                binding!!.recyclerFeedsItemRoot.visibility = View.GONE
                binding!!.bigImage.visibility = View.GONE
                val layoutParams = binding!!.appImage.layoutParams as CollapsingToolbarLayout.LayoutParams
                binding!!.actionBar.setCustomActionBarBackground(
                        resources.getColor(R.color.C1_D))
                layoutParams.setMargins(0, binding!!.actionBar.actionBarHeight, 0, bottomPadding)
            }
        }
    }

    /**
     * Shows the overflow menu; only the feedback item is handled, and it needs a logged-in
     * account.
     */
    private fun showPopupMenu(view: View) {
        Log.d(TAG, "showPopupMenu")
        val wrapper = ContextThemeWrapper(activity, R.style.popupMenu)
        val popupMenu = PopupMenu(wrapper, view, Gravity.LEFT)
        popupMenu.menuInflater.inflate(R.menu.appdetail_menu, popupMenu.menu)
        popupMenu.show()

        popupMenu.setOnMenuItemClickListener {
            if (it.itemId == R.id.feedback) {
                Log.d(TAG, "showPopupMenu itemid: feedback.")

                // No current account shows the login hint instead of opening feedback.
                val currentAccount = AccountRepository.getInstance().currentAccount.value
                if (null != currentAccount) {
                    launchFeedbackActivity()
                } else {
                    showLoginHintDialog()
                }
                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }
        popupMenu.setOnDismissListener { Log.d(TAG, "popupMenu onDismissListener called.") }
    }

    /**
     * Does nothing until setView has built feedbackAppInfo.
     */
    internal fun launchFeedbackActivity() {
        feedbackAppInfo?.apply {
            val intent = Intent(getActivity(), FeedbackActivity::class.java)
            intent.putExtra("feedback_appinfo", this)
            startActivity(intent)
        }
    }

    /**
     * The dialog is built on the application's current activity and is skipped when there is none.
     */
    private fun showLoginHintDialog() {
        val activity = BaseApplication.getApplication().currentActivity
        if (null != activity) {
            val customDialog = CustomDialog(activity)
            customDialog.setDialogContent("请先登录应用市场，然后进行举报")
            customDialog.setDialogTitle("登录提示")
            customDialog.setDialogRightButtonListener {
                // this.activity is the fragment field, while the activity passed to uniLogin is
                // the local current activity.
                if (this.activity != null) {
                    AccountRepository.getInstance().uniLogin(activity,
                            object : LoginStatusCallback {
                                override fun onLoginStatus(success: Boolean) {

                                }
                            })
                    customDialog.dismiss()
                }
                customDialog.dismiss()
            }
            // Back on key-up, and not on a repeat, dismisses the dialog; returning false lets
            // normal key handling continue.
            customDialog.setOnKeyListener { dialog, keyCode, event ->
                if (null != event && event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                        dialog?.dismiss()
                    }
                }
                false
            }
            customDialog.show()
        }
    }

    /**
     * Divides the display width by the width-to-height ratio and clamps the result to 585..900 px:
     * a width of 1080 with ratio 1.5 gives 720, ratio 2.0 gives 540 raised to 585, and ratio 1.0
     * gives 1080 cut to 900.
     */
    private fun videoContainerHeight(whRadio: Float, mActivity: Context) {
        // 按宽高比设置播放器容器高度，并限制在 585 到 900 之间
        val layoutParams = binding!!.recyclerFeedsItemRoot?.layoutParams as CollapsingToolbarLayout.LayoutParams
        videoHeight = (PixelTool.getDisplayWidth(mActivity) / whRadio).toInt()

        if (videoHeight < 585) {
            videoHeight = 585
        } else if (videoHeight > 900) {
            videoHeight = 900
        }
        layoutParams.height = videoHeight
        binding!!.recyclerFeedsItemRoot?.layoutParams = layoutParams
    }

    /**
     * Wires the player: click handlers, observers on the shared VideoPlayManager and the seek bar;
     * it is called once per header build that has a video.
     */
    private fun initVideoPlay(url: String) {
        videoVid = url
        // The manager is scoped to the current activity, so its LiveData also carries other
        // players' events; every observer below checks VIDEO_TAG.
        videoPlayManager = ViewModelProviders.of(
                ViewManager.getInstance().currentActivity() as FragmentActivity).get(
                VideoPlayManager::class.java)

        // The network error view retries playback only when a connection exists.
        binding!!.networkError.setOnClickListener {
            if (Utils.isNetworkConnected(mActivity)) {
                onPlay(url)
            }
        }
        // Toggles playback; pausing keeps the position, so a later onPlay resumes from
        // videoCurrentProgress.
        binding!!.imageViewPlayerController.setOnClickListener {
            if (!TextUtils.isEmpty(url)) {
                if (!isPlayingVideo) {
                    onPlay(url)
                } else {
                    isPlayingVideo = false
                    binding!!.imageViewPlayerController.visibility = View.VISIBLE
                    binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
                    binding!!.videoLoading.visibility = View.GONE
                    videoPlayManager?.onPausePlay(VIDEO_TAG)
                    TaskExcutor.removeTask(runnable)
                }
            }
        }

        // Taps are ignored while the cover is shown; otherwise they toggle the controls and
        // schedule a hide after 3000 ms. While playing, the controller's visibility is checked,
        // and while paused, the volume button's, because hideVideoController keeps the play button
        // visible when paused.
        binding!!.frameLayoutVideoContainer.setOnClickListener {
            if (binding!!.imageViewCover.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            TaskExcutor.removeTask(runnable)
            if (isPlayingVideo) {
                if (binding!!.imageViewPlayerController.isShown) {
                    hideVideoController()
                } else {
                    showVideoController()
                    TaskExcutor.executeOnUiThread(runnable, 3000)
                }
            } else {
                if (binding!!.volumeControl.isShown) {
                    hideVideoController()
                } else {
                    showVideoController()
                    TaskExcutor.executeOnUiThread(runnable, 3000)
                }
            }
        }

        // States for this tag: 1 started, 2 finished, 3 error, per the comments below; a state
        // from any other tag restores the cover and pauses this video.
        videoPlayManager?.videoPlayState?.observe(this, Observer {
            Log.d(TAG, "videoPlayState " + GsonUtils.spGson.toJson(it))
            if (it.videoTag == VIDEO_TAG) {
                when (it.status) {
                    //开始播放
                    1 -> {
                        // A restarted video seeks back to the saved position, converted to
                        // milliseconds.
                        if (videoCurrentProgress > 0) {
                            videoPlayManager?.onSeekTo(VIDEO_TAG, videoCurrentProgress * 1000)
                        }
                        TaskExcutor.executeOnUiThread(runnable, 3000)
                    }
                    //播放结束
                    2 -> {
                        TaskExcutor.removeTask(runnable)
                        binding!!.imageViewCover.visibility = View.VISIBLE
                        binding!!.videoCover.visibility = View.VISIBLE
                        binding!!.imageViewPlayerController.visibility = View.VISIBLE
                        binding!!.imageViewPlayerController.setImageResource(
                                R.drawable.icon_video_play)
                        binding!!.videoLoading.visibility = View.GONE
                        binding!!.actionBar.setRightButtonVisibility(View.VISIBLE)
                        binding!!.actionBar.setOverflowButtonVisibility(View.VISIBLE)
                        binding!!.actionBar.setLeftButtonAlpha(1f)
                        isPlayingVideo = false
                        isPlayCompletion = true
                        videoCurrentProgress = 0
                        binding!!.seekBarIndicator.progress = videoCurrentProgress
                        if (mIsFullScreen) {
                            exitFullScreen()
                        }
                    }
                    //播放出错
                    3 -> {
                        isPlayingVideo = false
                        binding!!.frameLayoutVideoContainer.removeAllViews()
                        binding!!.volumeControl.visibility = View.GONE
                        binding!!.networkError.visibility = View.VISIBLE
                        binding!!.seekBarIndicator.visibility = View.GONE
                        binding!!.playTotalTime.visibility = View.GONE
                        binding!!.fullscreen.visibility = View.GONE
                        binding!!.imageViewPlayerController.visibility = View.GONE
                        binding!!.videoLoading.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            } else {
                //其他视频状态变化时暂停本视频
                binding!!.imageViewCover.visibility = View.VISIBLE
                binding!!.videoCover.visibility = View.VISIBLE
                if (isPlayingVideo) {
                    isPlayingVideo = false
                    binding!!.imageViewPlayerController.visibility = View.VISIBLE
                    binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
                    binding!!.videoLoading.visibility = View.GONE
                    videoPlayManager?.onPausePlay(VIDEO_TAG)
                }
            }
        })
        // The total length and the progress share units, so it serves directly as the seek bar
        // maximum.
        videoPlayManager?.videoTotalLength?.observe(this, Observer {
            val value = videoPlayManager?.videoPlayState
            if (value?.value?.videoTag == VIDEO_TAG) {
                binding!!.playTotalTime.text = Utils.convertTimeToString(it.totalLength)
                binding!!.seekBarIndicator.max = it.totalLength
            }
        })
        // When the reported position moves forward, the bar gets the previously stored value and
        // showPlayStatus swaps the loading view for the playing state; the field then takes the
        // new value.
        videoPlayManager?.videoPlayPosition?.observe(this, Observer {
            Log.d(TAG, "it.progress = " + it.progress + " videoCurrentProgress = " + videoCurrentProgress)
            if (it.videoTag == VIDEO_TAG) {
                if (it.progress > videoCurrentProgress) {
                    binding!!.seekBarIndicator.progress = videoCurrentProgress
                    showPlayStatus()
                }
                videoCurrentProgress = it.progress
            }
        })
        // Observed with the current activity's lifecycle rather than the fragment's; on mobile
        // data it marks playback stopped and shows the data-use tip, unless the error view is up.
        videoPlayManager?.netDataTrafficChange?.observe(
                ViewManager.getInstance().currentActivity() as LifecycleOwner,
                Observer {
                    val value = videoPlayManager?.videoPlayState
                    if (value?.value?.videoTag == VIDEO_TAG) {
                        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
                            if (binding!!.networkError.visibility != View.VISIBLE) {
                                isPlayingVideo = false
                                binding!!.volumeControl.visibility = View.GONE
                                binding!!.fullscreen.visibility = View.GONE
                                binding!!.imageViewPlayerController.visibility = View.VISIBLE
                                binding!!.imageViewPlayerController.setImageResource(
                                        R.drawable.icon_video_play)
                                binding!!.videoLoading.visibility = View.GONE
                                binding!!.dataFlowConsume.text = getString(
                                        R.string.data_flow_consume,
                                        NumberUtils.fileSizeFormat(videoFileSize))
                                binding!!.dataFlowConsume.visibility = View.VISIBLE
                            }
                        } else {
                            binding!!.dataFlowConsume.visibility = View.GONE
                        }
                    }
                })

        // Seeking happens only when the user releases the bar.
        binding!!.seekBarIndicator.setOnSeekBarChangeListener(mOnSeekBarChangeListener)
    }

    /**
     * The first progress after loading hides the cover and error views and, if the loading
     * animation is up, replaces it with a hidden stop icon.
     */
    private fun showPlayStatus() {
        binding!!.imageViewCover.visibility = View.INVISIBLE
        binding!!.videoCover.visibility = View.INVISIBLE
        binding!!.networkError.visibility = View.INVISIBLE
        if (binding!!.videoLoading.isShown) {
            binding!!.imageViewPlayerController.visibility = View.INVISIBLE
            binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_stop)
            binding!!.videoLoading.visibility = View.GONE
        }
        changeVolume()
    }

    /**
     * Stops the video when the header scrolls past the threshold used by the action bar, and auto
     * plays when the header is fully expanded, the video is idle, not paused by the manager, no
     * other tag holds the last state, and the setting allows it.
     */
    private fun autoPlayVideo(offset: Int) {
        Log.d(TAG,
                "autoPlayVideo isPlayingVideo = " + isPlayingVideo + " offset= " + offset + " isPlayCompletion= " + isPlayCompletion)
        //滑动到页面外时停止播放，进页面时没播放结束会接着播
        if (isPlayingVideo && (Math.abs(offset) >= if (videoHeight > 0) videoHeight - PixelTool.dip2px(mActivity,
                        80f) else PixelTool.dip2px(mActivity, 148f))) {
            Log.d(TAG, "onStopPlay")
            isPlayingVideo = false
            videoPlayManager?.onStopPlay(VIDEO_TAG)
            binding!!.imageViewCover.visibility = View.VISIBLE
            binding!!.videoCover.visibility = View.VISIBLE
            binding!!.imageViewPlayerController.visibility = View.VISIBLE
            binding!!.videoLoading.visibility = View.GONE
            binding!!.volumeControl.visibility = View.GONE
            binding!!.seekBarIndicator.visibility = View.GONE
            binding!!.fullscreen.visibility = View.GONE
            binding!!.networkError.visibility = View.INVISIBLE
            binding!!.playTotalTime.visibility = View.GONE
            binding!!.actionBar.setRightButtonVisibility(View.VISIBLE)
            binding!!.actionBar.setOverflowButtonVisibility(View.VISIBLE)
            binding!!.actionBar.setLeftButtonAlpha(1f)
            TaskExcutor.removeTask(runnable)
            // Removing the player view means the next play builds it again; videoCurrentProgress
            // is kept, so playback resumes where it stopped.
            binding!!.frameLayoutVideoContainer.removeAllViews()
            binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
            return
        }

        //自动播放
        if (!TextUtils.isEmpty(videoVid) && !isPlayingVideo && offset == 0) {
            val bPause = videoPlayManager?.isPausePlay(VIDEO_TAG)
            if (bPause!!) {
                return
            }
            val value = videoPlayManager?.videoPlayState
            // Another player's tag in the last state blocks auto play here.
            if (value?.value?.videoTag != null && value.value?.videoTag != VIDEO_TAG) {
                return
            }
            // A null or unknown setting value does nothing; "1" plays only on Wi-Fi and "2" on any
            // connection, and both show the data tip when not playing.
            val strAutoPlaySetting = SettingUtils.getInstance().autoPlay
            if (strAutoPlaySetting != null) {
                when (strAutoPlaySetting) {
                    "0" //永不自动播放
                    ->
                        dataFlowTip()
                    "1" //移动网络不自动播放
                    -> if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                        if (!isPlayCompletion) {
                            // Auto play goes through the controller's click handler so it takes
                            // the same path as a user tap.
                            binding!!.imageViewPlayerController.callOnClick()
                        }
                    } else {
                        dataFlowTip()
                    }
                    "2" //始终自动播放
                    -> if (NetworkUtils.isConnected() && !isPlayCompletion) {
                        binding!!.imageViewPlayerController.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * On a mobile connection it shows the estimated data use when the size is known; on Wi-Fi or
     * offline it hides the tip.
     */
    private fun dataFlowTip() {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            Log.d(TAG, "netDataTrafficChange = $videoFileSize")
            if (videoFileSize > 0) {
                binding!!.dataFlowConsume.text = getString(R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(videoFileSize))
                binding!!.dataFlowConsume.visibility = View.VISIBLE
            }
        } else {
            binding!!.dataFlowConsume.visibility = View.GONE
        }
    }

    /**
     * Shows the loading animation unless the manager reports a pause, then asks the manager to
     * play into the container from videoCurrentProgress times 1000 ms.
     */
    private fun onPlay(vid: String) {
        val bPause = videoPlayManager?.isPausePlay(VIDEO_TAG)
        if (bPause!!) {
            binding!!.imageViewPlayerController.visibility = View.INVISIBLE
            binding!!.videoLoading.visibility = View.GONE
        } else {
            binding!!.imageViewPlayerController.visibility = View.INVISIBLE
            binding!!.videoLoading.visibility = View.VISIBLE
        }
        binding!!.networkError.visibility = View.INVISIBLE
        binding!!.dataFlowConsume.visibility = View.INVISIBLE
        isPlayingVideo = true
        isPlayCompletion = false
        Log.d(TAG, "videoCurrentProgress = $videoCurrentProgress")
        val startTime: Long = (videoCurrentProgress * 1000).toLong()
        val reportInfo = VideoPlayManager.VideoReportInfo(TAG, "", "", "", "",
                packageName,
                operateAppDetail?.appDetail?.appName ?: "",
                vid)
        videoPlayManager?.onPlay(vid, VIDEO_TAG, binding!!.frameLayoutVideoContainer,
                startTime,
                reportInfo)
    }

    /**
     * Skipped while the error view is visible; a paused video keeps its play button, and the back
     * button dims to half opacity.
     */
    private fun hideVideoController() {
        if (binding!!.networkError.visibility == View.VISIBLE) {
            return
        }
        binding!!.volumeControl.visibility = View.GONE
        binding!!.fullscreen.visibility = View.GONE
        if (isPlayingVideo) {
            binding!!.imageViewPlayerController.visibility = View.GONE
        } else {
            binding!!.imageViewPlayerController.visibility = View.VISIBLE
        }
        binding!!.seekBarIndicator.visibility = View.GONE
        binding!!.playTotalTime.visibility = View.GONE
        binding!!.actionBar.setRightButtonVisibility(View.GONE)
        binding!!.actionBar.setOverflowButtonVisibility(View.GONE)
        binding!!.actionBar.setLeftButtonAlpha(0.5f)
    }

    /**
     * Skipped while the error view is visible; the controller icon shows stop while playing and
     * play while paused.
     */
    private fun showVideoController() {
        if (binding!!.networkError.visibility == View.VISIBLE) {
            return
        }
        binding!!.volumeControl.visibility = View.VISIBLE
        binding!!.fullscreen.visibility = View.VISIBLE
        binding!!.imageViewPlayerController.visibility = View.VISIBLE
        if (isPlayingVideo) {
            binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_stop)
        } else {
            binding!!.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
        }
        binding!!.seekBarIndicator.visibility = View.VISIBLE
        binding!!.playTotalTime.visibility = View.VISIBLE
        binding!!.actionBar.setRightButtonVisibility(View.VISIBLE)
        binding!!.actionBar.setOverflowButtonVisibility(View.VISIBLE)
        binding!!.actionBar.setLeftButtonAlpha(1f)
    }

    private val mOnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // For example, progress 12 seeks to 12000 ms.
            val pos = seekBar.progress * 1000  // milliseconds
            videoPlayManager!!.onSeekTo(VIDEO_TAG, pos)
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }
    }

    /**
     * Mirrors the manager's mute state into the button's tag, which the volume click handler
     * reads.
     */
    private fun changeVolume() {
        val outputMute = videoPlayManager!!.isOutputMute
        if (outputMute) {
            binding!!.volumeControl.tag = true
            binding!!.volumeControl.setImageResource(R.drawable.icon_video_mute)
        } else {
            binding!!.volumeControl.tag = false
            binding!!.volumeControl.setImageResource(R.drawable.icon_video_volume)
        }
    }

    /**
     * Forces landscape and the window fullscreen flag, saves the header height, and makes the
     * header and app bar fill the screen; scroll flags set to 0 stop the app bar from collapsing.
     */
    private fun enterFullScreen() {
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        mActivity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val layoutParams = binding!!.recyclerFeedsItemRoot.layoutParams
        mLastHeight = layoutParams.height
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.recyclerFeedsItemRoot.layoutParams = layoutParams
        mIsFullScreen = true
        binding!!.fullscreen.setImageResource(R.drawable.icon_video_exit_fullscreen)
        val appbarParams = binding!!.appBarLayout.layoutParams
        appbarParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        appbarParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.appBarLayout.layoutParams = appbarParams
        binding!!.mask.visibility = View.GONE
        binding!!.appDetailDownload.visibility = View.GONE
        binding!!.appImage.visibility = View.GONE
        binding!!.tabLayout.visibility = View.GONE
        binding!!.actionBar.visibility = View.GONE
        val appbarLayout = binding!!.appBarLayout.getChildAt(0)
        val params = appbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        appbarLayout.layoutParams = params
        // Any pending hide is cancelled; when playing, the controls are shown and a new hide is
        // posted.
        TaskExcutor.removeTask(runnable)
        if (isPlayingVideo) {
            showVideoController()
            TaskExcutor.executeOnUiThread(runnable, 3000)
        }

    }

    /**
     * Reverses enterFullScreen: portrait, fullscreen flag cleared, the saved header height
     * restored, the other views shown again and the collapsing scroll flags set back.
     */
    private fun exitFullScreen() {
        val attrs = mActivity.window.attributes
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        mActivity.window.attributes = attrs
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        val layoutParams = binding!!.recyclerFeedsItemRoot.layoutParams
        layoutParams.height = mLastHeight
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.recyclerFeedsItemRoot.layoutParams = layoutParams

        val appbarParams = binding!!.appBarLayout.layoutParams
        appbarParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        appbarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding!!.appBarLayout.layoutParams = appbarParams
        mIsFullScreen = false
        binding!!.fullscreen.setImageResource(R.drawable.icon_video_fullscreen)
        binding!!.appDetailDownload.visibility = View.VISIBLE
        binding!!.mask.visibility = View.VISIBLE
        binding!!.appImage.visibility = View.VISIBLE
        binding!!.tabLayout.visibility = View.VISIBLE
        binding!!.actionBar.visibility = View.VISIBLE
        val appbarLayout = binding!!.appBarLayout.getChildAt(0)
        val params = appbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        appbarLayout.layoutParams = params
    }

    companion object {

        /**
         * Identifies this page's player in the shared VideoPlayManager; it has the same value as
         * TAG.
         */
        private const val VIDEO_TAG = "AppDetailFragment"
        const val TAG = "AppDetailFragment"
    }
}
