/*
 * Plays one video at a time in a FrameLayout the caller supplies, using a single SuperPlayer
 * instance owned by this ViewModel and keyed by a string tag for each card. onPlay chooses a path:
 * startPlay on first use, continuePlay when the tag is the same, or startPlayWithOther when it
 * differs. Each path builds a video view, creates the player, binds callbacks through
 * initPlayerListener and opens the media. Player callbacks and a TimerTask that runs once a second
 * post status, total length and position to LiveData, always tagged with currentPlayVideoTag, so
 * observers can ignore events for other cards. A default-network callback registered in init can
 * pause playback and prompt about data use, and onCleared and resetAll tear everything down.
 */
package com.tencent.southpole.appstore.video

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.card.common.video.VideoTotalLength
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.api.SuperPlayerOption
import com.tencent.superplayer.api.TVideoNetInfo
import com.tencent.superplayer.view.ISPlayerVideoView

import java.util.Timer
import java.util.TimerTask

class VideoPlayManager(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "VideoPlayManager"
        /**
         * Status codes carried in VideoPlayStatus; onStopPlay and startPlayWithOther also post -1,
         * which has no named constant.
         */
        const val PREPARED = 1
        const val COMPLETION = 2
        const val NETWORK_ERROR = 3 //网络错误
        const val SEEK_COMPLETION = 4
        const val PAUSE_PLAY = 5

        /**
         * Lower and upper bounds that getVideoHigh clamps a requested height to.
         */
        const val MIN_VIDEO_HIGH = 538 //视频框最小尺寸高度
        const val MAX_VIDEO_HIGH = 840 //视频框最大尺寸高度
    }

    /**
     * A new instance is created by startPlay, by startPlayWithOther and by the rebuild branch of
     * continuePlay; it is null before the first play and after resetAll or onCleared.
     */
    var mMediaPlayer: ISuperPlayer? = null
    private var currentVideoContainerView: FrameLayout? = null
    /**
     * The tag whose card owns the player; every posted value carries it. onStopPlay and resetAll
     * set it to "" rather than null, so the !! in the listeners still passes after a stop.
     */
    private var currentPlayVideoTag: String? = null //原vTag
    var videoPlayState = MutableLiveData<VideoPlayStatus>()
    var videoTotalLength = MutableLiveData<VideoTotalLength>()// 单位S
    var videoPlayPosition = MutableLiveData<VideoCurrentProgress>() // 播放进度
    var netDataTrafficChange = MutableLiveData<String>()// 联网弹窗
    /**
     * Set by onSeekTo, then read and reset by the seek-complete listener to choose PAUSE_PLAY over
     * SEEK_COMPLETION.
     */
    var isSeekPause = false
    /**
     * A cancelled java.util.Timer cannot schedule again, so onCleared and resetAll null it and
     * startTimer creates a fresh one when needed.
     */
    private var mTimer: Timer? = Timer()
    private var mTimerTask: PositionTimerTask? = null
    /**
     * Checked by PositionTimerTask.run so that a task already dispatched stops itself after
     * cancelTimer; startTimer clears it.
     */
    private var isCancelTimer = false
    private var mVideoView: ISPlayerVideoView? = null
    /**
     * True makes the next onPlay take the startPlay path; onPlay clears it, and resetAll and
     * onCleared set it again.
     */
    private var mIsFirstPlay = true
    /**
     * The setter forwards the value to the current player; the prepared listener also reapplies it
     * after start, so a new player picks up the current value.
     */
    var isOutputMute = true
        set(value) {
            field = value
            mMediaPlayer?.setOutputMute(value)
        }
    var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Does nothing when the auto-play setting equals "2" or no network is connected.
            // Otherwise a non-Wi-Fi network pauses the current tag, and the tag (or "" when there
            // is none) is posted so observers can show the data-traffic prompt.
            if ("2" != SettingUtils.getInstance()
                    .autoPlay && NetworkUtils.isConnected()
            ) {
                if (!NetworkUtils.isWifiConnected()) {
                    currentPlayVideoTag?.let {
                        onPausePlay(it)
                    }
                }
                val videoTag = currentPlayVideoTag
                if (!videoTag.isNullOrEmpty()) {
                    Log.d(TAG, "VideoFileSize")
                    netDataTrafficChange.postValue(videoTag)
                } else {
                    netDataTrafficChange.postValue("")
                }
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
        }

        override fun onLost(network: Network) {
        }
    }

    init {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Stays registered for the ViewModel's lifetime; only onCleared unregisters it, and
        // resetAll leaves it active.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Unregisters the network callback first, detaches every player listener, then releases the
     * player, view, container children and timer; resetting mIsFirstPlay means a later onPlay
     * starts from scratch.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
        unregister()
        cancelTimer()
        mMediaPlayer?.setOnVideoPreparedListener(null)
        mMediaPlayer?.setOnCompletionListener(null)
        mMediaPlayer?.setOnErrorListener(null)
        mMediaPlayer?.setOnInfoListener(null)
        mMediaPlayer?.setOnTVideoNetInfoUpdateListener(null)
        mMediaPlayer?.setOnSeekCompleteListener(null)
        mMediaPlayer?.release()
        mVideoView = null
        currentVideoContainerView?.removeAllViews()
        currentVideoContainerView = null
        mMediaPlayer = null
        mTimer?.cancel()
        mTimer = null
        mIsFirstPlay = true
    }

    /**
     * Same teardown as onCleared, but keeps the network callback and tells the old card its
     * progress is back to zero.
     */
    fun resetAll() {
        Log.d(TAG, "resetAll")
        cancelTimer()
        mMediaPlayer?.setOnVideoPreparedListener(null)
        mMediaPlayer?.setOnCompletionListener(null)
        mMediaPlayer?.setOnErrorListener(null)
        mMediaPlayer?.setOnInfoListener(null)
        mMediaPlayer?.setOnTVideoNetInfoUpdateListener(null)
        mMediaPlayer?.setOnSeekCompleteListener(null)
        mMediaPlayer?.release()
        mMediaPlayer = null
        mVideoView = null
        currentVideoContainerView?.removeAllViews()
        currentVideoContainerView = null
        mTimer?.cancel()
        mTimer = null
        mIsFirstPlay = true
        // Posted before the tag is cleared so the zero position reaches the card that was playing.
        videoPlayPosition.postValue(VideoCurrentProgress(0, currentPlayVideoTag))
        currentPlayVideoTag = ""
    }

    private fun unregister() {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Binds to whichever instance mMediaPlayer holds now, so every open path calls it right after
     * createMediaPlayer and before openMediaPlayer.
     */
    private fun initPlayerListener() {
        // Once prepared: start, apply the mute flag, announce PREPARED, then begin polling the
        // position.
        mMediaPlayer?.setOnVideoPreparedListener { player: ISuperPlayer? ->
            Log.i(TAG, "onVideoPrepared:  调用 videoPlayer.start() 开始播放")
            mMediaPlayer?.start()
            mMediaPlayer?.setOutputMute(isOutputMute)
            videoPlayState.postValue(VideoPlayStatus(PREPARED, currentPlayVideoTag!!))
            startTimer()
        }
        mMediaPlayer?.setOnCompletionListener { player: ISuperPlayer? ->
            Log.i(TAG, "onCompletion: 视频播放结束")
            mMediaPlayer?.stop()
            videoPlayState.postValue(VideoPlayStatus(COMPLETION, currentPlayVideoTag!!))
            cancelTimer()
        }
        // Any player error, whatever its category or code, is reported to observers as
        // NETWORK_ERROR and stops position polling.
        mMediaPlayer?.setOnErrorListener { player: ISuperPlayer?, category: Int, what: Int, extra: Int, detailMessage: String? ->
            Log.e(TAG, "onError: $currentPlayVideoTag what = $what")
            mVideoView = null
            cancelTimer()
            videoPlayState.postValue(VideoPlayStatus(NETWORK_ERROR, currentPlayVideoTag!!))
            false
        }
        // On every info event, if the device is offline and this tag is still playing, posts
        // NETWORK_ERROR and then stops. onStopPlay then posts -1 and clears the tag.
        mMediaPlayer?.setOnInfoListener { player: ISuperPlayer?, what: Int, arg1: Long, arg2: Long, extraInfo: Any? ->
            val context = getApplication<Application>() as Context
            if (!Utils.isNetworkConnected(context)) {
                currentPlayVideoTag?.run {
                    if (isPlaying(this)) {
                        Log.e(TAG, "OnInfo: $currentPlayVideoTag what = $what NETWORK_ERROR")
                        videoPlayState.postValue(VideoPlayStatus(NETWORK_ERROR, this))
                        onStopPlay(this)
                    }
                }
            }
            false
        }
        mMediaPlayer?.setOnTVideoNetInfoUpdateListener { player: ISuperPlayer?, netInfo: TVideoNetInfo ->
            val videoDuration: Int = netInfo.videoDuration.toInt()
            Log.d(
                TAG,
                "videoInfo = $netInfo videoInfo.fileSize= " + netInfo.videoSize
            )
            // Converts milliseconds to whole seconds, e.g. 125400 ms gives 125.
            val videoDurationSec: Int = (videoDuration / 1000)
            videoTotalLength.postValue(VideoTotalLength(videoDurationSec, currentPlayVideoTag!!))
        }
        // A seek requested with isPause reports PAUSE_PLAY once and clears the flag; other seeks
        // report SEEK_COMPLETION.
        mMediaPlayer?.setOnSeekCompleteListener {
            if (isSeekPause) {
                videoPlayState.postValue(VideoPlayStatus(PAUSE_PLAY, currentPlayVideoTag!!))
                isSeekPause = false
            } else {
                videoPlayState.postValue(VideoPlayStatus(SEEK_COMPLETION, currentPlayVideoTag!!))
            }
        }
    }

    /**
     * Ignored unless videoTag is the current tag; progress and the mode argument are passed
     * straight to seekTo.
     */
    fun onSeekTo(videoTag: String, progress: Int, isPause: Boolean = false) {
        if (videoTag == currentPlayVideoTag) {
            Log.d(TAG, "onSeekTo")
            mMediaPlayer?.seekTo(progress, 3)
            isSeekPause = isPause
        }
    }

    /**
     * When offline, stops the tag and reports NETWORK_ERROR without touching the player.
     * Otherwise, for example, a first call with "a" runs startPlay, a second call with "a" runs
     * continuePlay, and a later call with "b" stores "b" and runs startPlayWithOther.
     */
    fun onPlay(
        vid: String,
        videoTag: String,
        videoContainerView: FrameLayout,
        startPlayPos: Long,
        reportInfo: VideoReportInfo? = null
    ) {
        Log.d(TAG, "onPlay vid = $vid, videoTag = $videoTag.")
        if (!NetworkUtils.isConnected()) {
            onStopPlay(videoTag)
            videoPlayState.postValue(VideoPlayStatus(NETWORK_ERROR, videoTag))
            return
        }
        if (mIsFirstPlay) {
            mIsFirstPlay = false
            currentPlayVideoTag = videoTag
            startPlay(vid, videoContainerView, startPlayPos)
        } else {
            Log.d(TAG, "currentPlayVideoTag = $currentPlayVideoTag")
            if (currentPlayVideoTag == videoTag) {
                continuePlay(vid, videoContainerView, startPlayPos)
                // startTimer replaces mTimerTask with a new task each time it is called.
                startTimer()
            } else {
                currentPlayVideoTag = videoTag
                startPlayWithOther(vid, videoContainerView, startPlayPos)
            }
        }
        //上报
        reportInfo?.let {
            // Reporting happens only when reportInfo is given, and only after the play path above
            // has run.
            UserActionReport.reportCallingVideoSDK(
                it.viewSource,
                it.cardType,
                it.cardId,
                it.cardPosition,
                it.cardName,
                it.packageName,
                it.appName,
                it.videoVid
            )
        }
    }

    /**
     * The != false check makes this true when the tag matches and mMediaPlayer is null, as well as
     * when the player is pausing; isPlaying below behaves the same way.
     */
    fun isPausePlay(videoTag: String?): Boolean {
        return currentPlayVideoTag?.equals(videoTag) == true && mMediaPlayer?.isPausing != false
    }

    fun isPlaying(videoTag: String?): Boolean {
        return currentPlayVideoTag?.equals(videoTag) == true && mMediaPlayer?.isPlaying != false
    }

    /**
     * Pauses only a playing player owned by this tag and stops polling; it posts no status.
     */
    fun onPausePlay(tag: String) {
        val isPlaying  = mMediaPlayer?.isPlaying ?: false
        Log.d(TAG, "==onPausePlay isPlaying = $isPlaying, tag=$tag, currentPlayVideoTag=$currentPlayVideoTag")
        if (isPlaying && tag == currentPlayVideoTag) {
            mMediaPlayer?.pause()
            cancelTimer()
        }
    }

    /**
     * Stops only for the owning tag, posts -1 with that tag, then clears the tag and resets mute
     * so the next open starts muted.
     */
    fun onStopPlay(tag: String) {
        Log.d(TAG, "onStopPlay")
        if (mMediaPlayer != null && tag == currentPlayVideoTag) {
            Log.d(TAG, "==onStopPlay")
            mMediaPlayer?.stop()
            mVideoView = null
            isOutputMute = true
            videoPlayState.postValue(VideoPlayStatus(-1, currentPlayVideoTag!!))
            currentPlayVideoTag = ""
            cancelTimer()
        }
    }

    /**
     * Reuses an existing mVideoView if there is one, adds it to the container, then releases any
     * previous player before creating a new one bound to that view.
     */
    private fun startPlay(vid: String, videoContainerView: FrameLayout, startPlayPos: Long) {
        Log.d(TAG, "startPlay")
        val optionLayout =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        optionLayout.gravity = Gravity.CENTER
        if (mVideoView == null) {
            mVideoView = SuperPlayerFactory.createPlayerVideoView(BaseApplication.getApplication() as Context?)
        }
        val videoView = mVideoView as View
        videoView.layoutParams = optionLayout
        videoView.visibility = View.VISIBLE
        currentVideoContainerView = videoContainerView
        videoContainerView.addView(videoView)
        videoContainerView.setBackgroundColor(Color.BLACK)
        val option = SuperPlayerOption.obtain()
        option.enableCodecReuse = true
        mMediaPlayer?.release()
        mMediaPlayer = SuperPlayerFactory.createMediaPlayer(
            BaseApplication.getApplication() as Context?,
            0,
            mVideoView
        )
        initPlayerListener()
        isOutputMute = true
        mMediaPlayer?.updatePlayerVideoView(mVideoView)
        mMediaPlayer?.openMediaPlayer(
            BaseApplication.getApplication() as Context?,
            SuperPlayerFactory.createVideoInfoForTVideo(vid).apply { requestDefinition = "shd"},
            startPlayPos, option)
    }

    //vTag不等于原vTag时，释放原播放器的绑定关系，释放播放器video view, 重新初始化播放器，开始播放
    private fun startPlayWithOther(vid: String, videoContainerView: FrameLayout, startPlayPos: Long) {
        // A new video view is always created here because the previous one may still be attached
        // to the old card's container.
        Log.d(TAG, "startPlayWithOther")
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mVideoView = null
        val optionLayout =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        optionLayout.gravity = Gravity.CENTER
        mVideoView = SuperPlayerFactory.createPlayerVideoView(BaseApplication.getApplication() as Context?)
        val videoView = mVideoView as View
        videoView.layoutParams = optionLayout
        videoView.visibility = View.VISIBLE
        // Detaches the old container's view before the new container is filled.
        currentVideoContainerView?.removeAllViews()
        // setValue is synchronous and must run on the main thread. onPlay has already stored the
        // new tag, so this -1 status carries the new tag.
        videoPlayState.value = VideoPlayStatus(-1, currentPlayVideoTag!!)
        videoContainerView.removeAllViews()
        videoContainerView.addView(videoView)
        videoContainerView.setBackgroundColor(Color.BLACK)
        currentVideoContainerView = videoContainerView
        val option = SuperPlayerOption.obtain()
        option.enableCodecReuse = true
        mMediaPlayer = SuperPlayerFactory.createMediaPlayer(
            BaseApplication.getApplication() as Context?,
            0,
            mVideoView
        )
        initPlayerListener()
        isOutputMute = true
        mMediaPlayer?.updatePlayerVideoView(mVideoView)
        mMediaPlayer?.openMediaPlayer(
            BaseApplication.getApplication() as Context?,
            SuperPlayerFactory.createVideoInfoForTVideo(vid).apply { requestDefinition = "shd" },
            startPlayPos, option)
    }

    //vTag等于原vTag时，释放原播放器的绑定关系，重新绑定播放器，继续播放
    private fun continuePlay(vid: String, videoContainerView: FrameLayout, startPlayPos: Long) {
        val isPausing = mMediaPlayer?.isPausing ?: false
        Log.d(
            TAG, "continuePlay isPausing = $isPausing videoContainerView still : " + (videoContainerView == currentVideoContainerView) +
                    " videoContainerView child " + videoContainerView.childCount
        )
        // Resumes in place only when paused and still in the same container with a child. If the
        // card was rebound to a different FrameLayout, the player is rebuilt and reopened at
        // startPlayPos.
        if (isPausing && videoContainerView == currentVideoContainerView && videoContainerView.childCount > 0) {
            mMediaPlayer?.start()
            // startPlayPos is in milliseconds, e.g. 30500 gives a progress of 30 seconds.
            videoPlayPosition.postValue(VideoCurrentProgress((startPlayPos / 1000).toInt(), currentPlayVideoTag))
        } else {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mVideoView = null
            val optionLayout =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            optionLayout.gravity = Gravity.CENTER
            mVideoView = SuperPlayerFactory.createPlayerVideoView(BaseApplication.getApplication() as Context?)
            val videoView = mVideoView as View
            videoView.layoutParams = optionLayout
            videoView.visibility = View.VISIBLE
            currentVideoContainerView = videoContainerView
            videoContainerView.removeAllViews()
            videoContainerView.addView(videoView)
            videoContainerView.setBackgroundColor(Color.BLACK)
            val option = SuperPlayerOption.obtain()
            option.enableCodecReuse = true
            mMediaPlayer = SuperPlayerFactory.createMediaPlayer(
                BaseApplication.getApplication() as Context?,
                0,
                mVideoView
            )
            initPlayerListener()
            mMediaPlayer?.updatePlayerVideoView(mVideoView)
            // Unlike startPlay, this branch does not reset isOutputMute, so the rebuilt player
            // keeps the previous mute choice.
            mMediaPlayer?.openMediaPlayer(
                BaseApplication.getApplication() as Context?,
                SuperPlayerFactory.createVideoInfoForTVideo(vid).apply { requestDefinition = "shd" },
                startPlayPos, option)
        }
    }

    /**
     * Does nothing when no task is scheduled; otherwise cancels it and raises isCancelTimer for
     * any run already in progress.
     */
    private fun cancelTimer() {
        Log.d(TAG, "cancelTimer")
        mTimerTask?.let {
            val cancel = it.cancel()
            mTimerTask = null
            isCancelTimer = true
            Log.d(TAG, "mTimerTask?.cancel = $cancel")
        }
    }

    /**
     * Runs on the Timer's background thread, which is why it uses postValue rather than setValue.
     */
    inner class PositionTimerTask : TimerTask() {
        override fun run() {
            if (isCancelTimer) {
                this.cancel()
                return
            }
            // Reads currentPositionMs once for the value and again for the check, so a position of
            // 0 posts nothing; e.g. 2500 ms gives positionSec = 2 (integer division, seconds).
            val positionSec = (mMediaPlayer?.currentPositionMs?.div(1000))?.toInt() ?: 0
            if ((mMediaPlayer?.currentPositionMs ?: 0L) > 0L) {
                videoPlayPosition.postValue(VideoCurrentProgress(positionSec, currentPlayVideoTag))
            }
        }
    }

    /**
     * Schedules the first run immediately and then repeats every 1000 ms; a Timer is created on
     * demand after a teardown.
     */
    private fun startTimer() {
        mTimerTask = PositionTimerTask()
        isCancelTimer = false
        if (mTimer == null) {
            mTimer = Timer()
        }
        mTimer?.schedule(mTimerTask!!, 0, 1000L)
    }

    /**
     * Clamps the height into MIN_VIDEO_HIGH..MAX_VIDEO_HIGH, e.g. 400 gives 538, 900 gives 840 and
     * 600 stays 600.
     */
    fun getVideoHigh(high: Int): Int {
        return when {
            high < MIN_VIDEO_HIGH -> {
                MIN_VIDEO_HIGH
            }

            high > MAX_VIDEO_HIGH -> {
                MAX_VIDEO_HIGH
            }

            else -> {
                high
            }
        }
    }

    /**
     * Pairs a view with its attach listener; attach starts as false.
     */
    class VideoViewWrapper(val view: View, var listener: VideoViewAttachListener) {
        var attach = false
    }

    interface VideoViewAttachListener {
        fun onAttach()
        fun onDetach()
    }

    /**
     * onPlay passes these fields to reportCallingVideoSDK in this same order.
     */
    data class VideoReportInfo(
        val viewSource: String,
        val cardType: String,
        val cardId: String,
        val cardPosition: String,
        val cardName: String,
        val packageName: String,
        val appName: String,
        val videoVid: String
    )
}
