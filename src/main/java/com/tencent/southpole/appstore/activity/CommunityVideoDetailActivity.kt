/*
 * Shows one community video post: it loads the post's details and a list of related cards, plays
 * the post's video inline through a shared VideoPlayManager, and handles like, mark and share
 * actions. Data flows from CommunityRepository into MutableLiveData fields whose observers fill
 * the layout and start the player. Playback state lives in a few flags (isPlayingVideo,
 * isPlayCompletion, mIsFullScreen) plus the last reported position and length, and every player
 * event is filtered by VIDEO_TAG. A delayed runnable hides the on-screen controls, and each path
 * that shows them first removes any pending hide. Lifecycle callbacks pause and resume the player
 * and send a stay-time and progress report.
 */
package com.tencent.southpole.appstore.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.card.common.video.VideoTotalLength
import com.tencent.southpole.appstore.databinding.CommunityVideoLayoutBinding
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.Utils as CommonUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.ShareDialog
import com.tencent.tauth.Tencent

import jce.southpole.ContentDetail
import jce.southpole.GetCommunityListBody
import jce.southpole.SetCommunityLikeBody
import jce.southpole.SetCommunityMarkBody

import kotlin.Pair

/**
 * Activity for one post, identified by the DOC_ID extra. initVideoPlay can only run after the
 * detail request returns a video id, so any code that dereferences videoPlayManager with !!
 * depends on that having happened first.
 */
class CommunityVideoDetailActivity : BaseActivity() {

    /**
     * Adapter for the related-cards list. It receives this activity's onResume, onPause and
     * onDestroy calls so the cards can follow the page lifecycle.
     */
    private val spanSmartAdapter: SpanSmartAdapter = SpanSmartAdapter()
    lateinit var databinding: CommunityVideoLayoutBinding

    /**
     * Both flags start from the loaded detail and are then overwritten by each like or mark
     * response. Each click sends the opposite of the current value.
     */
    private var isLiked = false
    private var isMarked = false
    /**
     * Set when the player reports completion and cleared by onPlay. autoPlayVideo checks it so a
     * finished video is not restarted on its own.
     */
    private var isPlayCompletion = false
    /**
     * True from onPlay until the user pauses, playback fails, completes, or mobile data is
     * detected. onPause leaves it true, which is how onResume knows to restart playback.
     */
    private var isPlayingVideo = false
    /**
     * Drives onBackPressed and the fullscreen button so that both toggle between enterFullScreen
     * and exitFullScreen.
     */
    private var mIsFullScreen = false
    private var rc = ""
    /**
     * Holds the vid handed to initVideoPlay. An empty value keeps autoPlayVideo and pauseVideo
     * from doing anything.
     */
    private var videoVid = ""
    var requestPkgName = ""
    var appName = ""
    var title = ""
    /**
     * Height of the video root saved by enterFullScreen so exitFullScreen can put it back.
     */
    private var mLastHeight = 0
    /**
     * Last position reported by the player, in the same units as videoLength and the seek bar. It
     * is multiplied by 1000 before being passed back to the player as a start or seek position.
     */
    private var videoCurrentProgress = 0
    /**
     * Total length reported by the player. It stays 0 until that report arrives, and onPause
     * checks for 0 to avoid dividing by zero.
     */
    private var videoLength = 0
    /**
     * Set in each onResume and read in onPause, so stay_time covers only the latest foreground
     * period.
     */
    private var enterTime: Long = 0
    /**
     * Obtained in initVideoPlay, so it is null until the first detail result arrives.
     */
    private var videoPlayManager: VideoPlayManager? = null

    var requestDocId = ""
    /**
     * The repository writes the detail result, the loading state and the related-card list into
     * these three LiveData fields, and observableLiveData reacts to them.
     */
    private val detailLiveData = MutableLiveData<List<ContentDetail>>()
    private val netLiveData = MutableLiveData<NetworkState>()
    private val communityListLiveData = MutableLiveData<GetCommunityListBody>()

    // hides the video controller after a delay
    private val runnable = Runnable { hideVideoController() }
    /**
     * The two share SDK handles are created in onCreate and used only by the share dialog
     * callbacks.
     */
    lateinit var wxApi: IWXAPI
    lateinit var tencentQQ: Tencent

    /**
     * The repository writes like and mark responses into these fields, and the observers in
     * observableLiveData apply them to the icons and counts.
     */
    val likeDataLive = MutableLiveData<SetCommunityLikeBody>()
    val markDataLive = MutableLiveData<SetCommunityMarkBody>()

    /**
     * Share text and URLs, copied from the first detail item. They remain empty strings until the
     * detail arrives.
     */
    var shareTitle = ""
    var shareSummary = ""
    var shareTargetUrl = ""
    var shareImgUrl = ""
    /**
     * A single intent is reused as the activity result, so each mark response replaces the extra
     * set by the previous one.
     */
    private val callbackIntent = Intent()

