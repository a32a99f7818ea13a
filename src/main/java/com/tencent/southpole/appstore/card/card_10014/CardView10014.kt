/*
 * Renders one app-store card that combines an app row with a download button, optional gift and
 * article lists, and an inline video player driven by a VideoPlayManager shared across the
 * activity. setDataMap reads everything from a flat string map with indexed keys, builds the
 * views, and wires click handlers plus an attach/detach listener on the video container that
 * autoplays or stops playback. Play state, progress and mobile-data notices arrive through three
 * LiveData observers created once in init, and each is matched to this card by dataTag. Window
 * attach and detach re-register those observers and the EventBus subscription that receives
 * full-screen player results. The public onPause, onResume and setVisibility hooks do nothing
 * until setDataMap has set dataTag.
 */
package com.tencent.southpole.appstore.card.card_10014

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.FullPlayerActivity
import com.tencent.southpole.appstore.card.card_10012.Card_Article_Item_Data
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.video.registerVideoViewListener
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.Palette
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

import java.io.Serializable

import jce.southpole.GiftInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardView10014 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last known playback position for this card, multiplied by 1000 whenever it is handed to the
     * manager as a start or seek position; for example, 12 becomes 12000.
     */
    private var videoCurrentProgress: Int? = 0
    /**
     * Key the shared VideoPlayManager uses to tell cards apart, built in setDataMap as viewSource
     * + position, so "home" and 3 give "home3". It stays empty until the first bind, and the
     * public lifecycle hooks return early while it is empty.
     */
    private var dataTag: String = ""
    /**
     * The card's own view of playback: set by onPlay and by progress ticks, and cleared by
     * showPauseStatus and the network-error state. The volume and play/pause clicks branch on it.
     */
    var isPlaying = false
    var itemView: View? = null
    /**
     * Video address read from gameVideoUrl0; when empty, the video handlers, the autoplay on
     * attach and the reset on detach all skip this card.
     */
    var videoVid: String = ""
    var videoFileSize: Long = 0
    var videoItem: View? = null
    var videoPlayManager: VideoPlayManager? = null
    var content: ConstraintLayout? = null
    var giftContainerView: LinearLayout? = null
    var articleContainer: LinearLayout? = null
    var appContainer: View? = null
    /**
     * Lifecycle owner for the ViewModel lookup and for every LiveData observer registered here.
     */
    private val activity: FragmentActivity
    var cardBackGround: View? = null
    /**
     * Set when the full-screen player reports a status other than 1 or 3; the next onResume then
     * shows the paused UI instead of resuming. onPause clears it.
     */
    private var pauseInFullPlayerActivity = false
    /**
     * cardId, cardName, cardPosition, packageName and appName are captured in setDataMap only to
     * build VideoReportInfo in onPlay and onResume.
     */
    private var cardId = ""
    private var cardName = ""
    private var cardPosition = 0
    private var packageName = ""
    private var appName = ""
    /**
     * The observer instances are kept so the same objects can be removed on detach and registered
     * again on attach.
     */
    private var playStateObserver: Observer<VideoPlayStatus>? = null
    private var playPositionObserver: Observer<VideoCurrentProgress>? = null
    private var dataTrafficObserver: Observer<String>? = null
    // What the LiveData held when this view re-attached: the detach reset already dealt with it,
    // so the re-observe does not replay it.
    private var staleState: VideoPlayStatus? = null
    /**
     * Compared by identity, so only the exact object that was current at attach time is skipped; a
     * later update carrying equal fields still runs.
     */
    private var stalePosition: VideoCurrentProgress? = null

    companion object {
        /**
         * Also passed as the card-type field of VideoReportInfo.
         */
        val TAG = "CardView10014"
        /**
         * Fixed aspect ratio used by the 10005 style when the map gives none; it is inverted
         * before use, so 1 / 0.548 ≈ 1.825 and the video height becomes the usable width divided
         * by about 1.825.
         */
        val ASPECT_10005 = 0.548f
    }

    init {
        // A context that is not a FragmentActivity falls back to ViewManager's current activity,
        // and the cast requires that activity to be a FragmentActivity as well.
        activity = if (context is FragmentActivity) context else ViewManager.getInstance().currentActivity() as FragmentActivity
        // These timings feed only the debug log below.
        val startView = System.currentTimeMillis()
        initView()
        val cosViewTime = System.currentTimeMillis() - startView
        val startManager = System.currentTimeMillis()
        // Scoping the ViewModel to the activity gives every card in it the same VideoPlayManager,
        // which is why all events carry a tag.
        videoPlayManager =
            ViewModelProviders.of(activity).get(VideoPlayManager::class.java)
        val cosManagerTime = System.currentTimeMillis() - startManager
        val startObver = System.currentTimeMillis()
        // Must run after videoPlayManager is assigned; otherwise the safe calls skip registration
        // and the three observer fields stay null, so attach and detach have nothing to
        // re-register.
        initObver()
        val cosObverTime = System.currentTimeMillis() - startObver
        Log.d("10014", "initView cost $cosViewTime, videoPlayManager cost $cosManagerTime, initObver cost $cosObverTime")
    }

    private fun initView() {
        // Passing this as root attaches the inflated layout as a child, and the returned view is
        // this card itself.
        val view = LayoutInflater.from(context).inflate(R.layout.card_view_10014, this)
        videoItem = view.findViewById(R.id.video_item)
        itemView = view.findViewById(R.id.item_view)
        giftContainerView = view.findViewById(R.id.gift_container)
        articleContainer = view.findViewById(R.id.article_container)
        cardBackGround = view.findViewById(R.id.card_background)
        appContainer =view.findViewById(R.id.app_container)
        content = view.findViewById(R.id.content)
        // Prepares the Lottie loading animation inside the video item in the base color; onPlay
        // shows it and showPauseStatus hides it.
        ViewUtils.setupLottieAnimView(
            context,
            videoItem?.findViewById(R.id.video_loading),
            R.color.c_base_1
        )
    }

    fun setDataMap(
        map: Map<String, String>,
        position: Int,
        viewSource: String,
        tag: String = Card_Delegate_10014.TAG_10014
    ) {
        dataTag = viewSource + position
        Log.d(TAG, "dataTag = $dataTag, tag=$tag")

        // The background color depends only on the map's palette, so it is recomputed on each
        // bind.
        setCardStyle(map)
        //礼品
        val giftNumber = map.getOrDefault("giftNumber0", "0").toIntOrNull() ?: 0
        // The layout position is always 0 for this single-app card; it feeds toAppInfo and the
        // exposure report.
        val layoutPosition = 0
        val giftList = ArrayList<GiftInfo>()
        if (giftNumber > 0) {
            for (i in 0 until giftNumber) {
                val giftName = map.getOrDefault("presentName$i", "")
                val giftCover = map.getOrDefault("presentIconUrl$i", "")
                val cntStr = map.getOrDefault("presentCount$i", "0")
                var cnt: Int = cntStr.toIntOrNull() ?: 0
                giftList.add(GiftInfo(giftName, giftCover, cnt))
            }
        }
        if (giftList.size > 0) {
            ViewUtils.generalGift(giftContainerView!!, giftList, true)
            giftContainerView?.visibility = VISIBLE
        } else {
            giftContainerView?.visibility = GONE
        }

        //文章
        val articleNumber = map.getOrDefault("articleNumber0", "0").toIntOrNull() ?: 0
        val colunm = ArrayList<Card_Article_Item_Data>()
        if (articleNumber > 0) {
            for (index in 0 until articleNumber) {
                val articleName = map.getOrDefault("articleTitle$index", "")
                val articleUrl = map.getOrDefault("articleUrl$index", "")
                val articleType = map.getOrDefault("articleType$index", "1").toIntOrNull() ?: 0
                colunm.add(Card_Article_Item_Data(articleName, articleType, articleUrl))
            }
        }
        generalGameArticle(colunm)
        //应用信息
        val softInfoItem = CardUtil.mapToSoftCoreInfoOnlyOne(map)
        val rowValUtil = RowValUtil(softInfoItem.rowVal)
        itemView?.findViewById<TextView>(R.id.name)?.text = rowValUtil.rowOne
        itemView?.findViewById<TextView>(R.id.name)?.setTextColor(ContextCompat.getColor(context,R.color.c_light_1))
        itemView?.findViewById<TextView>(R.id.type)?.text = rowValUtil.getRowTwo()
        itemView?.findViewById<TextView>(R.id.info)?.text = rowValUtil.getRowThree()
        itemView?.findViewById<TextView>(R.id.type)?.setTextColor(ContextCompat.getColor(context,R.color.c_light_2))
        itemView?.findViewById<TextView>(R.id.info)?.setTextColor(ContextCompat.getColor(context,R.color.c_light_2))

        // A negative grade hides the matching rating bar; zero or more shows it with that rating.
        if (rowValUtil.rowTwoGradeStar >= 0) {
            findViewById<AndRatingBar>(R.id.rating_bar).setRating(rowValUtil.rowTwoGradeStar)
            findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (rowValUtil.rowThreeGradeStar >= 0) {
            findViewById<AndRatingBar>(R.id.rowThree_rating_bar).setRating(rowValUtil.rowThreeGradeStar)
            findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        // A tap reports the click and opens the app detail page with the source "CARD_" + cardId;
        // the video area repeats the same handler below.
        itemView?.setOnClickListener {
            UserActionReport.reportAppDetailClick(softInfoItem.pkgName, viewSource, tag, position, map.getOrDefault("cardId",""), map.getOrDefault("mainTitle",""),softInfoItem.name, softInfoItem.betaSubStatus?.toIntOrNull() ?: 0, softInfoItem.isBeta?.toIntOrNull() ?: 0)
            Router.handleScheme(
                context,
                AppDetailActivity.forStartUri(
                    softInfoItem.pkgName,
                    softInfoItem.rc,
                    "CARD_" + map.getOrDefault("cardId", "")
                )
            )
        }

        // An empty viewSource leaves the download button's current source unchanged.
        if (viewSource.isNotEmpty()) {
            itemView?.findViewById<DownloadButton>(R.id.download)?.setViewSource(viewSource)
        }

        cardId = map.getOrDefault("cardId", "")
        cardName = map.getOrDefault("mainTitle", "")
        cardPosition = position
        packageName = softInfoItem.pkgName ?: ""
        appName = softInfoItem.name ?: ""

        // The card context is set on the download button before setData hands it the app.
        itemView?.findViewById<DownloadButton>(R.id.download)?.setCardType(tag)
        itemView?.findViewById<DownloadButton>(R.id.download)?.setCardPosition(position.toString())
        itemView?.findViewById<DownloadButton>(R.id.download)?.setCardId(map.getOrDefault("cardId",""))
        itemView?.findViewById<DownloadButton>(R.id.download)?.setCardName(map.getOrDefault("mainTitle",""))
        itemView?.findViewById<DownloadButton>(R.id.download)?.setData(softInfoItem.toAppInfo(layoutPosition, position))

        // Queues one exposure report on every bind, including rebinding the same data.
        ReportManager.getInstance().addReportItem(
            ReportManager.REPORT_TYPE_EXPOSURE,
            CardUtil.softCoreInfoToReportInfo(
                softInfoItem,
                1,
                layoutPosition,
                position
            )
        )

        //加载图标
        if (!TextUtils.isEmpty(softInfoItem.iconUrl)) {
            // The new-version tag is only computed when there is an icon to draw it on; a missing
            // versionCode counts as 0.
            val showNewTag = InstalledPackageRepository.get().showNewTag(softInfoItem.pkgName ?: "", softInfoItem.versionCode?.toIntOrNull() ?: 0, softInfoItem.appChannel)

            Glide.with(context).loadIcon(softInfoItem.iconUrl)
                .intoIcon(
                    itemView?.findViewById<ImageView>(R.id.icon)!!,
                    softInfoItem.tagUrl,
                    showNewTag
                )
        }

        //视频封面
        val videoPic = map.getOrDefault("gameVideoPic0", "")

        //视频url
        videoVid = map.getOrDefault("gameVideoUrl0", "")

        //视频宽高比例
        val aspect = map.getOrDefault("aspect0", "0").toDoubleOrNull() ?: 0.0

        //视频大小
        videoFileSize = map.getOrDefault("videoSize0", "0").toLongOrNull() ?: 0L

        Log.d(TAG, "aspect = $aspect")
        //宽高比
        if (aspect > 0) {
            videoContainerHeight(aspect, context)
        } else {
            //未下发宽高比时，10005 卡片有视频则使用固定宽高比
            if (tag == Card_Delegate_10014.TAG_10005) {
                if (!TextUtils.isEmpty(videoVid)) {
                    videoContainerHeight((1 / ASPECT_10005).toDouble(), context)
                }
            }
        }

        if (!TextUtils.isEmpty(videoPic)) {
            Glide.with(context)
                .load(videoPic)
                .into(videoItem?.findViewById<ImageView>(R.id.imageView_cover)!!)
        }

        // With a video, the container and play button are shown, and the cover stays until
        // progress ticks arrive. Without one, only the still cover image remains.
        if (!TextUtils.isEmpty(videoVid)) {
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.visibility = VISIBLE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = VISIBLE
            showVideo(true)
        } else {
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.visibility = GONE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = GONE
            videoItem?.findViewById<View>(R.id.video_cover)?.visibility = GONE
            videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
            showVideo(false)
        }

        //点击音量控制按钮
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.setOnClickListener {
            if (this.isPlaying) {
                val tag = videoItem?.findViewById<ImageView>(R.id.volume_control)?.tag
                if (tag is Boolean) {
                    videoPlayManager!!.isOutputMute = !tag
                    changeVolume()
                }
            }
        }

        //全屏播放
        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.setOnClickListener {
            val intent = Intent(context, FullPlayerActivity::class.java)
            intent.putExtra(FullPlayerActivity.VIDEO_VID_KEY, videoVid)
            intent.putExtra(FullPlayerActivity.VIDEO_ASPECT_KEY, aspect)
            intent.putExtra(FullPlayerActivity.VIDEO_TAG_KEY, dataTag)
            intent.putExtra(FullPlayerActivity.PLAY_PROGRESS_KEY, videoCurrentProgress as Serializable?)
            intent.putExtra(FullPlayerActivity.VIDEO_PIC_KEY, videoPic)
            intent.putExtra(FullPlayerActivity.VIDEO_SIZE_KEY, videoFileSize)
            intent.putExtra(FullPlayerActivity.VIDEO_MUTE_KEY, videoPlayManager!!.isOutputMute)
            context.startActivity(intent)
        }

        //网络错误继续播放
        videoItem?.findViewById<LinearLayout>(R.id.network_error)?.setOnClickListener {
            val isConnect = Utils.isNetworkConnected(context)
            if (isConnect) {
                onPlay(videoVid)
            }
        }

        // The central play/pause toggle; autoplay reaches it through callOnClick, so both follow
        // the same path.
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.setOnClickListener {
            if (!TextUtils.isEmpty(videoVid)) {
                if (!this.isPlaying) {
                    onPlay(videoVid)
                } else {
                    pauseVideoPlay()
                }
            }
        }

        videoItem?.setOnClickListener {
            UserActionReport.reportAppDetailClick(softInfoItem.pkgName, viewSource, tag, position, map.getOrDefault("cardId",""), map.getOrDefault("mainTitle",""),softInfoItem.name, softInfoItem.betaSubStatus?.toIntOrNull() ?: 0, softInfoItem.isBeta?.toIntOrNull() ?: 0)
            Router.handleScheme(
                context,
                AppDetailActivity.forStartUri(
                    softInfoItem.pkgName,
                    softInfoItem.rc,
                    "CARD_" + map.getOrDefault("cardId", "")
                )
            )
        }

        val contentView = videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)

        if (contentView != null) {
            // onAttach decides autoplay from the setting: "0" only shows the data tip, "1" plays
            // on Wi-Fi and otherwise shows the tip, "2" plays on any connection, and null or any
            // other value does nothing. It is skipped while playing or when there is no video.
            contentView.registerVideoViewListener(object : VideoPlayManager.VideoViewAttachListener {
                override fun onAttach() {
                    if (!this@CardView10014.isPlaying && !TextUtils.isEmpty(videoVid)) {
                        //根据自动播放设置决定是否自动播放
                        val autoPlay = SettingUtils.getInstance().autoPlay
                        if (autoPlay != null) {
                            when (autoPlay) {
                                "0" -> {
                                    dataFlowTip()
                                }

                                "1" -> {
                                    if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.callOnClick()
                                    } else {
                                        dataFlowTip()
                                    }
                                }

                                "2" -> {
                                    if (NetworkUtils.isConnected()) {
                                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.callOnClick()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

                // Stops the shared player only if this card was playing, then restores the cover
                // and removes the player's views from the container so they do not stay in the
                // detached card.
                override fun onDetach() {
                    if (this@CardView10014.isPlaying) {
                        Log.d(TAG, "onStopPlay")
                        videoPlayManager?.onStopPlay(dataTag)
                    }
                    if (!TextUtils.isEmpty(videoVid)) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
                        showPauseStatus()
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                    }
                }
            })
        }
    }

    /**
     * 卡片样式
     */
    private fun setCardStyle(map: Map<String, String>){

        // Fallback background, kept when there is no palette, when bot.useFlag is not 1, or when
        // the color string does not parse.
        var color = Color.parseColor("#3A3A3A")

        val palette: Palette? = DataConvertUtils.getPaletteInfo(map)
        val bot = palette?.bot
        if(bot != null && bot.useFlag == 1){

            var parseColorStr = bot.Bot_Dark_1
            // Color.parseColor throws IllegalArgumentException on a malformed string; catching it
            // keeps the default color.
            try {
                color = Color.parseColor(parseColorStr)
            }catch (exception: Exception){
                Log.w(TAG,"error color:$parseColorStr")
            }
        }

        // mutate() gives this view its own drawable state so the recolor does not spread to other
        // views sharing the resource; the cast requires the layout's background to be a
        // GradientDrawable.
        val gradientDrawable:GradientDrawable = cardBackGround?.background?.mutate() as GradientDrawable
        gradientDrawable.setColor(color)
    }

    private fun initObver() {
        videoPlayManager?.videoPlayState
            ?.observe(activity, Observer { status: VideoPlayStatus ->
                if (status === staleState) return@Observer
                // A state change tagged for another card resets this card if it is playing, so
                // only one card at a time shows the playing UI from the shared manager.
                if (status.videoTag == dataTag) {
                    // Status 1 refreshes the volume icon and, when a position is stored, seeks
                    // there; a stored 12 seeks to 12000.
                    if (status.status == 1) {
                        changeVolume()
                        if (videoCurrentProgress!! > 0) {
                            videoPlayManager?.onSeekTo(
                                dataTag,
                                videoCurrentProgress!! * 1000
                            )
                        }
                    } else if (status.status == 2) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
                        showPauseStatus()
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                        videoCurrentProgress = 0
                    } else if (status.status == 3) {
                        Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                        this.isPlaying = false
                        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = GONE
                        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = GONE
                        videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility = VISIBLE
                        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = GONE
                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = GONE
                        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = GONE
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                    } else if (status.status == 5) {
                        pauseVideoPlay()
                    }
                } else {
                    if (this.isPlaying) {
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
                        showPauseStatus()
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                    }
                }
            }.also { playStateObserver = it })

        videoPlayManager?.videoPlayPosition
            ?.observe(activity, Observer { current: VideoCurrentProgress ->
                if (current === stalePosition) return@Observer
                // Only ticks for this tag count, and only when the card has a video.
                if (current.videoTag == dataTag && !TextUtils.isEmpty(videoVid)) {
                    //连续播放
                    if (current.progress >= videoCurrentProgress!!) {
                        this.isPlaying = true
                        videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = INVISIBLE
                        videoItem?.findViewById<View>(R.id.video_cover)?.visibility = INVISIBLE
                        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = INVISIBLE
                        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = GONE
                        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = INVISIBLE
                        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = VISIBLE
                        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = VISIBLE
                    }
                    // Always stored, so later seeks, resumes and the full-screen intent start from
                    // here.
                    videoCurrentProgress = current.progress
                }
            }.also { playPositionObserver = it })

        videoPlayManager?.netDataTrafficChange
            ?.observe(activity, Observer { videoTag: String ->
                val isConnect = NetworkUtils.isConnected()
                // No connection, Wi-Fi, or no video means no cost to warn about, so the tip is
                // hidden.
                if (!isConnect || NetworkUtils.isWifiConnected() || TextUtils.isEmpty(videoVid)) {
                    videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = GONE
                } else {
                    // On mobile data the tip appears only when the retry view is not showing and
                    // this card is not playing. The event's tag only decides whether to reset to
                    // the paused UI, and that reset is skipped while the manager reports a seek
                    // pause.
                    if (videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility != VISIBLE) {
                        if (!videoPlayManager?.isPlaying(dataTag)!!) {
                            if (videoTag == dataTag && !videoPlayManager?.isSeekPause!!) {
                                showPauseStatus()
                            }
                            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.text =
                                context.getString(
                                    R.string.data_flow_consume,
                                    NumberUtils.fileSizeFormat(videoFileSize)
                                )
                            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = VISIBLE
                        }
                    }
                }
            }.also { dataTrafficObserver = it })
    }

    /**
     * 设置视频区域高度，视频宽高比根据屏幕宽进行等比适配
     */
    private fun videoContainerHeight(whRadio: Double, context: Context) {
        // Height comes from the screen width minus 32dp of horizontal padding, divided by the
        // ratio, then mapped by getVideoHigh. With width 1080, a padding of 96 and ratio 1.777,
        // (1080 - 96) / 1.777 ≈ 553.
        var params = videoItem?.layoutParams
        val width = PixelTool.getDisplayWidth(context)
        val paddingLen = PixelTool.dip2px(context, 32f)
        val videoContainerHeight = ((width - paddingLen) / whRadio).toInt()
        if (params != null) {
            params.height = videoPlayManager?.getVideoHigh(
                videoContainerHeight
            )!!
        }
        // Reassigning the params is what requests a new layout with the changed height.
        videoItem?.layoutParams = params
    }

    /**
     * 设置声音图标
     */
    private fun changeVolume() {
        // The tag written here is what the volume click reads to decide the new mute state, so the
        // icon and the tag must change together.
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
     * 生成文章视图
     */
    private fun generalGameArticle(list: ArrayList<Card_Article_Item_Data>) {
        // Clears the previous bind's rows so rebinding does not duplicate articles.
        articleContainer?.removeAllViews()

        for (i in 0 until list.size) {
            //加载布局
            val view = LayoutInflater.from(context).inflate(R.layout.game_article_item, null)
            //拿到实体类
            val `object` = list[i]
            //查找布局中的控件，为控件赋值
            val gameArticleType = `object`.articleType
            // Only type 1 gets the strategy prefix; every other value, including the 0 from an
            // unparsable type, gets the evaluating prefix.
            if (gameArticleType == 1) {
                view.findViewById<TextView>(R.id.article_name).text =
                    view.context.getString(R.string.title_strategy) + "：" + `object`.articleTitle
            } else {
                view.findViewById<TextView>(R.id.article_name).text =
                    view.context.getString(R.string.title_evaluating) + "：" + `object`.articleTitle
            }
            // Opens the article through the in-app web page scheme, with the article URL as
            // url_key.
            view.setOnClickListener { v: View? ->
                Router.handleScheme(
                    view.context,
                    "sppage://web?url_key=" + `object`.articleUrl
                )
            }
            articleContainer?.addView(view)
        }
    }

    /**
     * Resets only the controls and isPlaying and does not touch the manager; callers pair it with
     * onPausePlay or onStopPlay when playback itself must stop.
     */
    private fun showPauseStatus() {
        this.isPlaying = false
        videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility = INVISIBLE
        videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = VISIBLE
        videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = GONE
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = GONE
        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = GONE
    }

    /**
     * 点击暂停播流
     */
    private fun pauseVideoPlay() {
        videoPlayManager?.onPausePlay(dataTag)
        showPauseStatus()
    }

    /**
     * 流量提示显示
     */
    private fun dataFlowTip() {
        // The tip needs a connection that is not Wi-Fi and a known size; with a size of 0 on
        // mobile data the tip keeps whatever visibility it had.
        val isConnect = NetworkUtils.isConnected()
        //假如是流量网络显示流量提示
        if (isConnect && !NetworkUtils.isWifiConnected()) {
            if (videoFileSize > 0) {
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.text =
                    context.getString(
                        R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(videoFileSize)
                    )
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = VISIBLE
            }
        } else {
            videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = GONE
        }
    }

    /**
     * Delivered on the main thread, and only while attached, because registration follows
     * onAttachedToWindow and onDetachedFromWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        Log.d(TAG, "event.videoTag = " + event.videoTag + " ")
        // Events from a full-screen session of another card are ignored.
        if (dataTag == event.videoTag) {
            Log.d(TAG, "event.status = " + event.status + " ")
            videoPlayManager?.mMediaPlayer?.setOutputMute(event.isMute)
            //全屏页状态为播放时继续播放
            if (event.status == 1) {
                videoCurrentProgress = event.progress
                onPlay(event.vid, true)
                videoPlayManager?.onSeekTo(dataTag, videoCurrentProgress!! * 1000)
            } else if (event.status == 3) {
                videoPlayManager?.onStopPlay(dataTag)
                videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
                videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
                showPauseStatus()
                videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                videoCurrentProgress = 0
            } else {
                pauseInFullPlayerActivity = true
                videoCurrentProgress = event.progress
                videoPlayManager?.onSeekTo(dataTag, videoCurrentProgress!! * 1000, true)
            }

            // The data-cost tip mirrors whatever the full-screen page was showing.
            if (event.isDataFlowShow) {
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.text =
                    context.getString(
                        R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(videoFileSize)
                    )
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = VISIBLE
            } else {
                videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = GONE
            }
            // Syncs the manager's mute flag and the icon tag, so the inline volume button toggles
            // from the state the full-screen page left.
            videoPlayManager!!.isOutputMute = event.isMute
            changeVolume()
        }
    }

    /**
     * isPlaying is set before the manager responds. If the manager reports this tag paused, the
     * controls appear without the spinner; otherwise the spinner shows until progress ticks hide
     * it.
     */
    private fun onPlay(vid: String, fromFullScreen: Boolean = false) {
        this.isPlaying = true
        if (videoPlayManager?.isPausePlay(dataTag)!!) {
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = INVISIBLE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = GONE
        } else {
            videoItem?.findViewById<LinearLayout>(R.id.network_error)?.visibility = INVISIBLE
            videoItem?.findViewById<ImageView>(R.id.imageView_player_controller)?.visibility = GONE
            videoItem?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = VISIBLE
        }
        videoItem?.findViewById<ImageView>(R.id.fullscreen)?.visibility = VISIBLE
        videoItem?.findViewById<ImageView>(R.id.volume_control)?.visibility = VISIBLE
        videoItem?.findViewById<TextView>(R.id.data_flow_consume)?.visibility = GONE
        // Starts from the stored progress, so 15 becomes 15000 and 0 starts at the beginning.
        val from = (videoCurrentProgress!! * 1000).toLong()
        videoPlayManager?.onPlay(
            vid,
            dataTag,
            videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)!!,
            from,
            if (fromFullScreen) null else VideoPlayManager.VideoReportInfo(dataTag, TAG, cardId, cardPosition.toString(), cardName, packageName, appName, vid)
        )
    }

    /**
     * Only false stops playback, and only if the manager reports this tag playing; true and null
     * do nothing. This overloads View.setVisibility(Int) by parameter type and does not replace
     * it.
     */
    fun setVisibility(visibility: Boolean?) {
        if (dataTag.isEmpty()) {
            return
        }
        if (visibility == false && !TextUtils.isEmpty(videoVid)) {
            if (videoPlayManager?.isPlaying(dataTag)!!) {
                videoPlayManager?.onStopPlay(dataTag)
                videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
                videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
                showPauseStatus()
                videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
            }
        }
    }

    /**
     * Pauses the manager but leaves isPlaying true, which is what lets onResume tell a pause from
     * a stop and restart.
     */
    fun onPause() {
        pauseInFullPlayerActivity = false
        if (dataTag.isNotEmpty()) {
            if (isPlaying) {
                videoPlayManager?.onPausePlay(dataTag)
            }
        }
    }

    /**
     * Restarts only a card that was playing and is still paused in the manager, from the stored
     * position and with fresh report info; a stopped card stays idle.
     */
    fun onResume() {
        if (dataTag.isEmpty()) {
            return
        }
        if (pauseInFullPlayerActivity) {
            Log.d(TAG, "pauseInFullPlayerActivity")
            videoItem?.findViewById<ImageView>(R.id.imageView_cover)?.visibility = VISIBLE
            videoItem?.findViewById<View>(R.id.video_cover)?.visibility = VISIBLE
            showPauseStatus()
        } else {
            if (isPlaying) {
                if (videoPlayManager?.isPausePlay(dataTag)!!) {
                    val from = (videoCurrentProgress!! * 1000).toLong()
                    val videoReportInfo = VideoPlayManager.VideoReportInfo(dataTag, TAG, cardId, cardPosition.toString(), cardName, packageName, appName, videoVid)
                    videoPlayManager?.onPlay(
                        videoVid,
                        dataTag,
                        videoItem?.findViewById<FrameLayout>(R.id.frameLayout_video_container)!!,
                        from,
                        videoReportInfo
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus rejects a second register of the same subscriber, so it is paired one-to-one
        // with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
        // Snapshots the current values before observing again: LiveData replays its latest value
        // to an observer that is added back, and these snapshots let the observers drop that
        // replay.
        staleState = videoPlayManager?.videoPlayState?.value
        stalePosition = videoPlayManager?.videoPlayPosition?.value
        // On the first attach the observers are already registered with the same owner by
        // initObver, so LiveData ignores these calls; after a detach they are registered again
        // here.
        playStateObserver?.let { videoPlayManager?.videoPlayState?.observe(activity, it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.observe(activity, it) }
        dataTrafficObserver?.let { videoPlayManager?.netDataTrafficChange?.observe(activity, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers stops a detached card from reacting to the shared manager;
        // stopping playback itself is left to the container's onDetach listener.
        EventBus.getDefault().unregister(this)
        playStateObserver?.let { videoPlayManager?.videoPlayState?.removeObserver(it) }
        playPositionObserver?.let { videoPlayManager?.videoPlayPosition?.removeObserver(it) }
        dataTrafficObserver?.let { videoPlayManager?.netDataTrafficChange?.removeObserver(it) }
    }

    private fun showVideo(showVideoFlag: Boolean) {}
}
