/*
 * Binds each Card_Data_Item into a card row with an optional inline video, article links, a gift
 * summary and an app row with rating bars and a download button. Inline playback runs through one
 * VideoPlayManager that is shared across the current activity. The adapter records which row owns
 * playback in lastViewHolder, dataTag and videoVid, all written by onPlay. Every LiveData observer
 * registered in init, and the full-screen event handler, acts on that row only when the incoming
 * video tag equals dataTag. A video tag is built as viewSource + groupPosition + position, so the
 * same row always produces the same tag, and the host forwards its own pause and resume to onPause
 * and onResume.
 */
package com.tencent.southpole.appstore.card.card_10015

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.FullPlayerActivity
import com.tencent.southpole.appstore.card.card_10012.Card_Article_Item_Data
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.video.registerVideoViewListener
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.ButtonV3Style
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.setStyle
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GiftInfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The rows in dataList are read by adapter position. groupPosition is this card's index in the
 * outer list, and it feeds reports, the download button and every video tag. viewSource, cardId
 * and cardName are passed into click reports, exposure reports, routing and video report info.
 */
class Card_Adapter_10015(
    var dataList: ArrayList<Card_Data_Item>,
    var groupPosition: Int,
    var viewSource: String?,
    var cardId: String = "",
    var cardName: String = "",
) :
    RecyclerView.Adapter<Card_Adapter_10015.ViewHolder>() {

    /**
     * This is the holder most recently passed to onPlay. Observer callbacks, changeVolume and the
     * full-screen handler update this holder only, never the one that triggered an event.
     */
    var lastViewHolder: ViewHolder? = null
    /**
     * This is the tag of the video this adapter currently owns; null means none. onPlay sets it
     * and onDetach clears it, and observer events whose tag differs from it are treated as
     * belonging to another row.
     */
    var dataTag: String? = null
    /**
     * This is the vid from the last onPlay call. onResume reuses it to restart playback in
     * lastViewHolder's container.
     */
    var videoVid: String? = null
    /**
     * Each holder bound with a non-empty video URL is added once, checked with contains. Entries
     * are only appended here, and the traffic observer iterates all of them.
     */
    var holderList: ArrayList<ViewHolder> = arrayListOf()
    /**
     * The ViewModel is scoped to the current activity, so every adapter in that activity talks to
     * the same player. The cast requires that activity to be a FragmentActivity, otherwise
     * construction throws ClassCastException.
     */
    var videoPlayManager: VideoPlayManager? = ViewModelProviders.of(
        ViewManager.getInstance()
            .currentActivity() as FragmentActivity
    ).get(VideoPlayManager::class.java)
    /**
     * This is set when a full-screen event reports a status other than 1 or 3. onResume then
     * resets the inline view instead of resuming, and onPause clears the flag again.
     */
    private var pauseInFullPlayerActivity = false

    companion object {
        val TAG = "Card_Adapter_10015"
    }

    /**
     * Observers are registered at construction against the current activity's lifecycle, so they
     * only deliver while that activity is at least started.
     */
    init {
        initObver()
    }

    /**
     * Each holder keeps its own playback state. vid holds the raw gameVideoUrl, not the vid that
     * Utils extracts from it.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        var vid: String? = null
        /**
         * This is cleared by resetView and showPausePlay and set by onPlay or the first qualifying
         * position update. The volume button and playVideo branch on it.
         */
        var isPlaying: Boolean = false
        /**
         * This is multiplied by 1000 before every seek, so a stored 12 becomes 12000. A value of 0
         * means start from the beginning.
         */
        var videoCurrentProgress: Int? = 0
        /**
         * A value of 0 means the size is unknown, and dataFlowTip then shows no data usage text.
         */
        var videoFileSize: Long = 0L
    }

    /**
     * The layout is inflated with the parent only for layout params and is not attached, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_10015_item, parent, false)
        )
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Listeners created here capture this bind's position, itemData and holder. When a recycled
     * holder is rebound, new listeners replace the old ones.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        var itemData: Card_Data_Item = dataList[position]
        Log.d(TAG, "position = " + position + "  " + itemData)
        val viewGroup = itemView.findViewById<LinearLayout>(R.id.item_view)
        // mutate() lets the colour change affect only this row's drawable instead of the shared
        // constant state. The cast assumes the item_view background is a GradientDrawable.
        var backGroundDrawable: GradientDrawable = viewGroup.background.mutate() as GradientDrawable
        backGroundDrawable.setColor(itemData.backgroundColor)

        val videoItem = itemView.findViewById<View>(R.id.video_item)
        Log.d(TAG, "cardItemData.gameVideoPic = " + itemData.gameVideoPic)
        if (!TextUtils.isEmpty(itemData.gameVideoPic)) {
            Glide.with(videoItem.context)
                .load(itemData.gameVideoPic)
                .into(videoItem.findViewById<ImageView>(R.id.imageView_cover))
        }

        // With a video URL, the container is sized from whRadio, the cover and controls are shown,
        // and the holder records the URL and file size for later tips and playback.
        if (!TextUtils.isEmpty(itemData.gameVideoUrl)) {
            showVideo(holder, true)
            val videoWhRadio = itemData.whRadio
            videoContainerHeight(videoWhRadio!!, holder, videoItem.context)

            videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility =
                View.VISIBLE
            videoItem.findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                View.VISIBLE
            videoItem.findViewById<View>(R.id.video_cover).visibility = View.VISIBLE
            holder.vid = itemData.gameVideoUrl
            holder.videoFileSize = itemData.videoFileSize
            if (!holderList.contains(holder)) {
                holderList.add(holder)
            }
        } else {
            // Without a video URL, the container, play button and cover are hidden, so the row
            // shows only the other sections.
            showVideo(holder, false)
            videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility =
                View.GONE
            videoItem.findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                View.GONE
            videoItem.findViewById<View>(R.id.video_cover).visibility = View.GONE
        }

        Log.d(TAG, "cardItemData.gameVideoUrl = " + itemData.gameVideoUrl)
        ViewUtils.setupLottieAnimView(
            videoItem.context,
            videoItem.findViewById<LottieAnimationView>(R.id.video_loading),
            R.color.c_base_1
        )

        // This toggles play or pause through playVideo. The auto-play branch in onAttach also
        // triggers it with callOnClick.
        videoItem.findViewById<ImageView>(R.id.imageView_player_controller).setOnClickListener {
            playVideo(holder, position, itemData.gameVideoUrl)
        }

        // The network error view retries by calling onPlay directly with the same tag formula as
        // playVideo. For example, viewSource "home" with group 2 and position 0 gives "home20".
        videoItem.findViewById<LinearLayout>(R.id.network_error).setOnClickListener {
            onPlay(
                "" + viewSource + groupPosition + position,
                holder,
                Utils.getVidByUrl(itemData.gameVideoUrl)!!,
            )
        }

        // A tap on the video area outside its controls reports an app detail click and routes to
        // the detail page, with "CARD_" plus cardId as the source.
        videoItem.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                itemData.softCoreInfo.pkgName,
                viewSource,
                Card_Delegate_10015.TAG,
                groupPosition,
                cardId,
                cardName,
                itemData.softCoreInfo.name,
                itemData.softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                itemData.softCoreInfo.isBeta?.toIntOrNull() ?: 0,
            )
            Router.handleScheme(
                videoItem.context,
                AppDetailActivity.forStartUri(
                    itemData.softCoreInfo.pkgName,
                    itemData.softCoreInfo.rc,
                    "CARD_$cardId",
                )
            )
        }

        // Volume toggles only while this holder is playing. The view's tag holds the current mute
        // flag written by changeVolume, and if no Boolean tag has been set yet the tap does
        // nothing.
        videoItem.findViewById<ImageView>(R.id.volume_control).setOnClickListener {
            if (holder.isPlaying) {
                val isMute = videoItem.findViewById<ImageView>(R.id.volume_control).tag
                if (isMute is Boolean) {
                    // The flag is inverted and stored on the shared manager, and changeVolume then
                    // redraws lastViewHolder's icon and tag.
                    videoPlayManager!!.isOutputMute = !isMute
                    changeVolume()
                }
            }
        }

        // Full screen receives the URL, aspect ratio, current dataTag, size, cover, progress and
        // mute state. FullPlayerActivity's later VideoFullScreenStatus event carries a tag that
        // onVideoFullScreenStatus compares with dataTag.
        videoItem.findViewById<ImageView>(R.id.fullscreen).setOnClickListener {
            val intent = Intent(videoItem.context, FullPlayerActivity::class.java)
            intent.putExtra(FullPlayerActivity.VIDEO_VID_KEY, itemData.gameVideoUrl)
            intent.putExtra(FullPlayerActivity.VIDEO_ASPECT_KEY, itemData.whRadio.toDouble())
            intent.putExtra(FullPlayerActivity.VIDEO_TAG_KEY, dataTag)
            intent.putExtra(FullPlayerActivity.VIDEO_SIZE_KEY, itemData.videoFileSize)
            intent.putExtra(FullPlayerActivity.VIDEO_PIC_KEY, itemData.gameVideoPic)
            intent.putExtra(FullPlayerActivity.PLAY_PROGRESS_KEY, holder.videoCurrentProgress)
            intent.putExtra(FullPlayerActivity.VIDEO_MUTE_KEY, videoPlayManager!!.isOutputMute)
            videoItem.context.startActivity(intent)
        }

        val frameLayout = videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container)
        // A listener is registered on the container at every bind, so the manager can report when
        // this container is attached to or detached from the window.
        frameLayout.registerVideoViewListener(object : VideoPlayManager.VideoViewAttachListener {
            // On detach, a playing holder's video is stopped and dataTag is cleared, so later
            // observer events no longer match this row. Any row with a video is then reset to its
            // cover.
            override fun onDetach() {
                Log.d(TAG, "VideoViewAttachListener onDetach")
                if (holder.isPlaying) {
                    Log.d(TAG, "onStopPlay")
                    videoPlayManager?.onStopPlay(dataTag!!)
                    dataTag = null
                }

                if (!holder.vid.isNullOrEmpty()) {
                    resetView(holder)
                }
            }

            // Auto-play policy by setting: "0" never starts playback and only shows the data usage
            // tip. "1" plays on Wi‑Fi and otherwise shows the tip. "2" plays on any connection and
            // shows no tip. Any other value does nothing.
            override fun onAttach() {
                Log.d(TAG, "VideoViewAttachListener onAttach")
                if (!holder.isPlaying && !TextUtils.isEmpty(itemData.gameVideoUrl)) {
                    when (SettingUtils.getInstance().autoPlay) {
                        "0" -> {
                            dataFlowTip(videoItem, holder, position, itemData)
                        }
                        "1" -> {
                            if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                                videoItem.findViewById<ImageView>(R.id.imageView_player_controller)
                                    ?.callOnClick()
                            } else {
                                dataFlowTip(videoItem, holder, position, itemData)
                            }
                        }
                        "2" -> {
                            if (NetworkUtils.isConnected()) {
                                videoItem.findViewById<ImageView>(R.id.imageView_player_controller)
                                    ?.callOnClick()
                            }
                        }
                    }
                }
            }
        })

        // Article rows are rebuilt from scratch on every bind, so a recycled holder never keeps
        // another row's links.
        val articleContainer = itemView.findViewById<LinearLayout>(R.id.article_container)
        generalGameArticle(articleContainer, itemData.articleList)

        // The outer gift and article block is hidden only when the gift text is blank and there
        // are no articles. An empty gift list yields "", which hides the gift line.
        val giftInfo = getGiftInfoText(itemData.giftList)
        itemView.findViewById<LinearLayout>(R.id.gift_article_container).visibility = View.VISIBLE

        if (giftInfo.isBlank()) {
            itemView.findViewById<LinearLayout>(R.id.gift).visibility = View.GONE
            if (itemData.articleList.size == 0) {
                itemView.findViewById<LinearLayout>(R.id.gift_article_container).visibility =
                    View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.gift).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.gift_info).text = giftInfo
        }

        val appItem = itemView.findViewById<View>(R.id.item)
        Log.d(TAG, "cardItemData.softCoreInfo.rowVal = " + itemData.softCoreInfo.rowVal)
        // RowValUtil splits rowVal into three text rows plus optional star grades. Rows two and
        // three are coloured using c_base_1 for their highlighted parts.
        val rowVal = RowValUtil(itemData.softCoreInfo.rowVal)
        appItem.findViewById<TextView>(R.id.name).text = rowVal.rowOne
        appItem.findViewById<TextView>(R.id.name).setTextColor(
            ContextCompat.getColor(
                appItem.context,
                R.color.c_light_1
            )
        )
        appItem.findViewById<TextView>(R.id.type).text =
            rowVal.getRowTwo(appItem.context.getColor(R.color.c_base_1))
        appItem.findViewById<TextView>(R.id.type).setTextColor(
            ContextCompat.getColor(
                appItem.context,
                R.color.c_light_2
            )
        )
        appItem.findViewById<TextView>(R.id.info).text =
            rowVal.getRowThree(appItem.context.getColor(R.color.c_base_1))
        appItem.findViewById<TextView>(R.id.info).setTextColor(
            ContextCompat.getColor(
                appItem.context,
                R.color.c_light_2
            )
        )
        // A grade of 0 or more shows the bar with that rating, so 4.5 is shown and -1 hides the
        // bar. The same rule applies to row three below.
        if (rowVal.rowTwoGradeStar >= 0) {
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowVal.rowTwoGradeStar
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (rowVal.rowThreeGradeStar >= 0) {
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating =
                rowVal.rowThreeGradeStar
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        // The download button receives the card context it reports with. viewSource is set only
        // when non-empty, so a recycled button may keep an earlier value.
        val downloadButton = appItem.findViewById<DownloadButton>(R.id.download)
        if (!viewSource.isNullOrEmpty()) {
            downloadButton.setViewSource(viewSource!!)
        }
        downloadButton.setCardType(Card_Delegate_10015.TAG)
        downloadButton.setCardPosition(groupPosition.toString())
        downloadButton.setCardId(cardId)
        downloadButton.setCardName(cardName)
        // The AppInfo is built with this row's position and groupPosition, matching the exposure
        // report below.
        appItem.findViewById<DownloadButton>(R.id.download).setData(
            itemData.softCoreInfo.toAppInfo(
                position,
                groupPosition,
            ),
        )
        appItem.findViewById<DownloadButton>(R.id.download)
            .setStyle(ButtonV3Style.LIGHT_3)

        // Every bind queues one exposure item for this app, built with the same position and
        // groupPosition.
        ReportManager.instance.addReportItem(
            ReportManager.REPORT_TYPE_EXPOSURE,
            CardUtil.softCoreInfoToReportInfo(
                itemData.softCoreInfo,
                1,
                position,
                groupPosition,
            ),
        )

        // The icon loads only when a URL exists. The new tag check falls back to "" for a null
        // package name and to 0 for a missing or non-numeric version code.
        if (!TextUtils.isEmpty(itemData.softCoreInfo.iconUrl)) {
            val newTag = itemData.softCoreInfo.let {
                InstalledPackageRepository.get().showNewTag(
                    it.pkgName ?: "",
                    it.versionCode?.toIntOrNull() ?: 0,
                    it.appChannel,
                )
            }

            Glide.with(appItem.context)
                .loadIcon(itemData.softCoreInfo.iconUrl)
                .intoIcon(
                    appItem.findViewById(R.id.icon),
                    itemData.softCoreInfo.tagUrl,
                    newTag,
                )
        }

        // Tapping the app row reports and routes exactly like tapping the video area.
        appItem.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                itemData.softCoreInfo.pkgName,
                viewSource,
                Card_Delegate_10015.TAG,
                groupPosition,
                cardId,
                cardName,
                itemData.softCoreInfo.name,
                itemData.softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                itemData.softCoreInfo.isBeta?.toIntOrNull() ?: 0,
            )
            Router.handleScheme(
                appItem.context,
                AppDetailActivity.forStartUri(
                    itemData.softCoreInfo.pkgName,
                    itemData.softCoreInfo.rc,
                    "CARD_$cardId",
                )
            )
        }
    }

    /**
     * On a connected, non‑Wi‑Fi network with a known size, this shows the formatted size. With
     * size 0 the tip's visibility is left unchanged. On Wi‑Fi or with no connection the tip is
     * hidden.
     */
    fun dataFlowTip(
        videoItem: View,
        holder: ViewHolder,
        position: Int,
        cardItemData: Card_Data_Item,
    ) {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            Log.d(TAG, "holder.netDataTrafficChange = ${holder.videoFileSize}")
            if (holder.videoFileSize > 0L) {
                videoItem.findViewById<TextView>(R.id.data_flow_consume).text =
                    videoItem.context.getString(
                        R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(holder.videoFileSize),
                    )
                videoItem.findViewById<TextView>(R.id.data_flow_consume).visibility = View.VISIBLE
            }
        } else {
            videoItem.findViewById<TextView>(R.id.data_flow_consume).visibility = View.GONE
        }
    }

    /**
     * This runs on the main thread for each VideoFullScreenStatus event. Events whose videoTag
     * differs from dataTag are ignored, so only the row that opened full screen reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        Log.d(TAG, "event.videoTag = " + event.videoTag + " ")
        if (dataTag == event.videoTag) {
            Log.d(TAG, "event.status = " + event.status + " ")
            // The player's mute follows the full-screen state before any resume or seek.
            videoPlayManager?.mMediaPlayer?.setOutputMute(event.isMute)
            // Status 1 resumes inline at the returned progress. Status 3 resets the row, stops
            // playback and zeroes progress. Any other status stores the progress, seeks with the
            // extra true argument and flags the pause for onResume.
            if (event.status == 1) {
                lastViewHolder?.videoCurrentProgress = event.progress
                // fromFullScreen is true, so no report info is sent. Because the tag equals
                // dataTag, onPlay does not reset lastViewHolder first.
                onPlay(event.videoTag!!, lastViewHolder!!, event.vid, true)
                // The seek follows onPlay using the stored progress; for example, 30 becomes
                // 30000.
                videoPlayManager?.onSeekTo(
                    dataTag!!,
                    (lastViewHolder?.videoCurrentProgress!! * 1000),
                )
            } else if (event.status == 3) {
                resetView(lastViewHolder)
                videoPlayManager?.onStopPlay(dataTag!!)
                lastViewHolder?.videoCurrentProgress = 0
            } else {
                pauseInFullPlayerActivity = true
                lastViewHolder?.videoCurrentProgress = event.progress
                videoPlayManager?.onSeekTo(
                    dataTag!!,
                    (lastViewHolder?.videoCurrentProgress!! * 1000),
                    true,
                )
            }

            val viewHolder = lastViewHolder
            // The data usage tip follows the event's isDataFlowShow flag and uses lastViewHolder's
            // file size.
            if (event.isDataFlowShow && viewHolder != null) {
                viewHolder.getView<TextView>(R.id.data_flow_consume)?.let {
                    it.text = lastViewHolder?.itemView?.context?.getString(
                        R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(lastViewHolder!!.videoFileSize),
                    )
                }
                lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.VISIBLE
            } else {
                lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
            }
            // The mute flag is synced to the manager, and the volume icon and tag are redrawn to
            // match.
            videoPlayManager!!.isOutputMute = event.isMute
            changeVolume()
        }
    }

    /**
     * Width is the display width minus 32dp of side margins. Height is that width divided by
     * whRadio, truncated and then passed through getVideoHigh. If the display is 1080px wide and
     * 32dp converts to 96px, width is 984, and with whRadio 1.78 the height becomes 552.
     */
    private fun videoContainerHeight(whRadio: Float, holder: ViewHolder, context: Context) {
        val videoContainer = holder.getView<RelativeLayout>(R.id.video_item)
        val params = videoContainer.layoutParams
        val width = (PixelTool.getDisplayWidth(context) - PixelTool.dip2px(context, 16f + 16f))
        val reallyHeight = (width / whRadio).toInt()
        params.height = videoPlayManager?.getVideoHigh(reallyHeight)!!
        videoContainer.layoutParams = params
    }

    /**
     * Only lastViewHolder is updated. The Boolean stored in the volume view's tag is what the
     * volume click handler reads back to decide the next state.
     */
    private fun changeVolume() {
        if (videoPlayManager!!.isOutputMute) {
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.tag = true
            lastViewHolder?.getView<ImageView>(R.id.volume_control)
                ?.setImageResource(R.drawable.icon_video_mute)
        } else {
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.tag = false
            lastViewHolder?.getView<ImageView>(R.id.volume_control)
                ?.setImageResource(R.drawable.icon_video_volume)
        }
    }

    /**
     * An empty vid extracted from the URL makes the tap do nothing. Otherwise the holder's
     * isPlaying flag chooses between starting and pausing.
     */
    private fun playVideo(holder: ViewHolder, position: Int, videoUrl: String?) {
        val vid = Utils.getVidByUrl(videoUrl)

        if (TextUtils.isEmpty(vid)) {
            return
        }
        Log.d(TAG, "holder.isPlaying = " + holder.isPlaying)
        // The tag uses the same formula as the retry handler, so play, pause and retry all address
        // one manager entry per row.
        val videoTag = "" + viewSource + groupPosition + position
        if (!holder.isPlaying) {
            onPlay(videoTag, holder, vid!!)
        } else {
            onPauseVideoPlay(videoTag, holder)
        }
    }

    /**
     * The manager pauses this tag, and the controls go back to a play icon with volume and full
     * screen hidden.
     */
    private fun onPauseVideoPlay(videoTag: String, holder: ViewHolder) {
        videoPlayManager?.onPausePlay(videoTag)
        showPausePlay(holder)
    }

    private fun showPausePlay(holder: ViewHolder) {
        holder.getView<ImageView>(R.id.imageView_player_controller)
            .setImageResource(R.drawable.icon_video_play)
        holder.getView<ImageView>(R.id.imageView_player_controller).visibility = View.VISIBLE
        holder.getView<LottieAnimationView>(R.id.video_loading).visibility = View.GONE
        holder.isPlaying = false
        holder.getView<View>(R.id.volume_control).visibility = View.GONE
        holder.getView<View>(R.id.fullscreen).visibility = View.GONE
    }

    /**
     * fromFullScreen is true only when resuming after full screen, which suppresses report info.
     */
    @SuppressLint("SetTextI18n")
    private fun onPlay(
        videoTag: String,
        holder: ViewHolder,
        vid: String,
        fromFullScreen: Boolean = false,
    ) {
        Log.d(
            TAG,
            "onPlay videoPlayManager?.isPausePlay? " + videoPlayManager?.isPausePlay(videoTag)!!,
        )
        // Starting a different tag resets the previous holder's views and removes its video view,
        // so only one row shows a player at a time. Re-playing the same tag keeps it.
        if (videoTag != dataTag) {
            if (lastViewHolder != null) {
                resetView(lastViewHolder!!)
            }
        }

        // Resuming a paused tag skips the loading spinner. A fresh start hides the error view and
        // shows the spinner until the position observer sees progress.
        if (videoPlayManager?.isPausePlay(videoTag)!!) {
            holder.getView<View>(R.id.imageView_player_controller).visibility = View.INVISIBLE
            holder.getView<LottieAnimationView>(R.id.video_loading).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.network_error).visibility = View.INVISIBLE
            holder.getView<View>(R.id.imageView_player_controller).visibility = View.INVISIBLE
            holder.getView<LottieAnimationView>(R.id.video_loading).visibility = View.VISIBLE
        }
        holder.getView<View>(R.id.volume_control).visibility = View.VISIBLE
        holder.getView<View>(R.id.fullscreen).visibility = View.VISIBLE
        holder.getView<View>(R.id.data_flow_consume).visibility = View.GONE

        // A fresh row seeks from 0. A stored progress of 15 gives 15000L.
        val videoSeekPosition = (holder.videoCurrentProgress!! * 1000).toLong()
        var reportInfo: VideoPlayManager.VideoReportInfo? = null

        // Report info is built only for inline starts, so null is passed when resuming from full
        // screen.
        if (!fromFullScreen) {
            reportInfo =
                VideoPlayManager.VideoReportInfo(
                    viewSource = "$viewSource",
                    cardType = TAG,
                    cardId = cardId,
                    cardPosition = "$groupPosition",
                    cardName = cardName,
                    packageName = "",
                    appName = "",
                    videoVid = vid,
                )
        }

        videoPlayManager?.onPlay(
            vid,
            videoTag,
            holder.getView<FrameLayout>(R.id.frameLayout_video_container),
            videoSeekPosition,
            reportInfo,
        )
        // Ownership is recorded after the manager call. From then on, observer events carrying
        // this tag are routed to this holder.
        lastViewHolder = holder
        dataTag = videoTag
        videoVid = vid
        holder.isPlaying = true
    }

    /**
     * Returns a holder to its idle cover state: shadow and play button shown, video views removed
     * from the container, volume, full screen and error hidden. It accepts null and leaves
     * progress and dataTag unchanged.
     */
    fun resetView(holder: ViewHolder?) {
        Log.d(TAG, "resetView")
        holder?.getView<View>(R.id.controller_layout)?.visibility = View.VISIBLE
        holder?.getView<View>(R.id.shadow)?.visibility = View.VISIBLE
        holder?.getView<ImageView>(R.id.imageView_player_controller)
            ?.setImageResource(R.drawable.icon_video_play)
        holder?.getView<View>(R.id.imageView_player_controller)?.visibility = View.VISIBLE
        holder?.getView<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        holder?.getView<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
        holder?.getView<View>(R.id.volume_control)?.visibility = View.GONE
        holder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
        holder?.getView<View>(R.id.network_error)?.visibility = View.INVISIBLE
        holder?.isPlaying = false
    }

    /**
     * 根据数据实体类获取礼包信息文本
     */
    fun getGiftInfoText(list: ArrayList<GiftInfo>): String {
        Log.d(TAG, "getGiftInfoText list.size = " + list.size)
        // The prefix is added only for a non-empty list. Each gift adds name*count, with a
        // separator between gifts, so gifts A with count 1 and B with count 3 give the prefix
        // followed by "A*1", separator, "B*3".
        val giftText = StringBuilder()
        if (list.size > 0) {
            giftText.append("礼包：")
        }
        var index = 0
        // The size check guards the do-while, so list[0] is never read from an empty list.
        if (list.size > 0) {
            do {
                val gift = list[index]
                Log.d(TAG, "index = $index")
                if (index > 0) {
                    giftText.append("，")
                }
                giftText.append(gift!!.name + "*" + gift!!.giftCount)
                index++
            } while (index < list.size)
        }
        return giftText.toString()
    }

    private fun generalGameArticle(
        articleContainer: ViewGroup,
        articleList: ArrayList<Card_Article_Item_Data>,
    ) {
        // The container is cleared first, then one row is inflated per article in list order.
        articleContainer.removeAllViews()
        if (articleList.size > 0) {
            var index = 0
            do {
                val articleItem =
                    LayoutInflater.from(articleContainer.context)
                        .inflate(R.layout.game_article_item, null)
                val articleInfo = articleList[index]
                // Type 1 uses the strategy title string, and any other type uses the evaluating
                // title string, each followed by the article title.
                if (articleInfo.articleType == 1) {
                    articleItem.findViewById<TextView>(R.id.article_name).text =
                        articleItem.context.getString(R.string.title_strategy) + "：" + articleInfo.articleTitle
                } else {
                    articleItem.findViewById<TextView>(R.id.article_name).text =
                        articleItem.context.getString(R.string.title_evaluating) + "：" + articleInfo.articleTitle
                }
                // The article URL is appended unencoded to the web page scheme handled by Router.
                articleItem.setOnClickListener {
                    Router.handleScheme(
                        articleItem.context,
                        "sppage://web?url_key=" + articleInfo.articleUrl,
                    )
                }
                articleContainer.addView(articleItem)
                index++
            } while (index < articleList.size)
        }
    }

    /**
     * Three observers are tied to the current activity's lifecycle: play state, play position and
     * data traffic changes. Each one reads lastViewHolder and dataTag at the moment it fires.
     */
    private fun initObver() {
        Log.d(TAG, "initObver")
        videoPlayManager!!.videoPlayState!!.observe(
            ViewManager
                .getInstance().currentActivity() as LifecycleOwner,
            Observer {
                Log.d(TAG, "it = " + it + " dataTag = " + dataTag)
                // A state event for any other tag, including one from another adapter sharing the
                // manager, resets this adapter's last holder.
                if (it.videoTag != null && it.videoTag == dataTag) {
                    val lastViewHolder = lastViewHolder
                    when (it.status) {
                        // Status 1 redraws the volume icon and seeks to the stored progress when
                        // it is above 0; for example, 8 becomes 8000.
                        1 -> {
                            changeVolume()
                            if (lastViewHolder?.videoCurrentProgress!! > 0) {
                                videoPlayManager?.onSeekTo(
                                    dataTag!!,
                                    (
                                        lastViewHolder?.videoCurrentProgress!! *
                                            1000
                                        ),
                                )
                            }
                        }
                        // Status 2 stops the tag, resets the row and zeroes progress, so the next
                        // play starts from the beginning.
                        2 -> {
                            Log.d(TAG, "COMPLETION")
                            videoPlayManager?.onStopPlay(it.videoTag!!)
                            resetView(lastViewHolder)
                            lastViewHolder?.videoCurrentProgress = 0
                        }
                        // Status 3 clears isPlaying, hides the controls, shows the network error
                        // retry view and removes the video view.
                        3 -> {
                            Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                            lastViewHolder?.isPlaying = false
                            lastViewHolder?.getView<View>(R.id.volume_control)?.visibility =
                                View.GONE
                            lastViewHolder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
                            lastViewHolder?.getView<View>(R.id.imageView_player_controller)
                                ?.visibility = View.INVISIBLE
                            lastViewHolder?.getView<LottieAnimationView>(R.id.video_loading)
                                ?.visibility = View.GONE
                            lastViewHolder?.getView<View>(R.id.network_error)?.visibility =
                                View.VISIBLE
                            lastViewHolder?.getView<FrameLayout>(R.id.frameLayout_video_container)
                                ?.removeAllViews()
                        }
                        // Status 5 pauses through onPauseVideoPlay, the same path as tapping the
                        // play button.
                        5 -> {
                            if (lastViewHolder != null) {
                                Log.d(TAG, "VideoPlayManager.PAUSE_PLAY")
                                onPauseVideoPlay(it.videoTag!!, lastViewHolder)
                            }
                        }
                    }
                } else {
                    resetView(lastViewHolder)
                }
            },
        )

        // The first position update at or past the stored progress switches the holder to the
        // playing UI. Every matching update then overwrites the stored progress. For example, with
        // 30 stored, an update of 12 leaves the UI unchanged but stores 12, and a later 13 flips
        // it.
        videoPlayManager?.videoPlayPosition?.observe(
            ViewManager
                .getInstance().currentActivity() as LifecycleOwner,
            Observer {
                if (it.videoTag == dataTag && lastViewHolder != null) {
                    Log.d(TAG, "videoPlayPosition " + it.progress + " " + lastViewHolder?.videoCurrentProgress!!)
                    if (it.progress >= lastViewHolder?.videoCurrentProgress!!) {
                        lastViewHolder?.isPlaying = true
                        lastViewHolder?.getView<View>(R.id.shadow)?.visibility = View.INVISIBLE
                        lastViewHolder?.getView<View>(R.id.controller_layout)?.visibility =
                            View.INVISIBLE
                        lastViewHolder?.getView<LottieAnimationView>(R.id.video_loading)
                            ?.visibility = View.GONE
                        lastViewHolder?.getView<ImageView>(R.id.imageView_player_controller)
                            ?.setImageResource(R.drawable.icon_video_play)
                        lastViewHolder?.getView<View>(R.id.imageView_player_controller)
                            ?.visibility = View.INVISIBLE
                        lastViewHolder?.getView<View>(R.id.volume_control)?.visibility =
                            View.VISIBLE
                        lastViewHolder?.getView<View>(R.id.fullscreen)?.visibility = View.VISIBLE
                        lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.visibility =
                            View.INVISIBLE
                    }
                    lastViewHolder?.videoCurrentProgress = it.progress
                }
            },
        )

        // This observer acts only on a connected, non‑Wi‑Fi network. Otherwise it hides the data
        // usage tip on every registered holder.
        videoPlayManager?.netDataTrafficChange?.observe(
            ViewManager
                .getInstance().currentActivity() as LifecycleOwner,
            Observer {
                // The condition is equivalent to being connected and not on Wi‑Fi.
                if (!(!NetworkUtils.isConnected() || NetworkUtils.isWifiConnected())) {
                    // The owning holder is marked not playing unless the manager reports that it
                    // is paused for a seek.
                    if (it == dataTag && lastViewHolder != null) {
                        if (!videoPlayManager?.isSeekPause!!) {
                            lastViewHolder?.isPlaying = false
                        }
                    }
                    // While the manager is not playing dataTag, every registered holder not
                    // showing the network error switches to a play icon with its own file size
                    // shown as the data usage tip.
                    for (holder in holderList) {
                        if (holder.getView<View>(R.id.network_error)?.visibility != View.VISIBLE &&
                            !videoPlayManager?.isPlaying(dataTag)!!
                        ) {
                            holder.getView<ImageView>(R.id.imageView_player_controller)
                                ?.setImageResource(R.drawable.icon_video_play)
                            holder.getView<View>(R.id.imageView_player_controller)?.visibility =
                                View.VISIBLE
                            holder.getView<LottieAnimationView>(R.id.video_loading)?.visibility =
                                View.GONE
                            holder.getView<View>(R.id.volume_control)?.visibility = View.INVISIBLE
                            holder.getView<View>(R.id.fullscreen)?.visibility = View.INVISIBLE
                            holder.getView<TextView>(R.id.data_flow_consume)?.let { view ->
                                view.text = holder.itemView.context.getString(
                                    R.string.data_flow_consume,
                                    NumberUtils.fileSizeFormat(holder.videoFileSize),
                                )
                            }
                            holder.getView<TextView>(R.id.data_flow_consume)?.visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    for (holder in holderList) {
                        holder.getView<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
                    }
                }
            },
        )
    }

    /**
     * The owning holder's video is paused, but isPlaying stays true so onResume can tell it should
     * resume. Clearing the flag means only a full-screen event that arrives after this pause can
     * make the next onResume reset instead.
     */
    fun onPause() {
        Log.d(TAG, "onPause lastViewHolder?.isPlaying ${lastViewHolder?.isPlaying}")
        if (!TextUtils.isEmpty(dataTag) && lastViewHolder != null) {
            if (lastViewHolder!!.isPlaying) {
                Log.d(TAG, "onPausePlay")
                videoPlayManager?.onPausePlay(dataTag!!)
            }
        }
        pauseInFullPlayerActivity = false
    }

    /**
     * If full screen ended paused, the inline row is reset and nothing resumes.
     */
    fun onResume() {
        Log.d(TAG, "onResume")
        if (pauseInFullPlayerActivity) {
            Log.d(TAG, "pauseInFullPlayerActivity")
            resetView(lastViewHolder)
            return
        }

        // Playback resumes only when the holder is still marked playing and the manager reports
        // its tag paused. It restarts videoVid in the same container from the stored progress,
        // with fresh report info.
        if (!TextUtils.isEmpty(dataTag) && lastViewHolder != null) {
            if (lastViewHolder!!.isPlaying && videoPlayManager?.isPausePlay(dataTag)!!) {
                val videoSeekPosition = (lastViewHolder?.videoCurrentProgress!! * 1000).toLong()
                Log.d(TAG, "onPlay")
                val reportInfo =
                    VideoPlayManager.VideoReportInfo(
                        viewSource = "$viewSource",
                        cardType = TAG,
                        cardId = cardId,
                        cardPosition = "$groupPosition",
                        cardName = cardName,
                        packageName = "",
                        appName = "",
                        videoVid = videoVid!!,
                    )
                videoPlayManager?.onPlay(
                    videoVid!!,
                    dataTag!!,
                    lastViewHolder?.getView<FrameLayout>(R.id.frameLayout_video_container)!!,
                    videoSeekPosition,
                    reportInfo,
                )
            }
        }
    }

    private fun showVideo(holder: ViewHolder, isShow: Boolean) {
    }
}
