/*
 * Each cell builds a tag from viewSource plus position and drives one VideoPlayManager shared by
 * the whole activity, so a cell reacts only to play states carrying its own tag. setDataMap resets
 * the cell to its cover and builds the tag and report data. playVideo hides the cover and
 * controller and hands the container to the manager. onPause and onResume are public, so code
 * outside the cell can stop play and start it again.
 */
package com.tencent.southpole.appstore.card.card_10025

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.SoftCoreInfoWithVideoInfo
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.common.ui.base.ViewManager

/**
 * Video cell of the stacked 10025 card: shows the cover and plays the game video in place through
 * the activity's shared VideoPlayManager, muted, when the stack brings it to the front.
 */
class ItemVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A context that is not a FragmentActivity falls back to the current activity; if that is not
     * one either, the cast throws.
     */
    private val activity: FragmentActivity =
        context as? FragmentActivity ?: ViewManager.getInstance().currentActivity() as FragmentActivity
    /**
     * Scoped to the activity, so every cell on the page gets the same manager instance.
     */
    private val videoPlayManager = ViewModelProviders.of(activity).get(VideoPlayManager::class.java)

    private val cover: ImageView
    private val container: FrameLayout
    private val controller: ImageView

    private var data: SoftCoreInfoWithVideoInfo? = null
    private var dataTag = ""
    private var reportInfo: VideoPlayManager.VideoReportInfo? = null
    /** true while this cell wants to play, so onResume knows whether to continue. */
    private var playing = false
    private val playStateObserver = Observer<VideoPlayStatus> {
        // Only the end states -1, COMPLETION and NETWORK_ERROR for this cell's tag bring the cover
        // back; states of other cells are ignored.
        if (it.videoTag == dataTag && (it.status == -1 || it.status == VideoPlayManager.COMPLETION ||
                    it.status == VideoPlayManager.NETWORK_ERROR)) {
            playing = false
            showCover()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.card_view_80002, this)
        cover = view.findViewById(R.id.imageView_cover)
        container = view.findViewById(R.id.frameLayout_video_container)
        controller = view.findViewById(R.id.imageView_player_controller)
        controller.setOnClickListener {
            if (playing) onPause() else playVideo()
        }
        // LiveData does not add the same observer twice for the same owner, so the call in
        // onAttachedToWindow only matters after a detach has removed it.
        videoPlayManager.videoPlayState.observe(activity, playStateObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        videoPlayManager.videoPlayState.observe(activity, playStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, an off-screen or recycled cell stops reacting until it is attached
        // again.
        videoPlayManager.videoPlayState.removeObserver(playStateObserver)
    }

    fun setDataMap(data: SoftCoreInfoWithVideoInfo, position: Int, viewSource: String, tag: String) {
        this.data = data
        // Example: viewSource "home" and position 3 give the tag "home3".
        dataTag = viewSource + position
        reportInfo = VideoPlayManager.VideoReportInfo(
            viewSource, tag, data.softCoreInfo.cardId ?: "", position.toString(), "",
            data.softCoreInfo.pkgName ?: "", data.softCoreInfo.name ?: "", data.gameVideoVid
        )
        // Rebinding clears the play flag and shows the cover for the new data.
        playing = false
        showCover()
        Glide.with(context).load(data.gameVideoPic).into(cover)
    }

    fun playVideo() {
        // Nothing happens without data or with a blank vid, so the cover stays.
        val vid = data?.gameVideoVid ?: return
        if (vid.isBlank()) {
            return
        }
        playing = true
        cover.visibility = View.GONE
        controller.visibility = View.GONE
        container.visibility = View.VISIBLE
        // Starts at 0 ms inside container; the manager reports later states back through
        // videoPlayState under dataTag.
        videoPlayManager.onPlay(vid, dataTag, container, 0L, reportInfo)
    }

    fun onPause() {
        // Before setDataMap the tag is empty, so no pause is sent.
        if (dataTag.isNotEmpty()) {
            videoPlayManager.onPausePlay(dataTag)
        }
        playing = false
        // Only the controller comes back; the cover stays hidden over the paused container.
        controller.visibility = View.VISIBLE
    }

    fun onResume() {
        // Plays again only if the manager holds this tag as paused; otherwise nothing starts.
        if (dataTag.isNotEmpty() && videoPlayManager.isPausePlay(dataTag)) {
            playVideo()
        }
    }

    private fun showCover() {
        cover.visibility = View.VISIBLE
        controller.visibility = View.VISIBLE
    }
}