    /**
     * Builds the layout, reads the request extras, creates the share handles, wires the views,
     * then attaches observers and fires the initial requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        databinding = DataBindingUtil.setContentView(
            this,
            R.layout.community_video_layout
        )
        // Each missing extra becomes an empty string, and the repository requests below are still
        // sent with that empty value.
        requestPkgName = intent.getStringExtra("PACKAGE_NAME") ?: ""
        appName = intent.getStringExtra("APP_NAME") ?: ""
        title = intent.getStringExtra("TITLE") ?: ""
        requestDocId = intent.getStringExtra("DOC_ID") ?: ""
        // These are created before any click handler can run. The handlers read the lateinit
        // fields, which would throw if they had not been set.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        tencentQQ = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        Log.d(
            TAG,
            "requestPkgName=$requestPkgName, requestDocId=$requestDocId, wxApi=$wxApi, " +
                    "tencentQQ=$tencentQQ"
        )
        // initView must run first because observableLiveData starts requests whose results reuse
        // the adapter and listeners set up there.
        initView()
        observableLiveData()
        // Registers this activity class with the application's stack manager together with
        // App_LIMIT.
        BaseApplication.getApplication().stackManager.limitActivityInstanceCount(
            CommunityVideoDetailActivity::class.java,
            App_LIMIT
        )
    }

    /**
     * Restarts the video only if it was playing when the page paused and the manager still holds
     * it paused. It also restarts the stay-time clock.
     */
    override fun onResume() {
        super.onResume()
        spanSmartAdapter.onResume()
        // videoPlayManager!! is evaluated only when isPlayingVideo is true, and that flag is set
        // by onPlay, which already requires the manager.
        if (isPlayingVideo && videoPlayManager!!.isPausePlay(VIDEO_TAG)) {
            onPlay(videoVid)
        }
        enterTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        spanSmartAdapter.onDestroy()
    }

    /**
     * Pauses the player without clearing isPlayingVideo and reports how long the page was shown
     * and how far the video got.
     */
    override fun onPause() {
        super.onPause()
        spanSmartAdapter.onPause()
        // Shows the play icon and cancels the pending controller hide so the paused state stays
        // visible.
        if (isPlayingVideo) {
            databinding.imageViewPlayerController.visibility = View.VISIBLE
            databinding.imageViewPlayerController.setImageResource(R.drawable.icon_video_play)
            databinding.videoLoading.visibility = View.GONE
            videoPlayManager?.onPausePlay(VIDEO_TAG)
            TaskExcutor.removeTask(runnable)
        }

        val stayTime = (System.currentTimeMillis() - enterTime).toString()
        // Integer percent of the last known position. For example, position 30 of length 120 gives
        // 30*100/120 = 25, and an unknown length gives "0".
        val progress =
            if (videoLength != 0)
                (videoCurrentProgress * 100 / videoLength).toString()
            else "0"
        CommunityRepository.getInstance().report(
            requestDocId, 0, packageName,
            Pair("event", "6"),
            Pair("stay_time", stayTime),
            Pair("progress", progress)
        )
    }

