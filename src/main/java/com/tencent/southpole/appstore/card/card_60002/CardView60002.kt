/*
 * Renders one feed card from a string map: a tag chip, title, read and like counts, publisher name
 * and a poster that can play an inline video. Playback goes through a VideoPlayManager obtained
 * from the activity's ViewModel store, so cards in the same activity share one instance. Each card
 * identifies itself to the manager by dataTag, and its UI follows the manager's play-state and
 * play-position LiveData. It acts only on values carrying its own tag, and falls back to the
 * poster when another tag's state arrives while it is playing. Full-screen results arrive over
 * EventBus, and the host calls setVisibility, onPause and onResume. The observers and the EventBus
 * subscription are dropped on detach and restored on attach.
 */
package com.tencent.southpole.appstore.card.card_60002

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.video.registerVideoViewListener
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardView60002 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The host context is used when it is a FragmentActivity, otherwise the activity ViewManager
     * reports as current. This is the lifecycle owner for both LiveData observers and the scope of
     * the shared VideoPlayManager.
     */
    private val activity = context as? FragmentActivity
            ?: ViewManager.getInstance().currentActivity() as FragmentActivity

    var tagView: TextView? = null
    var titleView: TextView? = null
    var videoItem: View? = null
    var readIconView: ImageView? = null
    var readNumView: TextView? = null
    var markIconView: ImageView? = null
    var likeNumView: TextView? = null
    var appNameView: TextView? = null

    /**
     * The fields below are filled by setDataMap. Until it runs, dataTag stays empty, and
     * setVisibility, onPause and onResume return without acting.
     */
    private var dataTag = ""
    private var cardId = ""
    private var cardName = ""
    private var packageName = ""
    private var appName = ""
    /**
     * Passed as a string in the report info built by onPlay and onResume.
     */
    private var cardPosition = 0

    /**
     * The last playback progress seen for this card. It is multiplied by 1000 into the offset and
     * seek values given to the manager, so 12 becomes 12000. It is reset to 0 when playback ends
     * or is stopped from full screen.
     */
    private var videoCurrentProgress: Int? = 0

    /**
     * Set from the map's "vid". When it is empty, setDataMap hides the video controls and every
     * play, auto-play and stop path skips the card.
     */
    var videoVid = ""
    var videoPlayManager: VideoPlayManager? = null
    /**
     * True from onPlay, or from the first position report that moves past videoCurrentProgress,
     * until showPauseStatus or a network error clears it. The play button uses it to choose
     * between play and pause.
     */
    var isPlaying = false
    /**
     * Set when a full-screen event reports a status other than 1 or 3. It makes the next onResume
     * show the paused poster instead of resuming. onPause clears it, so only an event received
     * after onPause has that effect.
     */
    private var pauseInFullPlayerActivity = false
    /**
     * Kept so onDetachedFromWindow can remove this exact observer and onAttachedToWindow can
     * register the same instance again.
     */
    private var playStateObserver: Observer<VideoPlayStatus>? = null
    private var playPositionObserver: Observer<VideoCurrentProgress>? = null
    // What the LiveData held when this view re-attached: the detach reset already dealt with it,
    // so the re-observe does not replay it.
    private var staleState: VideoPlayStatus? = null
    /**
     * Same role as staleState, but for the play-position stream.
     */
    private var stalePosition: VideoCurrentProgress? = null

    /**
     * The order matters: views must exist before the observers touch them, and initObver needs
     * videoPlayManager to be set already.
     */
    init {
        initView()
        videoPlayManager = ViewModelProviders.of(activity).get(VideoPlayManager::class.java)
        initObver()
    }

    /**
     * Inflating with this as root attaches the layout's content directly to the card, so all
     * lookups run against it. The lottie loading view is set up once here with the c_base_1
     * colour.
     */
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.card_view_60002, this)
        this.tagView = view.findViewById(R.id.tag)
        this.titleView = view.findViewById(R.id.title)
        this.videoItem = view.findViewById(R.id.video_item)
        this.readIconView = view.findViewById(R.id.read_icon)
        this.readNumView = view.findViewById(R.id.read_num)
        this.markIconView = view.findViewById(R.id.like_icon)
        this.likeNumView = view.findViewById(R.id.like_num)
        this.appNameView = view.findViewById(R.id.app_name)
        ViewUtils.setupLottieAnimView(
            context,
            view.findViewById(R.id.video_loading),
            R.color.c_base_1
        )
    }

    /**
     * Binds the card to one data row and wires every click and attach listener. dataTag is the
     * view source followed by the position, for example "Home" and 3 give "Home3". That string is
     * what the manager, the LiveData filters and the full-screen events match against. The tag
     * parameter is not read.
     */
    fun setDataMap(
        map: Map<String, String>,
        position: Int,
        viewSource: String,
        tag: String = "60002"
    ) {
        dataTag = "$viewSource$position"

        // The colour theme is parsed only when the key is present. Without it, text colours and
        // icons keep the layout defaults.
        val detailAtmosphereInfo = if (map.containsKey("detailAtmosphereInfo"))
            GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(map["detailAtmosphereInfo"]!!)
        else
            null
        Log.d(TAG, "dataTag = $dataTag")
        // Each missing key falls back to an empty string, or to "0" for the two counts. No field
        // ever ends up null.
        val tagText = map.getOrDefault("tag", "")
        val tagBgColorText = map.getOrDefault("tagBgColor", "")
        val titleText = map.getOrDefault("title", "")
        val readNum = map.getOrDefault("readNum", "0")
        val likeNum = map.getOrDefault("likeNum", "0")
        val img = map.getOrDefault("img", "")
        cardId = map.getOrDefault("cardId", "")
        cardName = map.getOrDefault("mainTitle", "")
        cardPosition = position
        packageName = map.getOrDefault("pkgName", "")
        appName = map.getOrDefault("appName", "")

        // The chip is shown only when both text and colour are non-blank. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (tagText.isNotBlank() && tagBgColorText.isNotBlank()) {
            this.tagView?.text = tagText
            // mutate() gives this card its own drawable state, so the tint does not spread to
            // other users of the same drawable.
            val corner = context.getDrawable(R.drawable.community_tag_bg)?.mutate()
            corner?.setTint(Color.parseColor(tagBgColorText))
            this.tagView?.background = corner
        } else {
            this.tagView?.visibility = View.GONE
        }

        this.titleView?.text = titleText

        detailAtmosphereInfo?.apply {
            this@CardView60002.titleView?.setTextColor(headingTextColor)
            this@CardView60002.readNumView?.setTextColor(descTextColor)
            this@CardView60002.likeNumView?.setTextColor(descTextColor)
            this@CardView60002.appNameView?.setTextColor(descTextColor)
            // A templateId of 0 selects the black read and like icons, and any other value selects
            // the white ones. The text colours come from the theme either way.
            if (templateId == 0) {
                this@CardView60002.readIconView?.setImageResource(R.drawable.img_visibility_black_18dp)
                this@CardView60002.markIconView?.setImageResource(R.drawable.img_favorite_black_18dp)
            } else {
                this@CardView60002.readIconView?.setImageResource(R.drawable.img_visibility_white_18dp)
                this@CardView60002.markIconView?.setImageResource(R.drawable.img_favorite_white_18dp)
            }
        }

        this.readNumView?.text = readNum
        this.likeNumView?.text = likeNum
        this.appNameView?.text = appName
        // Only the label gets the placeholder. The appName field stays blank, and that blank value
        // is what goes into the report info.
        if (appName.isBlank()) {
            this.appNameView?.text = "示例发行商"
        }

        // The root gets a foreground drawable plus 1dp of padding on each side, so the content
        // sits 1dp inside it. The corner cover is always hidden on this card.
        val foreground = this@CardView60002.videoItem?.findViewById<RelativeLayout>(R.id.recycler_feeds_item_root)
        foreground?.foreground =
            this@CardView60002.videoItem?.context?.getDrawable(R.drawable.community_img_forground_with_stroke)
        val strokeWidth = PixelTool.dip2px(context, 1f)
        this@CardView60002.videoItem?.findViewById<RelativeLayout>(R.id.recycler_feeds_item_root)
            ?.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        this@CardView60002.videoItem?.findViewById<View>(R.id.corner_cover)?.visibility = View.GONE

        // 海报
        val imgCover = map.getOrDefault("img", "")
        videoVid = map.getOrDefault("vid", "")
        // A missing, non-numeric or non-positive aspect0 falls back to 1 / ASPECT, about 1.757.
        // Any positive value is used as given.
        val whRadio: Double = map.getOrDefault("aspect0", "0").toDoubleOrNull() ?: 0.0
        Log.d(TAG, "aspect = $whRadio")
        if (whRadio > 0.0) {
            videoContainerHeight(whRadio, context)
        } else {
            videoContainerHeight((1 / ASPECT).toDouble(), context)
        }
        // An empty URL skips the load, so the cover keeps whatever image it already shows.
        if (!TextUtils.isEmpty(imgCover)) {
            Glide.with(context).load(imgCover).into(videoItem?.findViewById<ImageView>(R.id.imageView_cover)!!)
        }
        // Without a vid, the container, the play button and the video overlay are all hidden. The
        // card then shows only the poster.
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

        // The mute state lives in the button's tag, and only changeVolume writes it. A click
        // before playback starts, or before changeVolume has run, is therefore ignored. When it
        // does act, it inverts the manager's mute flag and redraws the icon.
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.setOnClickListener {
            if (isPlaying && videoItem?.findViewById<ImageView>(R.id.volume_control)?.tag is Boolean) {
                var curMuteStatus = videoItem?.findViewById<ImageView>(R.id.volume_control)?.tag as Boolean
                videoPlayManager!!.isOutputMute = !curMuteStatus
                changeVolume()
            }
        }

        // This card offers no full-screen button. Full-screen state only reaches it through
        // onVideoFullScreenStatus.
        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = View.GONE

        // Retry after a network error replays the same vid from videoCurrentProgress. It does
        // nothing while there is still no connection.
        videoItem?.findViewById<LinearLayout>(R.id.network_error)?.setOnClickListener {
            Log.d(TAG, "network_error click callback.")
            if (Utils.isNetworkConnected(context)) {
                Log.d(TAG, "network_error onPlay: $videoVid")
                onPlay(videoVid)
            }
        }

        // A single control toggles playback: onPlay when idle, otherwise pause. Auto-play in
        // onAttach reaches this same path through callOnClick.
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.setOnClickListener {
            if (!TextUtils.isEmpty(videoVid)) {
                if (!isPlaying) {
                    //点击控制，否则onAttach进行处理
                    onPlay(videoVid)
                } else {
                    pauseVideoPlay()
                }
            }
        }
        // The attach and detach callbacks of the video container drive auto-play and cleanup as
        // the card scrolls in and out.
        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.registerVideoViewListener(
            object : VideoPlayManager.VideoViewAttachListener {
                // Runs only for an idle card with a vid. autoPlay "0" never starts playback and
                // only shows the mobile-data hint. "1" starts only on Wi-Fi and otherwise shows
                // the hint. "2" starts on any connection. Any other value does nothing. Auto-start
                // is skipped inside CommunityVideoDetailActivity, and while the manager's current
                // play state belongs to "AppDetailFragment".
                override fun onAttach() {
                    if (!isPlaying && !TextUtils.isEmpty(videoVid)) {
                        //控制衔接是否自动播放处理
                        when (SettingUtils.getInstance().autoPlay) {
                            "0" -> {
                                dataFlowTip()
                            }
                            "1" -> {
                                if (NetworkUtils.isConnected()
                                    && NetworkUtils.isWifiConnected()
                                ) {
                                    if ((viewSource != "CommunityVideoDetailActivity")
                                        && videoPlayManager?.videoPlayState?.value?.videoTag != "AppDetailFragment"
                                    )
                                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                                            ?.callOnClick()
                                } else {
                                    dataFlowTip()
                                }
                            }
                            "2" -> {
                                if (NetworkUtils.isConnected()
                                    && (viewSource != "CommunityVideoDetailActivity")
                                    && videoPlayManager?.videoPlayState?.value?.videoTag != "AppDetailFragment"
                                ) {
                                    videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)
                                        ?.callOnClick()
                                }
                            }
                        }
                    }
                }

                // Leaving the window stops this card's playback in the manager. It then restores
                // the poster and empties the container, so a re-attached card begins from the
                // cover.
                override fun onDetach() {
                    if (isPlaying) {
                        Log.d(TAG, "onStopPlay")
                        videoPlayManager?.onStopPlay(dataTag)
                    }

                    if (!TextUtils.isEmpty(videoVid)) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                            View.VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                            View.VISIBLE
                        showPauseStatus()
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                            ?.removeAllViews()
                    }
                }
            })
    }

    /**
     * Both observers are bound to the activity lifecycle. Each is stored through also(), so attach
     * and detach can re-register the same instance. Every value is ignored unless its videoTag
     * equals this card's dataTag, or, for play state only, unless this card is currently playing.
     */
    private fun initObver() {
        videoPlayManager?.videoPlayState?.observe(
            activity!!,
            Observer<VideoPlayStatus> { videoPlayState ->
                if (videoPlayState === staleState) return@Observer
                if (videoPlayState.videoTag == dataTag) {
                    when (videoPlayState.status) {
                        // Status 1 reapplies the mute icon. If progress was saved, for example 30,
                        // it seeks to 30 * 1000 so playback continues where it stopped.
                        1 -> {
                            changeVolume()
                            if (videoCurrentProgress!! > 0) {
                                videoPlayManager?.onSeekTo(
                                    dataTag,
                                    videoCurrentProgress!! * 1000
                                )
                            }
                        }
                        // Status 2 returns the card to its poster and zeroes the progress. The
                        // next play therefore starts at offset 0.
                        2 -> {
                            videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                                View.VISIBLE
                            videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                                View.VISIBLE
                            showPauseStatus()
                            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                                ?.removeAllViews()
                            videoCurrentProgress = 0
                        }
                        // Status 3 is logged as a network error. It shows the retry panel and
                        // hides the play, volume, full-screen, loading and data-hint views. The
                        // player view is removed, but the progress is kept for the retry.
                        3 -> {
                            Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                            isPlaying = false
                            videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility =
                                View.GONE
                            videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility =
                                View.GONE
                            videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility =
                                View.VISIBLE

                            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility =
                                View.GONE
                            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                                View.GONE
                            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility =
                                View.GONE
                            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                                ?.removeAllViews()
                        }
                        // Status 5 pauses through the manager and shows the pause controls.
                        5 -> {
                            pauseVideoPlay()
                        }
                    }
                } else {//取消其他可能播放的video
                    // A state for another tag means that tag now owns the shared player, so a
                    // playing card only drops back to its poster. It does not call the manager.
                    if (isPlaying) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                            View.VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                            View.VISIBLE
                        showPauseStatus()
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                            ?.removeAllViews()
                    }
                }
            }.also { playStateObserver = it })
        videoPlayManager?.videoPlayPosition?.observe(
            activity!!,
            Observer<VideoCurrentProgress> { videoPlayPosition ->
                if (videoPlayPosition === stalePosition) return@Observer
                if (videoPlayPosition.videoTag == dataTag) {
                    // The switch to the playing view happens only when progress moves past the
                    // stored value. Starting from 0, a report of 1 hides the cover. After a seek
                    // to 30, a report of 28 leaves the UI as it is but still stores 28.
                    if (videoPlayPosition.progress > videoCurrentProgress!!) {
                        isPlaying = true
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility =
                            View.GONE
                        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility =
                            View.INVISIBLE
                        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility =
                            View.VISIBLE
                    }
                    videoCurrentProgress = videoPlayPosition.progress
                }
            }.also { playPositionObserver = it })
    }

    /**
     * The value passed to getVideoHigh is the screen width minus 32dp, divided by the ratio. On a
     * 1080px screen at density 3 with the 1.757 fallback, that is (1080 - 96) / 1.757, about 560.
     * If the item has no layout params, the height is left unset.
     */
    private fun videoContainerHeight(whRadio: Double, context: Context) {
        val layoutParams = videoItem?.layoutParams
        val panelWidth = PixelTool.getDisplayWidth(context)
        val videoWidth =
            (panelWidth - PixelTool.dip2px(context, 32f)) / whRadio
        if (layoutParams != null) {
            layoutParams.height = videoPlayManager?.getVideoHigh(videoWidth.toInt())!!
        }
        videoItem?.layoutParams = layoutParams
    }

    /**
     * The mute flag is mirrored into the volume button's tag, which is what the volume click
     * handler reads. The icon is switched to match.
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
     * Only the controls are reset here: the play icon is shown, and the loader, volume and error
     * views are hidden. Callers that also need the poster back set the cover views themselves.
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
    }

    /**
     * The manager is told first, then the controls are reset. No cover is restored, so the paused
     * frame stays visible.
     */
    private fun pauseVideoPlay() {
        videoPlayManager?.onPausePlay(dataTag)
        showPauseStatus()
    }

    /**
     * The data-consumption hint appears only on a connection that is not Wi-Fi, with an empty
     * string as its format argument. In every other case it is hidden.
     */
    private fun dataFlowTip() {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.text =
                    context.getString(
                        R.string.data_flow_consume,
                        ""
                    )
            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility =
                    View.VISIBLE
        } else {
            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility =
                    View.GONE
        }
    }

    /**
     * Delivered on the main thread, and only while the card is attached, since registration
     * follows attach and detach. The event applies only when its videoTag equals dataTag. Its mute
     * flag is applied to the player, then to the manager's flag and the icon, whatever the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        Log.d(TAG, "event.videoTag = " + event.videoTag + " ")
        if (dataTag == event.videoTag) {
            Log.d(TAG, "event.status = " + event.status + " ")
            videoPlayManager?.mMediaPlayer?.setOutputMute(event.isMute)
            when (event.status) {
                // Status 1 resumes inline from the full-screen position. onPlay with
                // fromFullScreen true sends no report info, then the player seeks to progress *
                // 1000.
                1 -> {
                    videoCurrentProgress = event.progress
                    onPlay(event.vid!!, true)
                    videoPlayManager?.onSeekTo(
                        dataTag,
                        videoCurrentProgress!! * 1000
                    )
                }
                // Status 3 stops playback in the manager and resets the card to its poster with
                // zero progress.
                3 -> {
                    videoPlayManager?.onStopPlay(dataTag)
                    videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                        View.VISIBLE
                    videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                        View.VISIBLE
                    showPauseStatus()
                    videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                        ?.removeAllViews()
                    videoCurrentProgress = 0
                }
                else -> {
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
     * isPlaying is set before the manager is called, so a second tap before the first position
     * report already routes to pause. If the manager has this tag paused, the loader is skipped,
     * since playback resumes rather than starts. The offset comes from videoCurrentProgress, for
     * example 12 gives 12000. The report info is left null when fromFullScreen is true.
     */
    private fun onPlay(vid: String, fromFullScreen: Boolean = false) {
        isPlaying = true
        if (videoPlayManager?.isPausePlay(dataTag)!!) {
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                View.INVISIBLE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility =
                View.GONE
        } else {
            videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility =
                View.INVISIBLE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility =
                View.INVISIBLE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility =
                View.VISIBLE
        }
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = View.VISIBLE
        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
        val offset = (videoCurrentProgress!! * 1000).toLong()
        var reportInfo: VideoPlayManager.VideoReportInfo? = null
        if (!fromFullScreen) reportInfo =
            VideoPlayManager.VideoReportInfo(
                dataTag,
                TAG,
                cardId,
                cardPosition.toString(),
                cardName,
                packageName,
                appName,
                vid
            )
        videoPlayManager?.onPlay(
            vid,
            dataTag,
            videoItem?.findViewById(R.id.frameLayout_video_container)!!,
            offset,
            reportInfo
        )
    }

    /**
     * Only false stops playback, and only when this card has a vid and the manager reports its tag
     * as playing. Passing null or true does nothing. This overload takes Boolean?, so it is
     * separate from View.setVisibility(Int).
     */
    fun setVisibility(visible: Boolean?) {
        if (dataTag.isEmpty()) return
        if (visible == false && !TextUtils.isEmpty(videoVid)) {
            if (videoPlayManager?.isPlaying(dataTag)!!) {
                videoPlayManager?.onStopPlay(dataTag)
                videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                    View.VISIBLE
                videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                    View.VISIBLE
                showPauseStatus()
                videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)
                    ?.removeAllViews()
            }
        }
    }

    /**
     * Pausing goes through the manager without touching the UI. isPlaying stays true, and onResume
     * relies on that to decide whether to restart.
     */
    fun onPause() {
        pauseInFullPlayerActivity = false
        if (dataTag.isNotEmpty() && isPlaying) {
            videoPlayManager?.onPausePlay(dataTag)
        }
    }

    /**
     * Resumes only a card that was playing and whose tag the manager reports as paused. It uses
     * the stored progress and a fresh report info. A card that went to full screen after onPause
     * shows the paused poster instead.
     */
    fun onResume() {
        if (dataTag.isEmpty()) return
        if (pauseInFullPlayerActivity) {
            Log.d(TAG, "pauseInFullPlayerActivity")
            videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility =
                View.VISIBLE
            videoItem?.findViewById<View>(R.id.video_cover)?.visibility =
                View.VISIBLE
            showPauseStatus()
            return
        }
        //返回后恢复视频播放
        if (isPlaying && videoPlayManager?.isPausePlay(dataTag)!!) {
            //数据恢复用以播放
            val offset = (videoCurrentProgress!! * 1000).toLong()
            val reportInfo = VideoPlayManager.VideoReportInfo(
                dataTag,
                TAG,
                cardId,
                cardPosition.toString(),
                cardName,
                packageName,
                appName,
                videoVid
            )
            videoPlayManager?.onPlay(
                videoVid,
                dataTag,
                videoItem?.findViewById(R.id.frameLayout_video_container)!!,
                offset,
                reportInfo
            )
        }
    }

    /**
     * The stale values must be captured before observe(). Re-observing delivers the current value
     * straight away, and the identity check then skips it. EventBus registration is paired with
     * unregistration on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        staleState = videoPlayManager?.videoPlayState?.value
        stalePosition = videoPlayManager?.videoPlayPosition?.value
        playStateObserver?.let { videoPlayManager?.videoPlayState?.observe(activity, it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.observe(activity, it) }
    }

    /**
     * Removing the observers here keeps a detached card from reacting to the shared LiveData. The
     * stored instances are re-added on the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        playStateObserver?.let { videoPlayManager?.videoPlayState?.removeObserver(it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.removeObserver(it) }
    }

    companion object {
        /**
         * This is the default shape when aspect0 is unusable: setDataMap passes 1 / ASPECT, about
         * 1.757, to videoContainerHeight.
         */
        val ASPECT = 0.569f
        val TAG = "CardView60002"
    }
}
