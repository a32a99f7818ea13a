/*
 * Shows one video card: a cover image sized from an aspect ratio, with play, mute, fullscreen,
 * loading, network-error and data-cost overlays, while playback itself runs through a
 * VideoPlayManager ViewModel shared by every card in the same activity. setDataMap must run first,
 * because it fills dataTag, the key that every manager call, LiveData value and EventBus event is
 * matched against. Control goes out through onPlay, onPausePlay, onStopPlay and onSeekTo, and
 * comes back as play-status, progress and traffic LiveData values that switch the overlays. Host
 * code drives onPause, onResume and setVisibility, while window attach and detach add and remove
 * the EventBus and LiveData hooks.
 */
package com.tencent.southpole.appstore.card.card_80002

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.FullPlayerActivity
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.video.registerVideoViewListener
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardView80002 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * TAG labels log lines and is also sent inside VideoReportInfo. ASPECT is used inverted:
     * 1/0.569, about 1.757, is passed as the width-to-height ratio, so a 1000 px wide container
     * gets about 569 px before getVideoHigh adjusts it.
     */
    companion object {
        val TAG = "CardView80002"

        // Default height/width ratio of the video when none is given
        val ASPECT = 0.569f
    }

    /**
     * Root of the inflated card; every overlay is looked up from it by id on each use, not cached.
     */
    var videoItem: View? = null

    /**
     * Key tying this card to the shared player, built in setDataMap as viewSource + position, so
     * "home" and 3 give "home3". While it is empty, setVisibility, onPause and onResume do
     * nothing.
     */
    private var dataTag = ""

    /**
     * source, cardId and cardName are only read when building VideoReportInfo.
     */
    private var source = ""
    private var cardId = ""
    private var cardName = ""

    private var cardPosition = 0

    /**
     * Taken from the activity's ViewModelProvider, so all cards in one activity share this
     * instance and tell their own values apart by dataTag.
     */
    var videoPlayManager: VideoPlayManager? = null
    /**
     * Set by onPlay and by the first advancing progress value, cleared by showPauseStatus and the
     * status-3 branch. onPause leaves it true, and onResume relies on that to restart.
     */
    var isPlaying = false

    /**
     * Last progress reported for this tag, multiplied by 1000 whenever it goes to onSeekTo or
     * onPlay (12 becomes 12000), and reset to 0 on play status 2 or full-screen status 3.
     */
    private var videoCurrentProgress: Int? = 0

    /**
     * Set only by a full-screen event whose status is neither 1 nor 3, and cleared in every
     * onPause. onResume therefore shows the paused cover only when such an event came after the
     * last onPause.
     */
    private var pauseInFullPlayerActivity = false

    /**
     * The observers are kept in fields so onDetachedFromWindow can remove exactly these instances
     * and onAttachedToWindow can add them back.
     */
    private var playStateObserver: Observer<VideoPlayStatus>? = null
    private var playPositionObserver: Observer<VideoCurrentProgress>? = null
    private var netTrafficObserver: Observer<String>? = null
    // What the LiveData held when this view re-attached: the detach reset already dealt with it,
    // so the re-observe does not replay it.
    private var staleState: VideoPlayStatus? = null
    /**
     * The check is by identity, so only the very object held at attach time is skipped; a new but
     * equal value still goes through.
     */
    private var stalePosition: VideoCurrentProgress? = null

    /**
     * Lifecycle owner for all three observers and owner of the ViewModel.
     */
    private val activity: FragmentActivity

    /**
     * Empty means the card has no video: setDataMap hides the player controls, and the click,
     * attach and traffic handlers skip playback.
     */
    var videoVid = ""

    /**
     * Parsed from "videoSize"; a missing or non-numeric value becomes 0, and dataFlowTip then
     * shows no data-cost text.
     */
    var videoFileSize = 0L

    /**
     * When the context is not a FragmentActivity, the current activity from ViewManager is cast
     * instead, and construction throws ClassCastException if that fails. initView must create
     * videoItem before initObver and setDataMap look views up, and the manager must exist before
     * initObver subscribes.
     */
    init {
        activity = if (context is FragmentActivity) {
            context
        } else {
            ViewManager.getInstance().currentActivity() as FragmentActivity
        }
        initView()
        videoPlayManager = ViewModelProviders.of(activity)
            .get(VideoPlayManager::class.java)
        initObver()
    }

    private fun initView() {
        // inflate with a non-null root attaches the layout to this FrameLayout and returns it, so
        // the id lookup searches the freshly inflated tree.
        videoItem = LayoutInflater.from(context).inflate(R.layout.card_view_80002, this)
            .findViewById<View>(2131363809)
        ViewUtils.setupLottieAnimView(
            context,
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading),
            R.color.c_base_1
        )
    }

    /**
     * Binds one data map to the card and must run before any playback: it sets the tag and report
     * fields, sizes the container, loads the cover and installs every click and attach listener.
     * Missing keys fall back to empty strings or zero.
     */
    fun setDataMap(
        map: Map<String, String>,
        position: Int,
        viewSource: String,
        tag: String = "80002"
    ) {
        dataTag = viewSource + position
        Log.d(TAG, "dataTag = $dataTag")
        source = map.getOrDefault("source", "")
        cardId = map.getOrDefault("cardId", "")
        cardName = map.getOrDefault("mainTitle", "")

        cardPosition = position

        videoItem?.findViewById<View>(R.id.corner_cover)?.visibility = View.VISIBLE
        videoItem?.findViewById<View>(R.id.corner_cover)
            ?.setBackgroundResource(R.drawable.banner_round_corner_up_white_mask)
        videoItem?.findViewById<View>(R.id.corner_cover_bottom)?.visibility = View.VISIBLE

        val picUrl = map.getOrDefault("picUrl", "")
        videoVid = map.getOrDefault("vid", "")
        // A missing or unparsable "aspect" becomes 0.0, which selects the ASPECT default below;
        // "1.7778" is kept and used as width divided by height.
        val aspect = map.getOrDefault("aspect", "0.0").toDoubleOrNull() ?: 0.0
        videoFileSize = map.getOrDefault("videoSize", "0").toLongOrNull() ?: 0

        Log.d(TAG, "aspect = $aspect")

        if (aspect > 0.0f) {
            videoContainerHeight(aspect, context)
        } else {
            videoContainerHeight((1 / ASPECT).toDouble(), context)
        }

        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(context).load(picUrl)
                .into(videoItem?.findViewById<ImageView>(R.id.imageView_cover)!!)
        }

        // Only a card with a vid shows the video container and play button; without one the dark
        // video_cover is hidden as well.
        if (!TextUtils.isEmpty(videoVid)) {
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.visibility =
                View.VISIBLE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                View.VISIBLE
        } else {
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.visibility =
                View.GONE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                View.GONE
            videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.GONE
        }

        // The icon's tag holds the mute state written by changeVolume. Until changeVolume has run,
        // the tag is not a Boolean and a click does nothing; clicks are also ignored while not
        // playing. A true tag unmutes, a false tag mutes.
        videoItem?.findViewById<ImageView>(R.id.volume_control)
            ?.setOnClickListener {
                if (isPlaying) {
                    val isMute = videoItem?.findViewById<ImageView>(R.id.volume_control)
                        ?.tag
                    if (isMute is Boolean) {
                        videoPlayManager!!.isOutputMute = !isMute
                        changeVolume()
                    }
                }
            }
        videoItem?.findViewById<ImageView>(R.id.fullscreen)
            ?.setOnClickListener {
                // Hands the full-screen activity what it needs to continue: vid, aspect, dataTag,
                // current progress, cover URL, size and mute flag. onVideoFullScreenStatus reacts
                // to events carrying this same dataTag.
                val intent = Intent(context, FullPlayerActivity::class.java)

                intent.putExtra(FullPlayerActivity.VIDEO_VID_KEY, videoVid)
                intent.putExtra(FullPlayerActivity.VIDEO_ASPECT_KEY, aspect)
                intent.putExtra(FullPlayerActivity.VIDEO_TAG_KEY, dataTag)
                intent.putExtra(FullPlayerActivity.PLAY_PROGRESS_KEY, videoCurrentProgress)
                intent.putExtra(FullPlayerActivity.VIDEO_PIC_KEY, picUrl)
                intent.putExtra(FullPlayerActivity.VIDEO_SIZE_KEY, videoFileSize)
                intent.putExtra(FullPlayerActivity.VIDEO_MUTE_KEY, videoPlayManager!!.isOutputMute)

                context.startActivity(intent)
            }
        videoItem?.findViewById<LinearLayout>(R.id.network_error)
            ?.setOnClickListener {
                // Retry from the error panel only starts playback when a network is connected;
                // otherwise the click is ignored.
                if (Utils.isNetworkConnected(context)) {
                    onPlay(videoVid)
                }
            }
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
            ?.setOnClickListener {
                if (!TextUtils.isEmpty(videoVid)) {
                    if (!isPlaying) {
                        onPlay(videoVid)
                    } else {
                        pauseVideoPlay()
                    }
                }
            }

        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
            ?.registerVideoViewListener(object : VideoPlayManager.VideoViewAttachListener {
                override fun onAttach() {
                    if (!isPlaying) {
                        // 根据自动播放设置决定是否播放或提示流量消耗
                        if (!TextUtils.isEmpty(videoVid)) {
                            // "0" never autoplays and only shows the data-cost hint; "1" autoplays
                            // on Wi-Fi and otherwise shows the hint; "2" autoplays on any
                            // connection; other values do nothing. Autoplay goes through
                            // callOnClick, so it takes the same path as a tap, which calls onPlay
                            // because isPlaying is false here.
                            when (SettingUtils.getInstance().autoPlay) {
                                "0" ->
                                    dataFlowTip()
                                "1" ->
                                    if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                                            ?.callOnClick()
                                    } else {
                                        dataFlowTip()
                                    }
                                "2" ->
                                    if (NetworkUtils.isConnected()) {
                                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                                            ?.callOnClick()
                                    }
                            }
                        }
                    }
                }

                // Stops this tag's playback if active. Then, for a card with a video, restores the
                // cover and play button and empties the container, so no player view stays in it.
                override fun onDetach() {
                    if (isPlaying) {
                        Log.d(TAG, "onStopPlay")
                        videoPlayManager?.onStopPlay(dataTag)
                    }

                    if (!TextUtils.isEmpty(videoVid)) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)
                            ?.visibility = View.VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

                        showPauseStatus()

                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                            ?.removeAllViews()
                    }
                }
            })
    }

    /**
     * Subscribes all three observers with the activity as owner. onAttachedToWindow calls observe
     * again with the same instances, which LiveData ignores while they are still registered to
     * that owner.
     */
    private fun initObver() {
        // 播放状态
        playStateObserver = Observer<VideoPlayStatus> { status ->
                if (status === staleState) return@Observer
                if (status.videoTag == dataTag) { // 本视图的播放状态变化
                    when (status.status) {
                        // Shows the error panel and hides every other control. isPlaying is
                        // cleared directly rather than through showPauseStatus, which would hide
                        // the error panel again.
                        3 -> { // 网络错误
                            Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                            isPlaying = false
                            videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility =
                                View.GONE
                            videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility =
                                View.GONE

                            videoItem?.findViewById<LinearLayout>(R.id.network_error)
                                ?.visibility = View.VISIBLE
                            videoItem?.findViewById<TextView>(R.id.data_flow_consume)
                                ?.visibility = View.GONE
                            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                                ?.visibility = View.GONE
                            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)
                                ?.visibility = View.GONE

                            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                                ?.removeAllViews()
                        }
                        // Reapplies the mute icon and seeks back to the saved position; a saved
                        // progress of 0 skips the seek.
                        1 -> { // 恢复音量和播放进度
                            changeVolume()
                            if (videoCurrentProgress!! > 0) {
                                videoPlayManager?.onSeekTo(
                                    dataTag,
                                    videoCurrentProgress!! * 1000
                                )
                            }
                        }
                        5 -> {
                            pauseVideoPlay()
                        }
                        // Returns to the cover and zeroes the progress, so the next onPlay starts
                        // from 0.
                        2 -> { // 回到封面并重置进度
                            videoItem?.findViewById<ImageView>(R.id.imageView_cover)
                                ?.visibility = View.VISIBLE
                            videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

                            showPauseStatus()

                            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                                ?.removeAllViews()
                            videoCurrentProgress = 0
                        }
                    }
                } else { // 其他视图的播放状态
                    // Another tag's status arrived while this card counts itself as playing: only
                    // this card's UI goes back to the cover, and the manager is not called for
                    // this tag.
                    if (isPlaying) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                            View.VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

                        showPauseStatus()

                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                            ?.removeAllViews()
                    }
                }
            }
        videoPlayManager?.videoPlayState?.observe(activity, playStateObserver!!)

        // 播放进度
        playPositionObserver = Observer<VideoCurrentProgress> { progress ->
                if (progress === stalePosition) return@Observer
                if (progress.videoTag == dataTag) {
                    // The first value above the stored progress marks real playback: cover, play
                    // button, loading and data-cost hint are hidden, and volume and fullscreen are
                    // shown. Stored 0 and received 1 switch the UI; stored 12 and received 5 only
                    // update the stored value.
                    if (progress.progress > videoCurrentProgress!!) { // 进度已走
                        isPlaying = true
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                            ?.visibility = View.INVISIBLE

                        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility =
                            View.GONE
                        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility =
                            View.INVISIBLE

                        videoItem?.findViewById<ImageView>(R.id.volume_control)
                            ?.visibility = View.VISIBLE
                        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility =
                            View.VISIBLE
                    }
                    videoCurrentProgress = progress.progress
                }
            }
        videoPlayManager?.videoPlayPosition?.observe(activity, playPositionObserver!!)

        // Acts only on a connected non-Wi-Fi network for a card with a video. There it leaves the
        // UI alone while the error panel shows or the manager reports this tag playing. Otherwise
        // it shows the size text, even for size 0, and for its own tag outside a seek pause also
        // the paused controls. On Wi-Fi or offline the text is hidden.
        netTrafficObserver = Observer { videoTag: String ->
                if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected() && !TextUtils.isEmpty(videoVid)) {
                    if (videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility == View.VISIBLE || videoPlayManager?.isPlaying(
                            dataTag
                        )!!
                    ) {
                        return@Observer
                    }
                    if (videoTag == dataTag && !videoPlayManager?.isSeekPause!!) {
                        showPauseStatus()
                    }
                    videoItem?.findViewById<TextView>(R.id.data_flow_consume)
                        ?.setText(
                            context.getString(
                                R.string.data_flow_consume,
                                NumberUtils.fileSizeFormat(videoFileSize)
                            )
                        )
                    videoItem?.findViewById<TextView>(R.id.data_flow_consume)
                        ?.visibility = View.VISIBLE
                } else {
                    videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
                }
            }
        videoPlayManager?.netDataTrafficChange?.observe(activity, netTrafficObserver!!)
    }

    /**
     * Width is the display width minus dip2px of 32, and height is that width divided by the
     * width-to-height ratio, passed through getVideoHigh; a width of 1000 and ratio 2.0 give 500.
     * Without layout params no height is set.
     */
    private fun videoContainerHeight(whRadio: Double, context: Context) {
        val params: ViewGroup.LayoutParams? = videoItem?.layoutParams
        val desW = PixelTool.getDisplayWidth(context) - PixelTool.dip2px(context, 16 * 2f)
        val desH = (desW / whRadio).toInt()

        if (params != null) {
            params.height = videoPlayManager?.getVideoHigh(desH)!!
        }
        videoItem?.layoutParams = params
    }

    /**
     * Mirrors the manager's mute flag onto the volume icon, both its image and the Boolean tag the
     * volume click listener reads back.
     */
    private fun changeVolume() {
        if (videoPlayManager!!.isOutputMute) {
            videoItem?.findViewById<ImageView>(R.id.volume_control)?.tag = true
            videoItem?.findViewById<ImageView>(R.id.volume_control)
                ?.setImageResource(R.drawable.icon_video_mute)
        } else {
            videoItem?.findViewById<ImageView>(R.id.volume_control)?.tag = false
            videoItem?.findViewById<ImageView>(R.id.volume_control)
                ?.setImageResource(R.drawable.icon_video_volume)
        }
    }

    /**
     * Paused look shared by the pause, stop and reset paths. It leaves the cover image and
     * container alone, so callers that stop playback restore those themselves.
     */
    private fun showPauseStatus() {
        isPlaying = false

        videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility = View.INVISIBLE
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
            ?.setImageResource(R.drawable.icon_video_play)
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
            View.VISIBLE
        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = View.GONE
        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = View.GONE
    }

    private fun pauseVideoPlay() {
        videoPlayManager?.onPausePlay(dataTag)
        showPauseStatus()
    }

    /**
     * On a connected non-Wi-Fi network, shows the cost text only when the size is above 0; with
     * size 0 the text keeps its current visibility. On Wi-Fi or offline it is hidden.
     */
    private fun dataFlowTip() {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            if (videoFileSize > 0) {
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)
                    ?.setText(
                        context.getString(
                            R.string.data_flow_consume,
                            NumberUtils.fileSizeFormat(videoFileSize)
                        )
                    )
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.VISIBLE
            }
        } else {
            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread while attached, and only events with this card's tag act. Mute
     * goes to the media player first; after the branch it is also stored on the manager and shown
     * on the icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        Log.d(TAG, "event.videoTag = " + event.videoTag + ", dataTag=" + dataTag + ".")
        if (dataTag == event.videoTag) { // 当前全屏的 是本 cardView

            Log.d(TAG, "event.status = " + event.status + " ")
            videoPlayManager?.mMediaPlayer?.setOutputMute(event.isMute)

            when {
                // Continues in this card from the full-screen position. fromFullScreen makes
                // onPlay send no report info, and the seek follows explicitly.
                event.status == 1 -> {
                    videoCurrentProgress = event.progress
                    onPlay(event.vid, true)
                    videoPlayManager?.onSeekTo(dataTag, videoCurrentProgress!! * 1000)
                }
                // Stops this tag, returns to the cover and zeroes the progress.
                event.status == 3 -> {
                    videoPlayManager?.onStopPlay(dataTag)

                    videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                        View.VISIBLE
                    videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

                    showPauseStatus()

                    videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                        ?.removeAllViews()

                    videoCurrentProgress = 0
                }
                else -> {
                    // Any other status records the position and marks the pause, so onResume shows
                    // the paused cover. The seek passes true as its third argument.
                    pauseInFullPlayerActivity = true

                    videoCurrentProgress = event.progress
                    videoPlayManager?.onSeekTo(
                        dataTag,
                        videoCurrentProgress!! * 1000,
                        true
                    )
                }
            }
            videoPlayManager!!.isOutputMute = event.isMute
            changeVolume()
        }
    }

    /**
     * Sets isPlaying before the manager call. If the manager reports this tag paused, no loading
     * animation is shown; otherwise the error panel is hidden and loading runs until the progress
     * observer sees playback advance. Playback starts at videoCurrentProgress × 1000, so 30
     * becomes 30000.
     */
    private fun onPlay(vid: String, fromFullScreen: Boolean = false) {
        isPlaying = true
        if (videoPlayManager?.isPausePlay(dataTag)!!) {
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        } else {
            videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility = View.INVISIBLE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.VISIBLE
        }

        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = View.VISIBLE
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = View.VISIBLE

        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.GONE

        // Report info is built only for starts inside the card, not for a return from full screen.
        val videoReportInfo = if (!fromFullScreen) {
            VideoPlayManager.VideoReportInfo(
                source,
                TAG,
                cardId,
                cardPosition.toString(),
                cardName,
                "",
                "",
                videoVid
            )
        } else {
            null
        }

        videoPlayManager?.onPlay(
            vid,
            dataTag,
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)!!,
            (videoCurrentProgress!! * 1000).toLong(),
            videoReportInfo
        )
    }

    /**
     * Overloads, not overrides, View.setVisibility(Int). Only false acts, and only when the card
     * has a video that the manager reports playing for this tag; true and null do nothing.
     */
    fun setVisibility(visibility: Boolean?) {
        if (dataTag.isEmpty()) {
            return
        }
        if (visibility == false) {
            if (!TextUtils.isEmpty(videoVid) && videoPlayManager?.isPlaying(dataTag)!!) {
                videoPlayManager?.onStopPlay(dataTag)

                videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = View.VISIBLE
                videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

                showPauseStatus()

                videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                    ?.removeAllViews()
            }
        }
    }

    /**
     * Clearing the flag here means only a full-screen event arriving after this pause can make
     * onResume keep the cover.
     */
    fun onPause() {
        pauseInFullPlayerActivity = false
        if (dataTag.isNotEmpty() && isPlaying) {
            videoPlayManager?.onPausePlay(dataTag)
        }
    }

    fun onResume() {
        if (dataTag.isEmpty()) {
            return
        }
        if (pauseInFullPlayerActivity) {
            Log.d(TAG, "pauseInFullPlayerActivity")
            videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = View.VISIBLE
            videoItem?.findViewById<View>(R.id.video_cover)?.visibility = View.VISIBLE

            showPauseStatus()
        } else {
            // isPlaying survives onPause, so a card paused by onPause restarts from its stored
            // position. A card the user paused has isPlaying false and stays paused.
            if (isPlaying && videoPlayManager?.isPausePlay(dataTag)!!) {
                val videoReportInfo = VideoPlayManager.VideoReportInfo(
                    source,
                    TAG,
                    cardId,
                    cardPosition.toString(),
                    cardName,
                    "",
                    "",
                    videoVid
                )

                videoPlayManager?.onPlay(
                    videoVid,
                    dataTag,
                    videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)!!,
                    (videoCurrentProgress!! * 1000).toLong(),
                    videoReportInfo
                )
            }
        }
    }

    /**
     * Registers for full-screen events and re-adds the observers removed on detach. The snapshot
     * must come before observe, because LiveData delivers the current value to a newly added
     * observer whose owner is active.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        staleState = videoPlayManager?.videoPlayState?.value
        stalePosition = videoPlayManager?.videoPlayPosition?.value
        playStateObserver?.let { videoPlayManager?.videoPlayState?.observe(activity, it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.observe(activity, it) }
        netTrafficObserver?.let { videoPlayManager?.netDataTrafficChange?.observe(activity, it) }
    }

    /**
     * Removes the EventBus registration and all three observers so a detached card stops reacting
     * to the shared player; the observers stay in their fields for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        playStateObserver?.let { videoPlayManager?.videoPlayState?.removeObserver(it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.removeObserver(it) }
        netTrafficObserver?.let { videoPlayManager?.netDataTrafficChange?.removeObserver(it) }
    }
}