    /**
     * While in fullscreen, back first returns to portrait layout instead of closing the page.
     */
    override fun onBackPressed() {
        if (mIsFullScreen) {
            exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets up the related list, the action bar, the retry handler, and the volume, fullscreen,
     * like, mark and share buttons. The video's own listeners are attached later in initVideoPlay.
     */
    private fun initView() {
        initMoreCommunityView()

        databinding.actionBar?.also {
            it.setBackButtonListener {
                finish()
            }
        }
        // The loading layout starts in the loading state, and netLiveData changes it once the
        // detail request reports back.
        databinding.loadingLayout.setNetWorkState(NetworkState.LOADING)
        databinding.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            // Retry re-sends both requests. This list request passes 0 where the first request in
            // observableLiveData passes -1.
            override fun retryLoad() {
                Log.d(TAG, "retryLoad")
                databinding.loadingLayout.setNetWorkState(NetworkState.LOADING)
                CommunityRepository.getInstance().getContentDetailData(
                    false, detailLiveData, netLiveData, this@CommunityVideoDetailActivity,
                    requestPkgName,
                    requestDocId
                )
                CommunityRepository.getInstance().getCommunityListData(
                    communityListLiveData, null,
                    requestPkgName, this@CommunityVideoDetailActivity, 10, 0, 0,
                    requestDocId
                )
            }
        })

        // The tag holds the mute state as a Boolean written by changeVolume. Until changeVolume
        // has run, the tag is not a Boolean and the click does nothing, which also means
        // videoPlayManager is non-null whenever this branch runs.
        databinding.volumeControl.setOnClickListener {
            val isMute = databinding.volumeControl.tag
            if (isMute is Boolean) {
                videoPlayManager!!.isOutputMute = !isMute
                changeVolume()
            }
        }
        databinding.fullscreen.setOnClickListener {
            if (!mIsFullScreen) {
                enterFullScreen()
            } else {
                exitFullScreen()
            }
        }

        // When the user is signed in, the like request and both reports go out at once. Otherwise
        // the same three calls run only after uniLogin reports success.
        databinding.likeLayout.setOnClickListener {
            // The target value is taken before login starts, so the request after login sends the
            // value the user tapped for.
            val isLike = !isLiked
            if (AccountRepository.getInstance().currentAccount.value != null) {
                CommunityRepository.getInstance().setCommunityLike(
                    likeDataLive,
                    this, requestDocId, isLike
                )
                CommunityRepository.getInstance().report(
                    requestDocId, 1, packageName,
                    Pair("event", "7"),
                    Pair("like_value", isLike.toString()),
                    Pair("like_type", "0")
                )

                UserActionReport.reportArticleTabDetailLike(
                    requestPkgName, appName, requestDocId, title)
            } else {
                // A failed or cancelled login sends nothing and leaves isLiked unchanged.
                AccountRepository.getInstance().uniLogin(
                    this,
                    object : LoginStatusCallback {
                        override fun onLoginStatus(success: Boolean) {
                            if (success) {
                                CommunityRepository.getInstance().setCommunityLike(
                                    likeDataLive, this@CommunityVideoDetailActivity,
                                    requestDocId, isLike
                                )
                                CommunityRepository.getInstance().report(
                                    requestDocId, 1, packageName,
                                    Pair("event", "7"),
                                    Pair("like_value", isLike.toString()),
                                    Pair("like_type", "0")
                                )

                                UserActionReport.reportArticleTabDetailLike(
                                    requestPkgName, appName, requestDocId, title)
                            }
                        }
                    }
                )
            }
        }

        // Mirrors the like handler. The reports carry the target mark value, and the icon changes
        // only when markDataLive returns the server's state.
        databinding.markLayout.setOnClickListener {
            val isMark = !isMarked
            if (AccountRepository.getInstance().currentAccount.value != null) {
                CommunityRepository.getInstance().setCommunityMark(
                    markDataLive,
                    this, requestDocId, isMark
                )
                CommunityRepository.getInstance().report(
                    requestDocId, 1, packageName,
                    Pair("event", "8"),
                    Pair("mark_value", isMark.toString()),
                    Pair("mark_type", "0")
                )

                UserActionReport.reportArticleTabDetailCollection(
                    requestPkgName, appName, requestDocId, title, isMark.toString())
            } else {
                AccountRepository.getInstance().uniLogin(
                    this,
                    object : LoginStatusCallback {
                        override fun onLoginStatus(success: Boolean) {
                            if (success) {
                                CommunityRepository.getInstance().setCommunityMark(
                                    markDataLive, this@CommunityVideoDetailActivity,
                                    requestDocId, isMark
                                )
                                CommunityRepository.getInstance().report(
                                    requestDocId, 1, packageName,
                                    Pair("event", "8"),
                                    Pair("mark_value", isMark.toString()),
                                    Pair("mark_type", "0")
                                )

                                UserActionReport.reportArticleTabDetailCollection(
                                    requestPkgName, appName, requestDocId, title, isMark.toString())
                            }
                        }
                    }
                )
            }
        }

        databinding.shareLayout.setOnClickListener {
            showShareDialogView()
        }
    }

