/*
 * Binds game AppInfo records into cards, each with an optional preview video, an icon, text and
 * rating rows and a download button, and drives inline playback through one VideoPlayManager taken
 * from the current activity's ViewModel store. Playback is tracked by a single current slot
 * (dataTag, lastViewHolder, videoVid) that onPlay fills; the LiveData observers registered at
 * construction and the EventBus subscriber compare incoming tags with dataTag and update only that
 * holder's controls. Video views that attach to the window may start playing on their own,
 * depending on the auto-play setting, and views that detach stop and reset. The host must forward
 * onPause and onResume, and full-screen results arrive only while the adapter is registered on an
 * EventBus.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.FullPlayerActivity
import com.tencent.southpole.appstore.card.common.ViewUtils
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
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.model.vo.toVo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.ButtonV3Style
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.setStyle
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.AppInfo
import jce.southpole.SouthVideo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * viewSource is passed to click reports and playback reports, and is split on ":" when each item
 * is bound to build the download button's source fields.
 */
class NewGameListAdapter(private val viewSource: String?) : RecyclerView.Adapter<NewGameListAdapter.ViewHolder>() {

    /**
     * Read directly by getItemCount and onBindViewHolder, so a caller that changes its contents
     * must notify the adapter itself.
     */
    var dataList: ArrayList<AppInfo> = arrayListOf()
    /**
     * Set when a full-screen event reports a status other than 1 or 3; onResume then resets the
     * last card instead of resuming playback, and onPause clears the flag.
     */
    private var pauseInFullPlayerActivity: Boolean = false
    /**
     * Holds each holder bound with a playable URL, added at most once; the data-traffic observer
     * walks it to refresh the play icon and the data usage tip on every card.
     */
    var holderList = arrayListOf<NewGameListAdapter.ViewHolder?>()
    /**
     * Obtained at construction from the activity ViewManager reports as current, which must be a
     * FragmentActivity or the cast throws; any other code using the same ViewModel for that
     * activity shares this player.
     */
    var videoPlayManager: VideoPlayManager? = ViewModelProviders.of(
        ViewManager.getInstance().currentActivity() as FragmentActivity
    ).get(VideoPlayManager::class.java)
    /**
     * Holder most recently passed to onPlay; the observers, the event handler, onPause and
     * onResume act on this holder alone.
     */
    var lastViewHolder: ViewHolder? = null
    /**
     * Tag of the current playback, built as "position_itemViewHashCode"; it is matched against
     * tags in LiveData values and events, and cleared when the playing view detaches.
     */
    var dataTag: String? = null
    /**
     * Vid that onPlay last received, used by onResume to restart the same video.
     */
    var videoVid: String? = null

    /**
     * Observers are registered here, so the adapter must be created while the current activity is
     * also a LifecycleOwner; they stay bound to that activity's lifecycle.
     */
    init {
        initObver()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_game_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Only the playing flag is cleared here; emptying the player container is left to the detach
     * listener's resetView.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.isPlaying = false
    }

    /**
     * Sets up the video area first (cover, loading animation, controls and attach listener when
     * there is a play URL, hidden parts otherwise), then the card colour, text rows, ratings,
     * download button, exposure report, icon and detail-page clicks.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardItemData = dataList.get(position)
        val videoItem = holder.itemView.findViewById<View>(R.id.video_item)
        val video = cardItemData?.videoList?.firstOrNull()
        if (video != null && !TextUtils.isEmpty(video.picUrl)) {
            Glide.with(videoItem.context).load(video.picUrl).into(videoItem.findViewById<ImageView>(R.id.imageView_cover))
        }
        ViewUtils.setupLottieAnimView(
            videoItem.context,
            holder.itemView.findViewById<LottieAnimationView>(R.id.video_loading),
            R.color.c_base_1
        )
        // Used only in log lines, e.g. an item named "Foo" at position 3 gives "Foo3".
        holder.name = "${cardItemData.name}${position}"

        Log.d(TAG, "onBindViewHolder ${holder.name}" +
                ", position=$position, playUrl=" + video?.playUrl + ". view=${holder.itemView.hashCode()}, holder=${holder.hashCode()}")
        // Raw play URL; the attach and detach callbacks use its emptiness to decide whether this
        // card has a video to start or reset.
        holder.vid = video?.playUrl
        if (video != null && !TextUtils.isEmpty(video.playUrl)) {
            showVideo(true, holder.itemView)
            videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility = View.VISIBLE
            videoItem.findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.VISIBLE
            Log.d(TAG, "cardItemData.whRadio = ${video.aspect}")
            // The container height is derived from the video's aspect value; see
            // videoContainerHeight.
            videoContainerHeight(video.aspect.toFloat(), holder, videoItem.context)
            holder.videoFileSize = video.vidsize

            if (!holderList.contains(holder)) {
                holderList.add(holder)
            }
            // Ignored unless this card is playing. The tag holds the mute state last written by
            // changeVolume, so it is flipped and the icon redrawn; while the tag is not yet a
            // Boolean the click does nothing.
            videoItem.findViewById<ImageView>(R.id.volume_control).setOnClickListener {
                if (!holder.isPlaying) {
                    return@setOnClickListener
                }
                val tag = videoItem.findViewById<ImageView>(R.id.volume_control).tag
                if (tag is Boolean) {
                    videoPlayManager!!.isOutputMute = !tag
                    changeVolume()
                }
            }
            // Hands the current video, its progress, mute state and dataTag to the full-screen
            // player; the outcome comes back as a VideoFullScreenStatus event that
            // onVideoFullScreenStatus matches against dataTag.
            videoItem.findViewById<ImageView>(R.id.fullscreen).setOnClickListener {
                val intent = Intent(videoItem.context, FullPlayerActivity::class.java)
                intent.putExtra(FullPlayerActivity.VIDEO_VID_KEY, video.playUrl)
                intent.putExtra(FullPlayerActivity.VIDEO_ASPECT_KEY, video.aspect)
                intent.putExtra(FullPlayerActivity.VIDEO_PIC_KEY, video.picUrl)
                intent.putExtra(FullPlayerActivity.VIDEO_TAG_KEY, dataTag)
                intent.putExtra(FullPlayerActivity.VIDEO_SIZE_KEY, video.vidsize)
                intent.putExtra(FullPlayerActivity.PLAY_PROGRESS_KEY, holder.videoCurrentProgress)
                intent.putExtra(FullPlayerActivity.VIDEO_MUTE_KEY, videoPlayManager!!.isOutputMute)
                videoItem.context.startActivity(intent)
            }

            // Toggles between pause and play; automatic starts from onAttach go through this same
            // listener via callOnClick.
            videoItem.findViewById<ImageView>(R.id.imageView_player_controller).setOnClickListener {
                playVideo(holder, position, video.playUrl)
            }
            // Retry after a network error, only when connected. The tag is built as in playVideo
            // so it matches dataTag, but the raw playUrl is passed without the getVidByUrl step
            // playVideo applies.
            videoItem.findViewById<LinearLayout>(R.id.network_error).setOnClickListener {
                if (Utils.isNetworkConnected(videoItem.context)) {
                    onPlay("${position}_${holder.itemView.hashCode()}", holder, video.playUrl!!)
                }
            }
            // A new listener is registered on every bind, capturing this bind's holder, position
            // and item.
            videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container).registerVideoViewListener(object : VideoPlayManager.VideoViewAttachListener {
                // Stops the player and clears dataTag only when this holder was the one playing,
                // then returns any card with a video to its cover state.
                override fun onDetach() {
                    Log.d(
                        TAG, "VideoViewAttachListener onDetach holder dataTag=$dataTag"
                        + ", isPlaying=${holder.isPlaying}, vid=${holder.vid}, view=${holder.itemView.hashCode()}"
                    )
                    if (holder.isPlaying) {
                        Log.d(TAG, "onStopPlay")
                        videoPlayManager?.onStopPlay(dataTag!!)
                        dataTag = null
                        holder.isPlaying = false
                    }
                    if (!holder.vid.isNullOrEmpty()) {
                        resetView(holder)
                    }
                }

                // Skips holders that are already playing or have no URL; a start is triggered by
                // clicking the play controller so it follows the same path as a user tap.
                override fun onAttach() {
                    Log.d(TAG, "VideoViewAttachListener onAttach holder dataTag=$dataTag" +
                        ", isPlaying=${holder.isPlaying}, vid=${holder.vid}, playUrl=${cardItemData.videoList?.firstOrNull()?.playUrl}" +
                        ", view=${holder.itemView.hashCode()}")
                    if (holder.isPlaying || TextUtils.isEmpty(holder.vid)) {
                        return
                    }
                    // "1": auto play on Wi-Fi only, "2": auto play on any network, "0": no auto play
                    when (SettingUtils.getInstance().autoPlay) {
                        "1" -> {
                            if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
                                holder.itemView.findViewById<ImageView>(R.id.imageView_player_controller)?.callOnClick()
                            } else {
                                // On these branches the card is not started; dataFlowTip only
                                // shows the expected data usage when the device is on a mobile
                                // network.
                                dataFlowTip(videoItem, holder, position, cardItemData)
                            }
                        }
                        "2" -> {
                            if (NetworkUtils.isConnected()) {
                                holder.itemView.findViewById<ImageView>(R.id.imageView_player_controller)?.callOnClick()
                            }
                        }

                        "0" -> {
                            dataFlowTip(videoItem, holder, position, cardItemData)
                        }
                    }
                }

            })
        } else {
            showVideo(false, holder.itemView)
            videoItem.findViewById<FrameLayout>(R.id.frameLayout_video_container).visibility = View.GONE
            videoItem.findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.GONE
            videoItem.findViewById<View>(R.id.video_cover).visibility = View.GONE
        }
        // Background comes from the item's palette, falling back to a fixed dark grey.
        setCardStyle(cardItemData?.palette, holder.itemView)
        // Tapping the video area reports a detail click and opens the same detail page as tapping
        // the card body.
        videoItem!!.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                cardItemData?.pkgName, viewSource, null, null, null,
                null, cardItemData?.name, cardItemData.betaSubStatus, cardItemData.isBeta
            )
            Router.handleScheme(
                videoItem.context,
                AppDetailActivity.forStartUri(
                    cardItemData?.pkgName, cardItemData?.rc, null, null, cardItemData.betaAppActionType.toString()
                )
            )
        }

        val item = holder.itemView.findViewById<View>(R.id.item)
        // RowValUtil parses rowVal into the displayed rows; each rating bar is shown only for a
        // positive star value.
        val rowVal = RowValUtil(cardItemData?.rowVal)
        item.findViewById<TextView>(R.id.name).setText(rowVal.rowOne)
        val type = item.findViewById<TextView>(R.id.type)
        type?.text = rowVal.rowTwo
        if (rowVal.rowTwoGradeStar > 0) {
            item.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowVal.rowTwoGradeStar
            item.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            item.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }

        if (rowVal.rowThreeGradeStar > 0) {
            item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating = rowVal.rowThreeGradeStar
            item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }
        item.findViewById<TextView>(R.id.info).text = rowVal.getRowThree(item.context.getColor(R.color.c_base_1))

        // A source such as "home:newgame" yields "home" and "newgame"; without a colon the whole
        // string is used with an empty second part, and anything after a second colon is dropped.
        val source = viewSource?.split(":")
        val appInfo = cardItemData.toVo(
            if ((source?.size ?: 0) > 1) source?.get(0) else viewSource,
            if ((source?.size ?: 0) > 1) source?.get(1) else "",
            position
        )
        item.findViewById<DownloadButton>(R.id.download)?.setData(appInfo)
        item.findViewById<DownloadButton>(R.id.download).setStyle(ButtonV3Style.LIGHT_3)
        // An exposure item is added on every bind, so rebinding the same position reports it
        // again.
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(null))
        if (!TextUtils.isEmpty(cardItemData.iconUrl)) {
            // Whether the icon carries a "new" badge depends on the installed package state for
            // this package name, version code and channel.
            val showNew = InstalledPackageRepository.get().showNewTag(cardItemData.pkgName, cardItemData.versionCode, cardItemData.appchannel)
            Glide.with(item.context).loadIcon(cardItemData.iconUrl).intoIcon(item.findViewById<ImageView>(R.id.icon), showNew = showNew)
        }
        item.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                cardItemData?.pkgName, viewSource, null, null, null,
                null, cardItemData?.name, cardItemData.betaSubStatus, cardItemData.isBeta
            )
            Router.handleScheme(
                item.context,
                AppDetailActivity.forStartUri(
                    cardItemData?.pkgName, cardItemData?.rc, null, null, cardItemData.betaAppActionType.toString()
                )
            )
        }
    }

    /**
     * Shows the size tip only when connected on a non-Wi-Fi network and the size is positive, e.g.
     * a size that formats as "12.3MB"; off mobile data it hides the tip, and with a zero size it
     * leaves the tip's visibility unchanged.
     */
    private fun dataFlowTip(videoItem: View, holder: ViewHolder, position: Int, cardItemData: AppInfo) {
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            val video = cardItemData.videoList!!.firstOrNull()
            if (video != null && video.vidsize > 0) {
                videoItem.findViewById<TextView>(R.id.data_flow_consume)
                    .text = videoItem.context.getString(R.string.data_flow_consume,
                    NumberUtils.fileSizeFormat(video.vidsize))
                videoItem.findViewById<TextView>(R.id.data_flow_consume).visibility = View.VISIBLE
            }
        } else {
            videoItem.findViewById<TextView>(R.id.data_flow_consume).visibility = View.GONE
        }
    }

    /**
     * Height is (display width − 32dp) / aspect, then passed through getVideoHigh. With a 1080px
     * display at density 3, 32dp is 96px, so the width is 984, and an aspect of 1.777 gives 553
     * before getVideoHigh. An aspect of 0 makes the division infinite, and toInt turns that into
     * Int.MAX_VALUE.
     */
    private fun videoContainerHeight(value: Float, holder: ViewHolder, context: Context) {
        val layoutVideoContainer = holder.getView<RelativeLayout>(R.id.video_item)
        val layoutParams = layoutVideoContainer.layoutParams
        val displayWidth = PixelTool.getDisplayWidth(context)
        val containerWidth = displayWidth - PixelTool.dip2px(context, 32f)
        val containerHeight = (containerWidth / value).toInt()
        layoutParams.height = videoPlayManager?.getVideoHigh(containerHeight)!!
        layoutVideoContainer.layoutParams = layoutParams
    }

    /**
     * Does nothing for a blank URL or one from which getVidByUrl extracts no vid; otherwise pauses
     * if this holder is playing and plays if not.
     */
    private fun playVideo(holder: ViewHolder, position: Int, vid: String?) {
        if (vid.isNullOrBlank()) {
            return
        }
        val vidByUrl = Utils.getVidByUrl(vid)
        if (TextUtils.isEmpty(vidByUrl)) {
            return
        }
        Log.d(TAG, "holder.isPlaying = ${holder.isPlaying}")
        val videoTag = "${position}_${holder.itemView.hashCode()}"
        if (holder.isPlaying) {
            onPauseVideoPlay(videoTag, holder)
        } else {
            onPlay(videoTag, holder, vidByUrl)
        }
    }


    /**
     * The palette colour is used only when its bot section exists with useFlag 1; a string that
     * fails to parse is logged and the grey default is kept.
     */
    private fun setCardStyle(paletteInfoConfig: String?, itemView: View) {
        var endColor: Int = Color.parseColor("#3A3A3A")
        val palette = DataConvertUtils.getPaletteInfo(paletteInfoConfig)
        if (palette != null && palette.bot != null && palette.bot.useFlag == 1) {
            val endColorStr = palette.bot.Bot_Dark_1
            try {
                endColor = Color.parseColor(endColorStr)
            } catch (e: Exception) {
                Log.w(TAG, "error color:$endColorStr")
            }
        }
        itemView.findViewById<FrameLayout?>(R.id.card)?.setBackgroundColor(endColor)
    }

    /**
     * Pauses the player for this tag and switches the card to its paused controls.
     */
    private fun onPauseVideoPlay(videoTag: String, holder: NewGameListAdapter.ViewHolder) {
        videoPlayManager?.onPausePlay(videoTag)
        showPausePlay(holder)
    }

    /**
     * Shows the play icon, hides loading, volume and full-screen controls and clears the playing
     * flag, leaving the cover and the player view in place.
     */
    private fun showPausePlay(holder: NewGameListAdapter.ViewHolder?) {
        holder?.getView<ImageView>(R.id.imageView_player_controller)?.setImageResource(R.drawable.icon_video_play)
        holder?.getView<ImageView>(R.id.imageView_player_controller)?.visibility = View.VISIBLE
        holder?.itemView?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        holder?.isPlaying = false
        holder?.getView<View>(R.id.volume_control)?.visibility = View.GONE
        holder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
    }

    /**
     * Starting a different tag first resets the previous card. A video the manager reports as
     * paused resumes without the loading animation. holder must be non-null, because its progress
     * is unwrapped with !!.
     */
    private fun onPlay(videoTag: String, holder: ViewHolder?, vid: String, fromFullScreen: Boolean = false) {
        if (videoTag != dataTag) {
            lastViewHolder?.let {
                resetView(it)
            }
        }
        val isPausePlay = videoPlayManager?.isPausePlay(videoTag)!!
        if (isPausePlay) {
            holder?.getView<View>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
            holder?.itemView?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        } else {
            holder?.getView<View>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
            holder?.itemView?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.VISIBLE
        }
        holder?.getView<View>(R.id.network_error)?.visibility = View.INVISIBLE
        holder?.getView<View>(R.id.data_flow_consume)?.visibility = View.INVISIBLE
        // Stored progress is multiplied by 1000 before it goes to the player, e.g. 12 becomes
        // 12000.
        val playProgress: Long = (holder?.videoCurrentProgress!! * 1000).toLong()
        // Report info is built only for inline starts; a resume after returning from full screen
        // sends none.
        val reportInfo =
            if (!fromFullScreen) VideoPlayManager.VideoReportInfo(viewSource ?: "", TAG, "", "", "", "", "", vid)
            else null
        videoPlayManager?.onPlay(
            vid, videoTag, holder.getView(R.id.frameLayout_video_container), playProgress, reportInfo
        )
        // Recording the holder, tag and vid here makes this card the one that every observer and
        // lifecycle method acts on.
        lastViewHolder = holder
        dataTag = videoTag
        videoVid = vid
        holder.isPlaying = true
    }

    /**
     * Acts only when the event's tag is the current dataTag. Status 1 resumes inline at the
     * returned progress and seeks there, status 3 stops and rewinds the card to 0, and any other
     * status marks a pause in the full player and seeks with the extra flag set. The data tip and
     * mute state are then synced from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        Log.d(TAG, "event.videoTag = ${event.videoTag} ")
        if (dataTag == event.videoTag) {
            Log.d(TAG, "event.status = ${event.status} ")
            videoPlayManager?.mMediaPlayer?.setOutputMute(event.isMute)
            if (event.status == 1) {
                lastViewHolder?.videoCurrentProgress = event.progress
                // lastViewHolder must be set here, since dataTag only becomes non-null through
                // onPlay, which sets both.
                onPlay(event.videoTag!!, lastViewHolder!!, event.vid, true)
                videoPlayManager?.onSeekTo(dataTag!!, lastViewHolder?.videoCurrentProgress!! * 1000)
            } else if (event.status == 3) {
                videoPlayManager?.onStopPlay(dataTag!!)
                resetView(lastViewHolder)
                lastViewHolder?.videoCurrentProgress = 0
            } else {
                pauseInFullPlayerActivity = true
                lastViewHolder?.videoCurrentProgress = event.progress
                videoPlayManager?.onSeekTo(dataTag!!, lastViewHolder?.videoCurrentProgress!! * 1000, true)
            }
            if (event.isDataFlowShow && lastViewHolder != null) {
                lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.text =
                    lastViewHolder?.itemView?.context?.getString(R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(lastViewHolder?.videoFileSize ?: 0))
                lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.VISIBLE
            } else {
                lastViewHolder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
            }
            videoPlayManager!!.isOutputMute = event.isMute
            changeVolume()
        }
    }

    /**
     * Writes the mute state into the volume button's tag as well as its icon, because the volume
     * click listener reads the tag to decide which way to toggle.
     */
    private fun changeVolume() {
        val isOutputMute = videoPlayManager!!.isOutputMute
        if (isOutputMute) {
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.tag = true
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.setImageResource(R.drawable.icon_video_mute)
        } else {
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.tag = false
            lastViewHolder?.getView<ImageView>(R.id.volume_control)?.setImageResource(R.drawable.icon_video_volume)
        }
    }

    /**
     * Registers three observers on the shared manager: play state, play position and network
     * traffic changes, all tied to the current activity's lifecycle.
     */
    private fun initObver() {
        Log.d(TAG, "initObver")
        videoPlayManager!!.videoPlayState!!.observe(ViewManager.getInstance().currentActivity() as LifecycleOwner, {
            Log.d(TAG, "it = $it dataTag = $dataTag")
            // A state for the current tag is handled by status; a state for any other tag resets
            // lastViewHolder.
            if (it.videoTag?.equals(dataTag) == true) {
                when (it.status) {
                    // Refreshes the mute icon and, if progress was saved earlier, seeks back to it
                    // (again multiplied by 1000).
                    1 -> {
                        changeVolume()
                        if (lastViewHolder?.videoCurrentProgress!! > 0) {
                            videoPlayManager?.onSeekTo(dataTag!!, lastViewHolder?.videoCurrentProgress!! * 1000)
                        }
                    }

                    // Returns the card to its cover and rewinds its stored progress to 0.
                    2 -> {
                        resetView(lastViewHolder)
                        lastViewHolder?.videoCurrentProgress = 0
                    }

                    // Logged as a network error: shows the retry overlay and removes the player
                    // view, leaving dataTag set so a retry on the same tag is recognised.
                    3 -> {
                        Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                        lastViewHolder?.isPlaying = false
                        lastViewHolder?.getView<View>(R.id.volume_control)?.visibility = View.GONE
                        lastViewHolder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
                        lastViewHolder?.getView<ImageView>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
                        lastViewHolder?.getView<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
                        lastViewHolder?.getView<View>(R.id.network_error)?.visibility = View.VISIBLE
                        lastViewHolder?.getView<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
                    }

                    // Logged as a pause: switches the current card to paused controls when a
                    // holder is recorded.
                    5 -> {
                        if (lastViewHolder != null) {
                            Log.d(TAG, "VideoPlayManager.PAUSE_PLAY")
                            onPauseVideoPlay(it.videoTag!!, lastViewHolder!!)
                        }
                    }
                }
            } else {
                resetView(lastViewHolder)
            }
        })
        // The first progress value larger than the stored one switches the card to its playing
        // look (cover hidden, volume and full-screen shown). Each matching update then stores the
        // progress, e.g. stored 0 and update 1 switches the UI, and 1 is kept for the next resume.
        videoPlayManager?.videoPlayPosition?.observe(ViewManager.getInstance().currentActivity() as LifecycleOwner, {
            if (it.videoTag == dataTag && lastViewHolder != null) {
                if (it.progress > lastViewHolder?.videoCurrentProgress!!) {
                    lastViewHolder?.isPlaying = true
                    lastViewHolder?.getView<View>(R.id.imageView_cover)?.visibility = View.INVISIBLE
                    lastViewHolder?.getView<View>(R.id.video_cover)?.visibility = View.INVISIBLE
                    lastViewHolder?.getView<ImageView>(R.id.imageView_player_controller)?.setImageResource(R.drawable.icon_video_play)
                    lastViewHolder?.getView<View>(R.id.imageView_player_controller)?.visibility = View.INVISIBLE
                    lastViewHolder?.getView<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
                    lastViewHolder?.getView<View>(R.id.volume_control)?.visibility = View.VISIBLE
                    lastViewHolder?.getView<View>(R.id.fullscreen)?.visibility = View.VISIBLE
                    lastViewHolder?.getView<View>(R.id.data_flow_consume)?.visibility = View.INVISIBLE
                    lastViewHolder?.getView<View>(R.id.network_error)?.visibility = View.INVISIBLE
                }
                lastViewHolder?.videoCurrentProgress = it.progress
            }
        })
        // Acts only on a connected non-Wi-Fi network. The emitted value is compared with dataTag
        // to clear the current holder's playing flag unless the manager reports a seek pause;
        // every other card then shows the play icon and data tip.
        videoPlayManager?.netDataTrafficChange?.observe(ViewManager.getInstance().currentActivity() as LifecycleOwner, {
            if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
                if (it == dataTag && lastViewHolder != null) {
                    val seekPause = videoPlayManager?.isSeekPause
                    if (!seekPause!!) {
                        lastViewHolder?.isPlaying = false
                    }
                }
                // Cards showing the retry overlay keep it. The isPlaying(dataTag) check does not
                // depend on the holder, so while the current video plays every card is skipped.
                for (holder in holderList) {
                    if (holder?.getView<View>(R.id.network_error)?.visibility == View.VISIBLE) {
                        continue
                    }
                    if (videoPlayManager?.isPlaying(dataTag)!!) {
                        continue
                    }

                    holder?.getView<ImageView>(R.id.imageView_player_controller)?.setImageResource(R.drawable.icon_video_play)
                    holder?.getView<ImageView>(R.id.imageView_player_controller)?.visibility = View.VISIBLE
                    holder?.itemView?.findViewById<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
                    holder?.getView<TextView>(R.id.data_flow_consume)?.text =
                        holder?.itemView?.context?.resources?.getString(R.string.data_flow_consume,
                            NumberUtils.fileSizeFormat(holder.videoFileSize))
                    holder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.VISIBLE
                    holder?.getView<View>(R.id.volume_control)?.visibility = View.GONE
                    holder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
                }
            } else {
                // On Wi-Fi or with no connection every data usage tip is hidden.
                for (holder in holderList) {
                    holder?.getView<TextView>(R.id.data_flow_consume)?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Returns a card to its cover state and removes the player view from its container; a null
     * holder is ignored.
     */
    private fun resetView(holder: ViewHolder?) {
        Log.d(TAG, "resetView")
        holder?.getView<View>(R.id.imageView_cover)?.visibility = View.VISIBLE
        holder?.getView<View>(R.id.video_cover)?.visibility = View.VISIBLE
        holder?.getView<ImageView>(R.id.imageView_player_controller)?.setImageResource(R.drawable.icon_video_play)
        holder?.getView<View>(R.id.imageView_player_controller)?.visibility = View.VISIBLE
        holder?.getView<LottieAnimationView>(R.id.video_loading)?.visibility = View.GONE
        holder?.getView<FrameLayout>(R.id.frameLayout_video_container)?.removeAllViews()
        holder?.getView<View>(R.id.volume_control)?.visibility = View.GONE
        holder?.getView<View>(R.id.fullscreen)?.visibility = View.GONE
        holder?.getView<View>(R.id.network_error)?.visibility = View.INVISIBLE
        holder?.isPlaying = false
    }

    /**
     * Clears the full-player flag and pauses only when there is a current tag and its holder is
     * playing.
     */
    fun onPause() {
        pauseInFullPlayerActivity = false
        if (!TextUtils.isEmpty(dataTag)) {
            if (lastViewHolder != null && lastViewHolder!!.isPlaying) {
                videoPlayManager?.onPausePlay(dataTag!!)
            }
        }
    }

    /**
     * After a pause inside the full-screen player the card is only reset. Otherwise a playing card
     * whose video the manager reports as paused is restarted at its saved progress × 1000 with the
     * saved vid.
     */
    fun onResume() {
        if (pauseInFullPlayerActivity) {
            Log.d(TAG, "pauseInFullPlayerActivity")
            resetView(lastViewHolder)
            return
        }
        if (!TextUtils.isEmpty(dataTag)) {
            if (lastViewHolder != null && lastViewHolder!!.isPlaying) {
                if (videoPlayManager?.isPausePlay(dataTag)!!) {
                    val playProgress: Long = (lastViewHolder?.videoCurrentProgress!! * 1000).toLong()
                    val reportInfo =
                        VideoPlayManager.VideoReportInfo(TAG, "", "", "", "", "", "", videoVid!!)
                    videoPlayManager?.onPlay(
                        videoVid!!, dataTag!!,
                        lastViewHolder?.getView(R.id.frameLayout_video_container)!!, playProgress, reportInfo
                    )
                }
            }
        }
    }

    /**
     * Shows or hides the whole video area of a card.
     */
    private fun showVideo(showVideo: Boolean, itemView: View) {
        itemView.findViewById<View>(R.id.video_item).visibility = if (showVideo) View.VISIBLE else View.GONE
    }

    /**
     * Inner class so the adapter's TAG and state stay reachable; the per-card playback state lives
     * here, while the current card is tracked in the adapter.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Playback progress, multiplied by 1000 wherever it is handed to the player; it is
         * unwrapped with !!, so it is expected to stay non-null.
         */
        var videoCurrentProgress: Int? = 0
        var isPlaying: Boolean = false
        var vid: String? = null
        var name: String = ""
        /**
         * Video size from vidsize, formatted with NumberUtils.fileSizeFormat for the data usage
         * tip.
         */
        var videoFileSize: Long = 0
    }

    companion object {
        /**
         * Used as the log tag and as a field in playback report info.
         */
        val TAG = "NewGameListAdapter"
    }
}