    /**
     * Each of the four targets closes the dialog and checks whether the target app is installed.
     * If it is, it shares the stored title, summary, image and URL and sends two reports tagged
     * with that target. If not, it opens an install prompt instead.
     */
    private fun showShareDialogView() {
        Log.d(TAG, "showShareDialogView")
        // The listeners are anonymous objects, so inside them this means the listener. The alias
        // lets them reach the activity's fields.
        val activity = this
        val dialog = ShareDialog(this)
        dialog.setWeZoneViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // v!! relies on the dialog passing the clicked view, and its context is used for
                // the availability check and the install prompt.
                if (CommonUtils.isWeixinAvailable(v!!.context)) {
                    dialog.shareToWeChat(
                        activity.wxApi, true,
                        activity.shareTitle, activity.shareSummary,
                        activity.shareImgUrl, activity.shareTargetUrl
                    )
                    CommunityRepository.getInstance().report(
                        activity.requestDocId, 0,
                        packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "0")
                    )

                    UserActionReport.reportArticleTabDetailShare(
                        activity.requestPkgName, activity.appName,
                        activity.requestDocId, activity.title,
                        "3")
                } else {
                    activity.showWxInstall(v.context)
                }
            }
        })
        dialog.setWechatViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (CommonUtils.isWeixinAvailable(v!!.context)) {
                    dialog.shareToWeChat(
                        activity.wxApi, false,
                        activity.shareTitle, activity.shareSummary,
                        activity.shareImgUrl, activity.shareTargetUrl
                    )
                    CommunityRepository.getInstance().report(
                        activity.requestDocId, 0,
                        packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "1")
                    )

                    UserActionReport.reportArticleTabDetailShare(
                        activity.requestPkgName, activity.appName,
                        activity.requestDocId, activity.title,
                        "0")
                } else {
                    activity.showWxInstall(v.context)
                }
            }
        })
        dialog.setQZoneViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (CommonUtils.isQQAvailable(v!!.context)) {
                    dialog.shareToQzone(
                        activity.tencentQQ, activity,
                        activity.shareTitle, activity.shareSummary,
                        activity.shareImgUrl, activity.shareTargetUrl
                    )
                    CommunityRepository.getInstance().report(
                        activity.requestDocId, 0,
                        packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "2")
                    )

                    UserActionReport.reportArticleTabDetailShare(
                        activity.requestPkgName, activity.appName,
                        activity.requestDocId, activity.title,
                        "2")
                } else {
                    activity.showQQInstall(v.context)
                }
            }
        })
        dialog.setQQViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (CommonUtils.isQQAvailable(v!!.context)) {
                    dialog.shareToQQ(
                        activity.tencentQQ, activity,
                        activity.shareTitle, activity.shareSummary,
                        activity.shareImgUrl, activity.shareTargetUrl
                    )
                    CommunityRepository.getInstance().report(
                        activity.requestDocId, 0,
                        packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "3")
                    )

                    UserActionReport.reportArticleTabDetailShare(
                        activity.requestPkgName, activity.appName,
                        activity.requestDocId, activity.title,
                        "1")
                } else {
                    activity.showQQInstall(v.context)
                }
            }
        })
        dialog.show()
    }

    /**
     * The layout manager and every card delegate are set up before the adapter is attached, so
     * setDataItems can later bind any card type the config provides.
     */
    private fun initMoreCommunityView() {
        Log.d(TAG, "initMoreCommunityView.")
        val adapter = spanSmartAdapter
        val listview = databinding.moreCommunityList
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setItemPrefetchEnabled(true)
        listview.layoutManager = layoutManager
        for (delegate in SmartCardConfig.getAllAdapterDelegate()) {
            adapter.addDelegate(delegate)
        }
        adapter.setViewSource(TAG)
        listview.adapter = adapter
    }

    /**
     * Turns the recommended cards into SmartCardData, passing viewCardId and cardId as strings,
     * and shows or hides the "more" section depending on the result.
     */
    private fun setMoreCommunityViewData(cardData: GetCommunityListBody?) {
        val size = cardData?.RecommendCardList?.size
        Log.d(TAG, "setMoreCommunityViewData size = $size")

        // let runs even when cardData is null, in which case it is null. A null or empty list both
        // hide the title and the list.
        cardData?.RecommendCardList.let {
            if (it != null && it.size > 0) {
                val data = ArrayList<SmartCardData>()
                for (i in it.indices) {
                    val smartCardData = SmartCardData(
                        it[i].data,
                        it[i].viewCardId.toString(),
                        it[i].cardId.toString()
                    )
                    data.add(smartCardData)
                }
                spanSmartAdapter.setDataItems(data)
                databinding.moreTitle.visibility = View.VISIBLE
                databinding.moreList.visibility = View.VISIBLE
            } else {
                databinding.moreTitle.visibility = View.GONE
                databinding.moreList.visibility = View.GONE
            }
        }
    }

    /**
     * Attaches the player controls and the observers for player state, length, position and data
     * traffic, all filtered by VIDEO_TAG. It runs once for each detail result.
     */
    private fun initVideoPlay(url: String) {
        val videoUrl = url

        // Stored so that onResume, autoPlayVideo and pauseVideo can act on the same video later.
        videoVid = videoUrl

        // The ViewModel is scoped to this activity, so repeated calls return the same manager
        // instance.
        videoPlayManager = ViewModelProviders.of(
            this as FragmentActivity
        ).get(VideoPlayManager::class.java)

        ViewUtils.setupLottieAnimView(this, databinding.videoLoading, R.color.c_base_1)
        // The error view's tap retries playback only when a connection is present. Otherwise it is
        // ignored.
        databinding.networkError.setOnClickListener {
            if (Utils.isNetworkConnected(this)) {
                onPlay(videoUrl)
            }
        }
        // Toggles between play and pause. An empty URL makes the button inert. autoPlayVideo and
        // pauseVideo also trigger this handler through callOnClick.
        databinding.imageViewPlayerController.setOnClickListener {
            if (!TextUtils.isEmpty(videoUrl)) {
                if (!isPlayingVideo) {
                    onPlay(videoUrl)
                } else {
                    // The pause branch clears isPlayingVideo, so the next tap takes the onPlay
                    // branch and resumes.
                    isPlayingVideo = false
                    databinding.imageViewPlayerController.visibility = View.VISIBLE
                    databinding.imageViewPlayerController.setImageResource(
                        R.drawable.icon_video_play
                    )
                    databinding.videoLoading.visibility = View.GONE
                    videoPlayManager?.onPausePlay(VIDEO_TAG)
                    TaskExcutor.removeTask(runnable)
                }
            }
        }
        // Toggles the controls. Taps are ignored while the cover image is up, for example before
        // the first play or after completion.
        databinding.frameLayoutVideoContainer.setOnClickListener {
            if (databinding.imageViewCover.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Removing the pending hide first means the controls shown below always get a full
            // 3000 ms before hiding.
            TaskExcutor.removeTask(runnable)
            // While playing, the play button's visibility tells whether the controls are up. While
            // paused, hideVideoController keeps that button visible, so the volume control is
            // checked instead.
            if (isPlayingVideo) {
                if (databinding.imageViewPlayerController.isShown) {
                    hideVideoController()
                } else {
                    showVideoController()
                    TaskExcutor.executeOnUiThread(runnable, 3000)
                }
            } else {
                if (databinding.volumeControl.isShown) {
                    hideVideoController()
                } else {
                    showVideoController()
                    TaskExcutor.executeOnUiThread(runnable, 3000)
                }
            }
        }
        // Events from other pages that share the manager arrive here too. Only VIDEO_TAG events
        // change this page's controls.
        videoPlayManager?.videoPlayState?.observe(
            this,
            Observer<VideoPlayStatus> { videoPlayStatus ->
                Log.d(
                    TAG,
                    "videoPlayManager.videoPlayState.observe, videoTag=" +
                        videoPlayStatus.videoTag + ", status=" + videoPlayStatus.status
                )
                if (videoPlayStatus.videoTag == VIDEO_TAG) {
                    when (videoPlayStatus.status) {
                        // error
                        3 -> {
                            isPlayingVideo = false
                            databinding.frameLayoutVideoContainer.removeAllViews()
                            databinding.volumeControl.visibility = View.GONE
                            databinding.networkError.visibility = View.VISIBLE
                            databinding.seekBarIndicator.visibility = View.GONE
                            databinding.playTotalTime.visibility = View.GONE
                            databinding.fullscreen.visibility = View.GONE
                            databinding.imageViewPlayerController.visibility = View.GONE
                            databinding.videoLoading.visibility = View.GONE
                        }

                        // completed
                        2 -> {
                            TaskExcutor.removeTask(runnable)
                            databinding.imageViewCover.visibility = View.VISIBLE
                            databinding.videoCover.visibility = View.VISIBLE
                            databinding.imageViewPlayerController.visibility = View.VISIBLE
                            databinding.imageViewPlayerController.setImageResource(
                                R.drawable.icon_video_play
                            )
                            databinding.videoLoading.visibility = View.GONE
                            databinding.actionBar.setLeftButtonAlpha(1F)
                            isPlayingVideo = false
                            isPlayCompletion = true
                            videoCurrentProgress = 0
                            databinding.seekBarIndicator.progress = videoCurrentProgress
                            if (mIsFullScreen) {
                                exitFullScreen()
                            }
                        }

                        // playing
                        1 -> {
                            if (videoCurrentProgress > 0) {
                                videoPlayManager
                                    ?.onSeekTo(VIDEO_TAG, (videoCurrentProgress * 1000).toInt())
                            }
                            TaskExcutor.executeOnUiThread(runnable, 3000L)
                        }
                    }
                } else if ("CommunityVideoDetailActivity\\d"
                    .toRegex().containsMatchIn(videoPlayStatus.videoTag) &&
                    videoPlayStatus.status == 1
                ) {
                    Log.d(TAG, "testuser")
                    databinding.imageViewCover.visibility = View.VISIBLE
                    databinding.videoCover.visibility = View.VISIBLE
                    pauseVideo()
                }
            }
        )
        // The total length sets the seek bar's maximum, the time label and videoLength, which
        // onPause uses for the progress percent.
        videoPlayManager?.videoTotalLength?.observe(
            this,
            Observer<VideoTotalLength> { videoTotalLength ->
                if (videoTotalLength.videoTag == VIDEO_TAG) {
                    databinding.playTotalTime.text =
                        Utils.convertTimeToString(videoTotalLength.totalLength)
                    databinding.seekBarIndicator.max = videoTotalLength.totalLength
                    videoLength = videoTotalLength.totalLength
                }
            }
        )
        // Only a report larger than the stored progress updates the seek bar and calls
        // showPlayStatus. Every report replaces the stored value.
        videoPlayManager?.videoPlayPosition?.observe(this,
            Observer<VideoCurrentProgress> { videoCurrentProgress ->
                if (videoCurrentProgress.videoTag == VIDEO_TAG) {
                    if (videoCurrentProgress.progress > this.videoCurrentProgress) {
                        databinding.seekBarIndicator.progress = this.videoCurrentProgress
                        showPlayStatus()
                    }
                    this.videoCurrentProgress = videoCurrentProgress.progress
                }
            }
        )
        // This observer is tied to the lifecycle of whichever activity ViewManager reports as
        // current. On a connected non-Wi-Fi network, unless the error view is showing, it clears
        // isPlayingVideo and resets the controls to the play icon.
        videoPlayManager?.netDataTrafficChange
            ?.observe(
                ViewManager.getInstance().currentActivity() as LifecycleOwner,
                Observer<String> {
                    if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected() &&
                        databinding.networkError.visibility != View.VISIBLE
                    ) {
                        isPlayingVideo = false
                        databinding.volumeControl.visibility = View.GONE
                        databinding.fullscreen.visibility = View.GONE
                        databinding.imageViewPlayerController.visibility = View.VISIBLE
                        databinding.imageViewPlayerController.setImageResource(
                            R.drawable.icon_video_play
                        )
                        databinding.videoLoading.visibility = View.GONE
                    }
                }
            )
        // Seeking happens only when the user releases the thumb, through mOnSeekBarChangeListener.
        databinding.seekBarIndicator.setOnSeekBarChangeListener(
            mOnSeekBarChangeListener
        )
    }

    /**
     * Runs when playback advances. It removes the cover and error views, and if the loading
     * animation was still showing, it hides it and switches the button to the stop icon. It then
     * refreshes the volume icon.
     */
    private fun showPlayStatus() {
        databinding.imageViewCover.visibility = View.INVISIBLE
        databinding.videoCover.visibility = View.INVISIBLE
        databinding.networkError.visibility = View.INVISIBLE
        if (databinding.videoLoading.isShown) {
            databinding.imageViewPlayerController.visibility = View.INVISIBLE
            databinding.imageViewPlayerController.setImageResource(
                R.drawable.icon_video_stop
            )
            databinding.videoLoading.visibility = View.GONE
        }
        changeVolume()
    }

    /**
     * Starts playback without a tap, according to the auto-play setting. It does nothing if there
     * is no video id, if the video is already playing, or if the manager holds it paused.
     */
    private fun autoPlayVideo() {
        Log.d(TAG, "isPlayingVideo = $isPlayingVideo isPlayCompletion= $isPlayCompletion")
        if (!TextUtils.isEmpty(videoVid) && !isPlayingVideo) {
            if (!videoPlayManager!!.isPausePlay(VIDEO_TAG)) {
                // 根据autoplay进行自动化播放
                val autoPlaySetting = SettingUtils.getInstance().getAutoPlay()
                if (autoPlaySetting != null) {
                    // For "0" it only shows the data tip. For "1" it plays on Wi-Fi and shows the
                    // tip otherwise. For "2" it plays on any connection. Null or any other value
                    // does nothing. Playback starts through the play button, so the same checks
                    // and UI changes apply as for a tap.
                    when (autoPlaySetting) {
                        // 当 autoPlay 设置为不自动/流量自动 且 当前不是wifi网络 显示流量提示
                        "0" -> dataFlowTip()
                        "1" -> {
                            if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                                if (!isPlayCompletion) {
                                    databinding.imageViewPlayerController.callOnClick()
                                }
                            } else {
                                dataFlowTip()
                            }
                        }
                        "2" -> {
                            if (NetworkUtils.isConnected()) {
                                if (!isPlayCompletion) {
                                    databinding.imageViewPlayerController.callOnClick()
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The tip is shown only when connected and not on Wi-Fi, and it is hidden in every other case.
     * The format argument is an empty string.
     */
    private fun dataFlowTip() {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            Log.d(TAG, "netDataTrafficChange")
            databinding.dataFlowConsume.text =
                this.getString(
                    R.string.data_flow_consume,
                    ""
                )
            databinding.dataFlowConsume.visibility = View.VISIBLE
        } else {
            databinding.dataFlowConsume.visibility = View.GONE
        }
    }

    /**
     * Pauses through the play button's click handler, which takes its pause branch because
     * isPlayingVideo is true. It acts only when the manager reports that VIDEO_TAG is not playing.
     */
    private fun pauseVideo() {
        Log.d(TAG, "pauseVideo isPlayingVideo = $isPlayingVideo isPlayCompletion= $isPlayCompletion")
        if (!TextUtils.isEmpty(videoVid) && isPlayingVideo) {
            if (!videoPlayManager!!.isPlaying(VIDEO_TAG)) {
                databinding.imageViewPlayerController.callOnClick()
            }
        }
    }

    /**
     * Updates the UI and flags and then asks the manager to play vid inside the video container.
     */
    private fun onPlay(vid: String) {
        // Resuming a paused video skips the loading animation. A fresh start shows it until
        // showPlayStatus removes it.
        if (videoPlayManager!!.isPausePlay(VIDEO_TAG)) {
            databinding.imageViewPlayerController.visibility = View.INVISIBLE
            databinding.videoLoading.visibility = View.GONE
        } else {
            databinding.imageViewPlayerController.visibility = View.INVISIBLE
            databinding.videoLoading.visibility = View.VISIBLE
        }
        databinding.networkError.visibility = View.INVISIBLE
        databinding.dataFlowConsume.visibility = View.INVISIBLE
        isPlayingVideo = true
        isPlayCompletion = false
        Log.d(TAG, "videoCurrentProgress = $videoCurrentProgress")
        // Starts from the last known position scaled by 1000. After completion that position has
        // been reset, so the start value is 0, and a position of 15 would start at 15000.
        val videoStartPosition: Long = (videoCurrentProgress * 1000).toLong()
        videoPlayManager?.onPlay(
            vid,
            VIDEO_TAG,
            databinding.frameLayoutVideoContainer,
            videoStartPosition,
            VideoPlayManager.VideoReportInfo(
                TAG,
                "",
                "",
                "",
                "",
                requestPkgName,
                appName,
                vid)
        )
    }

    /**
     * Hides the controls and dims the back button. The play button stays visible while paused so
     * the user can resume.
     */
    private fun hideVideoController() {
        // While the error view is visible, neither this nor showVideoController changes the
        // controls.
        if (databinding.networkError.visibility == View.VISIBLE) return
        databinding.volumeControl.visibility = View.GONE

        databinding.fullscreen.visibility = View.GONE
        if (isPlayingVideo) {
            databinding.imageViewPlayerController.visibility = View.GONE
        } else {
            databinding.imageViewPlayerController.visibility = View.VISIBLE
        }
        databinding.seekBarIndicator.visibility = View.GONE
        databinding.playTotalTime.visibility = View.GONE
        databinding.actionBar.setLeftButtonAlpha(0.3f)
    }

    /**
     * Shows every control, picks the stop or play icon from isPlayingVideo, and restores full
     * opacity to the back button.
     */
    private fun showVideoController() {
        if (databinding.networkError.visibility == View.VISIBLE) return
        databinding.volumeControl.visibility = View.VISIBLE

        databinding.fullscreen.visibility = View.VISIBLE
        databinding.imageViewPlayerController.visibility = View.VISIBLE
        if (isPlayingVideo) {
            databinding.imageViewPlayerController.setImageResource(
                R.drawable.icon_video_stop
            )
        } else {
            databinding.imageViewPlayerController.setImageResource(
                R.drawable.icon_video_play
            )
        }
        databinding.videoLoading.visibility = View.GONE
        databinding.seekBarIndicator.visibility = View.VISIBLE
        databinding.playTotalTime.visibility = View.VISIBLE
        databinding.actionBar.setLeftButtonAlpha(1F)
    }

    // 改变音量调节标志
    private fun changeVolume() {
        // Reads the manager's mute state and stores it in the volume control's tag, which the
        // volume click handler reads back.
        if (videoPlayManager!!.isOutputMute) {
            databinding.volumeControl.tag = true
            databinding.volumeControl.setImageResource(R.drawable.icon_video_mute)
        } else {
            databinding.volumeControl.tag = false
            databinding.volumeControl.setImageResource(R.drawable.icon_video_volume)
        }
    }

    /**
     * Only onStopTrackingTouch acts. The two other callbacks are empty, so dragging does not seek
     * until the thumb is released.
     */
    private val mOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object :
        SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The seek bar works in the same units as videoLength, and the value is scaled by 1000
            // for the manager. For example, 42 becomes 42000.
            val destProgress = seekBar.progress * 1000
            videoPlayManager!!.onSeekTo(VIDEO_TAG, destProgress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val config = newConfig.orientation
    }

    // 强制横向全屏
    private fun enterFullScreen() {
        Log.d(TAG, "enterFullScreen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The current height is saved before the root is stretched to fill the screen, so
        // exitFullScreen can put it back.
        val params = databinding.recyclerFeedsItemRoot.layoutParams
        mLastHeight = params.height
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        databinding.recyclerFeedsItemRoot.layoutParams = params
        mIsFullScreen = true
        databinding.fullscreen.setImageResource(R.drawable.icon_video_exit_fullscreen)
        databinding.actionBar.visibility = View.GONE
        databinding.title.visibility = View.GONE
        databinding.scrollview.visibility = View.GONE
        databinding.bottomWidget.visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Any pending hide is replaced. While playing, the controls appear for another 3000 ms
        // after the layout switch.
        TaskExcutor.removeTask(runnable)
        if (isPlayingVideo) {
            showVideoController()
            TaskExcutor.executeOnUiThread(runnable, 3000)
        }
    }

    // 退出全屏，恢复竖屏
    private fun exitFullScreen() {
        // Returns to portrait layout by removing the fullscreen flag from the window attributes,
        // clearing the no-limits layout flag, and restoring the saved root height and the hidden
        // sections.
        val attrs = window.attributes
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The fullscreen bit is removed from the attributes, which are then assigned back to the
        // window so the change takes effect.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        val params = databinding.recyclerFeedsItemRoot.layoutParams
        params.height = mLastHeight
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        databinding.recyclerFeedsItemRoot.layoutParams = params
        mIsFullScreen = false
        databinding.fullscreen.setImageResource(R.drawable.icon_video_fullscreen)
        databinding.actionBar.visibility = View.VISIBLE
        databinding.title.visibility = View.VISIBLE
        databinding.scrollview.visibility = View.VISIBLE
        databinding.bottomWidget.visibility = View.VISIBLE
    }

    /**
     * Attaches observers for the detail, loading state, related list, like and mark results, then
     * sends the detail request and the related-list request (10 items).
     */
    private fun observableLiveData() {
        detailLiveData.observe(this as LifecycleOwner, object : Observer<List<ContentDetail>?> {
            override fun onChanged(contentDetailData: List<ContentDetail>?) {
                // A null or empty detail is ignored, and the loading layout then shows whatever
                // state netLiveData reports. Only the first item is used.
                if (contentDetailData != null && contentDetailData.isNotEmpty()) {
                    val data = arrayListOf<ContentDetail>()
                    Log.d(TAG, "getCommunityLiveData, contentDetailData: $contentDetailData.")
                    isLiked = contentDetailData[0].isLike
                    isMarked = contentDetailData[0].isMark
                    databinding.content = contentDetailData[0]
                    shareTitle = contentDetailData[0].title
                    shareSummary = contentDetailData[0].desc
                    shareTargetUrl = contentDetailData[0].shareUrl
                    shareImgUrl = contentDetailData[0].img
                    setLikeIcon(isLiked)
                    setMarkIcon(isMarked)
                    Glide.with(databinding.imageViewCover)
                        .load(contentDetailData[0].img)
                        .into(databinding.imageViewCover)
                    // The player is set up only once the video id is known. Auto-play is tried
                    // right after, which relies on videoPlayManager set by initVideoPlay.
                    initVideoPlay(contentDetailData[0].vid)
                    // 首次进入自动播放视频
                    autoPlayVideo()
                }
            }
        })

        // Passes each loading, success or error state directly to the loading layout, which also
        // shows its retry option.
        netLiveData.observe(this as LifecycleOwner, object : Observer<NetworkState> {
            override fun onChanged(apiResponse: NetworkState?) {
                Log.d(TAG, "netLiveData state= " + apiResponse?.getMsg())
                databinding.loadingLayout.setNetWorkState(apiResponse)
            }
        })

        // A null result leaves the "more" section as it was. A non-null result goes to
        // setMoreCommunityViewData, which hides the section when the list is empty.
        communityListLiveData.observe(
            this as LifecycleOwner,
            Observer<GetCommunityListBody?> { communityListData ->
                if (communityListData != null) {
                    val data = mutableListOf<SmartCardData>()
                    Log.d(
                        TAG,
                        "communityListLiveData communityListData: $communityListData"
                    )
                    setMoreCommunityViewData(communityListData)
                }
            }
        )

        // Applies the server's like state and count. The same count fills both likeNum and
        // favorNum.
        likeDataLive.observe(this as LifecycleOwner, Observer<SetCommunityLikeBody?> { data ->
            data?.also {
                isLiked = it.liked
                setLikeIcon(isLiked)
                databinding.likeNum.text = it.likeNum.toString()
                databinding.favorNum.text = it.likeNum.toString()
            }
        })

        // Applies the server's mark state and sets the reused callbackIntent as the result that
        // the caller receives when this page finishes.
        markDataLive.observe(
            this,
            Observer<SetCommunityMarkBody?> { data ->
                data?.also {
                    isMarked = it.marked
                    setMarkIcon(isMarked)
                    callbackIntent.putExtra("isMarked", !isMarked)
                    setResult(Activity.RESULT_OK, callbackIntent)
                }
            }
        )
        CommunityRepository.getInstance().getContentDetailData(
            false, detailLiveData, netLiveData, this, requestPkgName, requestDocId
        )
        CommunityRepository.getInstance().getCommunityListData(
            communityListLiveData, null, requestPkgName,
            this, 10, -1, 0, requestDocId
        )
    }

    /**
     * Filled or outlined heart depending on the like state.
     */
    private fun setLikeIcon(isLike: Boolean) {
        val iconResource =
            if (isLike) R.drawable.img_favorite_24px else R.drawable.img_favorite_border_24px
        databinding.likeIcon.setImageResource(iconResource)
    }

    /**
     * Filled or outlined star depending on the mark state.
     */
    private fun setMarkIcon(isMark: Boolean) {
        val iconResource =
            if (isMark) R.drawable.img_star_24px else R.drawable.img_star_border_24px
        databinding.markIcon.setImageResource(iconResource)
    }

    /**
     * Prompt shown when WeChat is not installed. Its right button opens this store's app-detail
     * page for the WeChat package through Router, with dl set to true, and then closes the prompt.
     */
    fun showWxInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装微信")
        dialog.setDialogContent("请下载安装微信客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            val url = "sppage://appdetail?pkgName=" + "com.tencent.mm" + "&dl=" + true
            Router.handleScheme(context, url, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Same prompt for QQ, routing to the app-detail page for the QQ package.
     */
    fun showQQInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装QQ")
        dialog.setDialogContent("请下载安装QQ客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            val url = "sppage://appdetail?pkgName=" + "com.tencent.mobileqq" + "&dl=" + true
            Router.handleScheme(context, url, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * TAG is used for logging, as the adapter's view source, and in the player's report info.
     */
    companion object {
        val TAG: String = CommunityVideoDetailActivity::class.java.simpleName
        /**
         * Identifies this page's player in the shared VideoPlayManager. Events carrying any other
         * tag are ignored, except the digit-suffixed tags matched in the play-state observer.
         */
        private const val VIDEO_TAG = "CommunityVideoDetailActivity"
        /**
         * Value passed to the stack manager in onCreate alongside this activity class.
         */
        const val App_LIMIT = 3
    }
}
