/*
 * Plays one video full screen and reports where it stopped when the screen closes. The caller
 * passes the video id, tag, aspect, start progress, mute flag, cover URL and file size as intent
 * extras, and initVid must read them before anything else uses vid or videoTag. Playback itself is
 * handed to the shared VideoPlayManager view model; the activity watches its LiveData streams for
 * play state, position, total length and network-traffic changes, and toggles the overlay controls
 * to match. Audio focus and a wake lock are taken when playback starts and given back on pause or
 * stop. onBackPressed posts a VideoFullScreenStatus on EventBus with the progress, status, mute
 * flag and data-notice state, then finishes.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.video.VideoCurrentProgress
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.card.common.video.VideoPlayStatus
import com.tencent.southpole.appstore.card.common.video.VideoTotalLength
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.log.Log

import org.greenrobot.eventbus.EventBus

class FullPlayerActivity : AppCompatActivity() {

    private var mAudioManager: AudioManager? = null
    private var mWakeLock: PowerManager.WakeLock? = null
    /**
     * enterFullScreen sets this to true and onCreate always calls it, so the fullscreen button
     * normally takes the onBackPressed path.
     */
    private var mIsFullScreen = false
    private var videoPlayManager: VideoPlayManager? = null
    private var vid: String? = null
    private var videoTag: String? = null
    /**
     * enterFullScreen picks landscape only when this is above 1; the 0.0 default gives portrait.
     */
    private var aspect: Double = 0.toDouble()
    private var isPlaying = false
    /**
     * Set when status 2 arrives and cleared by startPlay; when true, onBackPressed reports status
     * 3 ahead of any playing or paused state.
     */
    private var hasCompleted = false
    /**
     * Shares its unit with the seek bar. Every call into the manager multiplies it by 1000, so a
     * progress of 12 is sent as 12000.
     */
    private var videoCurrentProgress: Int = 0
    private var isMute: Boolean = false //是否静音
    private var videoPicUrl: String? = null
    private var mIvPlayerController: ImageView? = null
    private var mIvPlayerFullscreen: ImageView? = null
    private var mTvPlayTime: TextView? = null
    private var mTvTotalTime: TextView? = null
    /**
     * Read only to format the mobile-data notice text in onCreate and in the traffic-change
     * observer.
     */
    private var videoFileSize: Long? = null//视频文件大小 非wifi用
    private var mProgressIndicator: SeekBar? = null//进度

    /**
     * This listener is passed to both requestAudioFocus and abandonAudioFocus, so one instance
     * must be kept for the whole activity.
     */
    private val mFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS
            -> // 长期丢失焦点,回调这里时可能是有电话打入,或者是其他app需要长期占用焦点
                // 此时需要暂停音乐,以免和其他APP同时播放声音
                stopPlay()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT// 暂时丢失焦点.短暂丢失焦点，如来电
            -> // 因为不想结束播放,但要暂停音乐
                pausePlay()
            AudioManager.AUDIOFOCUS_GAIN // 获得音频焦点
            -> // 开始音频,继续播放视频
                startPlay(vid)
        }
    }

    /**
     * Auto-hides the controls. It is posted with a 3000 ms delay after the controls are shown, and
     * removed before each repost and on pause, network error and destroy so that a stale hide does
     * not fire.
     */
    private val runnable = Runnable {
        hideVideoController()
    }

    private val mOnClickListener = View.OnClickListener {
        if (isPlaying) {
            pausePlay()
        } else {
            startPlay(vid)
        }
    }

    /**
     * Because mIsFullScreen is already true after onCreate, a tap here normally leaves through
     * onBackPressed, which posts the current status to EventBus.
     */
    private val mFullScreenClickListener = View.OnClickListener {
        if (mIsFullScreen) {
            onBackPressed()
        } else {
            enterFullScreen()
        }
    }

    private val mOnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        // The seek happens only when the finger lifts. Storing the progress first lets the
        // position observer accept later updates after a backward drag, because it only takes
        // values above the stored one.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            videoCurrentProgress = seekBar.progress
            videoPlayManager?.onSeekTo(videoTag!!, 1000 * videoCurrentProgress)
        }
    }

    /**
     * The call order matters. initVid fills the fields that initView and the observers compare
     * against, and enterFullScreen needs aspect from initVid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_full_player)
        initVid()
        initView()
        // This is obtained after initView; the listeners set there dereference it only when
        // clicked.
        videoPlayManager = ViewModelProviders.of(this).get(VideoPlayManager::class.java)
        mAudioManager =
            BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mWakeLock = (BaseApplication.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "app:myWakeLock")
        // With reference counting off, the repeated acquire calls from keepScreenOn do not stack,
        // and one release frees the lock.
        mWakeLock?.setReferenceCounted(false)
        initObver()
        enterFullScreen()
        //如果有网
        if (Utils.isNetworkConnected(application)) {
            val playStatus = SettingUtils.getInstance().autoPlay
            //移动网络
            if (videoTag?.startsWith("AppDetail") == true && (!NetworkUtils.isWifiConnected()
                    && "2" != playStatus)) {
                showPauseStatus()
                findViewById<TextView>(R.id.data_flow_consume).text =
                    getString(R.string.data_flow_consume,
                        NumberUtils.fileSizeFormat(videoFileSize!!))
                findViewById<TextView>(R.id.data_flow_consume).visibility = View.VISIBLE
            } else {
                // needReport is true only for AppDetail tags, so only those build a
                // VideoReportInfo in startPlay.
                startPlay(vid, videoTag!!.startsWith("AppDetail"))
            }
        } else {

            // With no network, the error panel replaces the play button. Tapping the panel retries
            // startPlay once a connection is found.
            findViewById<LinearLayout>(R.id.network_error).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.GONE
        }
    }

    private fun initView() {
        mIvPlayerController = findViewById(R.id.imageView_player_controller)
        mIvPlayerController!!.setOnClickListener(mOnClickListener)
        ViewUtils.setupLottieAnimView(this,
            findViewById(R.id.video_loading),
            R.color.c_base_1)
        val frameLayout = findViewById<FrameLayout>(R.id.frameLayout_video_container)
        // The visibility of volume_control tells whether the controls are showing: a tap hides
        // them if visible, otherwise shows them and schedules the 3000 ms auto-hide.
        frameLayout?.setOnClickListener {
            TaskExcutor.removeTask(runnable)
            Log.d(TAG, "isPlaying = $isPlaying")
            if (findViewById<ImageView>(R.id.volume_control).isShown) {
                hideVideoController()
            } else {
                showVideoController()
                TaskExcutor.executeOnUiThread(runnable, 3000)
            }
        }
        if (!TextUtils.isEmpty(videoPicUrl)) {
            Glide.with(this).load(videoPicUrl).into(findViewById(R.id.imageView_cover))
        }
        findViewById<LinearLayout>(R.id.network_error)?.setOnClickListener {
            if (Utils.isNetworkConnected(this)) {
                startPlay(vid)
            }
        }
        mTvTotalTime = findViewById(R.id.play_total_time)
        mIvPlayerFullscreen = findViewById(R.id.imageView_player_fullscreen)
        mIvPlayerFullscreen!!.setOnClickListener(mFullScreenClickListener)
        mProgressIndicator = findViewById(R.id.seekBar_indicator)
        mProgressIndicator!!.setOnSeekBarChangeListener(mOnSeekBarChangeListener)
        // The icon's tag holds the current mute Boolean written by changeVolume. A click inverts
        // it in the manager, copies the result into isMute so it survives restarts, then redraws
        // the icon.
        findViewById<ImageView>(R.id.volume_control)?.setOnClickListener {
            val tag = findViewById<ImageView>(R.id.volume_control).tag
            if (tag is Boolean) {
                videoPlayManager!!.isOutputMute = !tag
                isMute = videoPlayManager!!.isOutputMute
                changeVolume()
            }
        }
    }

    private fun initObver() {
        videoPlayManager?.videoPlayState?.observe(this,
            Observer { videoPlayStatus: VideoPlayStatus ->
                //不是当前视频
                if (videoPlayStatus.videoTag?.equals(videoTag) != true) {
                    if (isPlaying) {
                        showPauseStatus()
                        findViewById<FrameLayout>(R.id.frameLayout_video_container).removeAllViews()
                    }
                    return@Observer
                }
                when (videoPlayStatus.status) {
                    1 -> {//正在播放
                        // Mute is applied again on every status-1 event because the manager's
                        // output flag is shared with other players.
                        videoPlayManager!!.isOutputMute = isMute
                        changeVolume()
                        // Restores the start position passed in the intent or saved before a
                        // pause; for example, progress 45 seeks to 45000.
                        if (videoCurrentProgress > 0) {
                            videoPlayManager?.onSeekTo(videoTag!!, videoCurrentProgress * 1000)
                        }
                        //如果是loding变为播放，取消loading显示
                        if (findViewById<LottieAnimationView>(R.id.video_loading).isShown) {
                            findViewById<ImageView>(R.id.imageView_player_controller).setImageResource(
                                R.drawable.icon_video_stop)
                            findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                                View.GONE
                            findViewById<LottieAnimationView>(R.id.video_loading).visibility =
                                View.GONE
                        }
                        findViewById<ImageView>(R.id.imageView_cover).visibility = View.GONE
                        requestFocus()
                        keepScreenOn()
                        // Simulates a tap on the container. Because the controls were just hidden,
                        // this shows them and schedules the auto-hide.
                        findViewById<FrameLayout>(R.id.frameLayout_video_container).callOnClick()
                    }
                    // Status 3 is a network error. Every control is hidden and the error panel
                    // shown, and hideVideoController and showVideoController return early while
                    // the panel is visible.
                    3 -> {
                        Log.d(TAG, "VideoPlayManager.NETWORK_ERROR ")
                        TaskExcutor.removeTask(runnable)
                        isPlaying = false
                        val view = findViewById<LinearLayout>(R.id.network_error)
                        view.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.imageView_player_controller).visibility =
                            View.GONE
                        findViewById<LottieAnimationView>(R.id.video_loading).visibility = View.GONE
                        findViewById<ImageView>(R.id.volume_control).visibility = View.GONE
                        findViewById<ImageView>(R.id.fullscreen).visibility = View.GONE
                        findViewById<SeekBar>(R.id.seekBar_indicator).visibility = View.GONE
                        findViewById<TextView>(R.id.play_total_time).visibility = View.GONE
                    }
                    // On completion the progress resets to 0 and the screen closes at once.
                    // hasCompleted makes onBackPressed report status 3.
                    2 -> {//播放结束
                        findViewById<ImageView>(R.id.imageView_cover).visibility = View.VISIBLE
                        hasCompleted = true
                        isPlaying = false
                        videoCurrentProgress = 0
                        mProgressIndicator?.progress = 0
                        onBackPressed()
                    }
                }
            })
        videoPlayManager?.videoPlayPosition?.observe(this,
            Observer { videoCurrentProgress: VideoCurrentProgress ->
                if (videoCurrentProgress.videoTag == videoTag && videoCurrentProgress.progress > this.videoCurrentProgress) {
                    this.videoCurrentProgress = videoCurrentProgress.progress
                    mProgressIndicator!!.progress = this.videoCurrentProgress
                }
            })
        videoPlayManager?.videoTotalLength?.observe(this,
            Observer { videoTotalLength: VideoTotalLength ->
                if (mTvTotalTime != null) mTvTotalTime!!.text = Utils.convertTimeToString(
                    videoTotalLength.totalLength)
                // Setting max to the total length keeps the seek bar progress in the same unit as
                // the position updates.
                mProgressIndicator?.max = videoTotalLength.totalLength
            })

        // Reacts only to events for this tag. On mobile data it pauses and shows the data-cost
        // notice unless the error panel is already up; on wifi or offline the notice is hidden.
        videoPlayManager?.netDataTrafficChange?.observe(this, Observer {
            if (it == videoTag) {
                if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
                    if (findViewById<LinearLayout>(R.id.network_error)?.visibility == View.VISIBLE) {
                        return@Observer
                    }
                    showPauseStatus()
                    findViewById<TextView>(R.id.data_flow_consume).text =
                        getString(R.string.data_flow_consume,
                            NumberUtils.fileSizeFormat(videoFileSize!!))
                    findViewById<TextView>(R.id.data_flow_consume).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.data_flow_consume).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Keeps the icon and its Boolean tag in step with the manager's mute flag; the volume click
     * handler relies on that tag.
     */
    private fun changeVolume() {
        if (videoPlayManager!!.isOutputMute) {
            findViewById<ImageView>(R.id.volume_control).tag = true
            findViewById<ImageView>(R.id.volume_control).setImageResource(R.drawable.icon_video_mute)
        } else {
            findViewById<ImageView>(R.id.volume_control).tag = false
            findViewById<ImageView>(R.id.volume_control).setImageResource(R.drawable.icon_video_volume)

        }
    }

    private fun initVid() {
        vid = IntentUtils.getIntentStringExtra(intent, VIDEO_VID_KEY)
        // videoTag and videoPicUrl default to "", while vid has no default and is unwrapped with
        // !! in the log below and in startPlay.
        videoTag = IntentUtils.getIntentStringExtra(intent, VIDEO_TAG_KEY, "")
        aspect = IntentUtils.getIntenDoubleExtra(intent, VIDEO_ASPECT_KEY, 0.0)
        videoCurrentProgress = IntentUtils.getIntentIntExtra(intent, PLAY_PROGRESS_KEY, 0)
        isMute = IntentUtils.getIntentBooleanExtra(intent, VIDEO_MUTE_KEY, false)
        videoPicUrl = IntentUtils.getIntentStringExtra(intent, VIDEO_PIC_KEY, "")
        videoFileSize = IntentUtils.getIntentLongExtra(intent, VIDEO_SIZE_KEY, 0)
        Log.d(TAG, "vid = ${vid!!}")
    }

    /**
     * Unlike pausePlay, this leaves isPlaying true, so onResume can tell that playback was
     * interrupted by the lifecycle and restart it.
     */
    override fun onPause() {
        super.onPause()
        if (videoPlayManager!!.isPlaying(videoTag)) {
            videoPlayManager?.onPausePlay(videoTag!!)
            abandonFocus()
            releaseScreenOn()
            mIvPlayerController!!.setImageDrawable(resources.getDrawable(R.drawable.icon_video_play))
            TaskExcutor.removeTask(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only if playback was running before onPause and the manager still holds this
        // tag as paused.
        if (isPlaying && videoPlayManager!!.isPausePlay(videoTag)) {
            startPlay(vid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("VideoPlayManager", "onDestroy")
        // Stops the manager's playback and releases audio focus and the wake lock before the
        // activity goes.
        stopPlay()
        TaskExcutor.removeTask(runnable)
    }

    private fun showPauseStatus() {
        isPlaying = false
        val view = findViewById<LinearLayout>(R.id.network_error)
        // INVISIBLE rather than GONE, so the error panel's isShown checks in the controller
        // helpers read false.
        view.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imageView_player_controller).setImageResource(R.drawable.icon_video_play)
        findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.video_loading).visibility = View.GONE
    }

    /**
     * Marks the screen as playing before calling the manager, so the controller helpers and
     * onBackPressed see the new state right away. The needReport default of true covers the
     * button, resume and focus-gain paths.
     */
    private fun startPlay(vid: String?, needReport: Boolean = true) {
        hasCompleted = false
        isPlaying = true
        hideVideoController()
        findViewById<LinearLayout>(R.id.network_error)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.data_flow_consume)?.visibility = View.INVISIBLE
        // Converted to a Long before multiplying, so large progress values do not overflow Int;
        // for example, 90 becomes 90000.
        val position = videoCurrentProgress.toLong() * 1000
        // The loading animation replaces the play button only for a fresh AppDetail start;
        // resuming from a pause keeps the button. Status 1 later hides the animation.
        if (videoTag?.startsWith("AppDetail") == true
            && !videoPlayManager!!.isPausePlay(videoTag)) {
            findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.INVISIBLE
            findViewById<LottieAnimationView>(R.id.video_loading).visibility = View.VISIBLE
        }
        Log.d(TAG, "videoTag = $videoTag")
        // All report fields except the tag and vid are empty strings.
        val reportInfo = if (needReport) VideoPlayManager.VideoReportInfo(TAG, "", "", "", "", "", "", vid!!) else null
        videoPlayManager?.onPlay(vid!!,
            videoTag!!,
            findViewById(R.id.frameLayout_video_container),
            position,
            reportInfo)
        requestFocus()
        keepScreenOn()
    }

    /**
     * Acts only when the manager says this tag is playing, so a second call does nothing.
     */
    private fun pausePlay() {
        if (videoPlayManager!!.isPlaying(videoTag)) {
            videoPlayManager?.onPausePlay(videoTag!!)
            isPlaying = false
            abandonFocus()
            releaseScreenOn()
            mIvPlayerController!!.setImageDrawable(resources.getDrawable(R.drawable.icon_video_play))
            TaskExcutor.removeTask(runnable)
        }
    }

    /**
     * Unlike pausePlay, this runs without checking the manager state, so it is also used on focus
     * loss and on destroy.
     */
    private fun stopPlay() {
        videoPlayManager?.onStopPlay(videoTag!!)
        isPlaying = false
        abandonFocus()
        releaseScreenOn()
        mIvPlayerController!!.setImageDrawable(resources.getDrawable(R.drawable.icon_video_play))

    }

    private fun keepScreenOn() {
        if (mWakeLock != null) {
            // The lock expires after 10 minutes on its own even if releaseScreenOn is never
            // reached.
            mWakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    private fun releaseScreenOn() {
        if (mWakeLock != null && mWakeLock?.isHeld!!) {
            mWakeLock?.release()
        }
    }

    /**
     * Both branches set the same fullscreen flag; only the requested orientation depends on
     * aspect.
     */
    private fun enterFullScreen() {
        if (aspect > 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        mIsFullScreen = true
    }

    /**
     * Returns true only when focus is granted. Callers in this class ignore the result, and focus
     * changes come back through mFocusChangeListener.
     */
    fun requestFocus(): Boolean {
        val result = if (mFocusChangeListener != null && mAudioManager != null) mAudioManager!!.requestAudioFocus(
            mFocusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        else AudioManager.AUDIOFOCUS_REQUEST_FAILED
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result
    }

    private fun hideVideoController() {
        // While the error panel is visible the controls are left untouched; hideVideoController
        // and showVideoController both share this guard.
        if (findViewById<LinearLayout>(R.id.network_error).isShown) {
            return
        }
        findViewById<ImageView>(R.id.volume_control).visibility = View.GONE
        findViewById<ImageView>(R.id.fullscreen).visibility = View.GONE
        if (!findViewById<LottieAnimationView>(R.id.video_loading).isShown) {
            // When paused, the play button stays visible with the other controls hidden, so
            // playback can still be resumed with one tap.
            if (isPlaying) {
                findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.VISIBLE
            }
        }

        findViewById<SeekBar>(R.id.seekBar_indicator).visibility = View.GONE
        findViewById<TextView>(R.id.play_total_time).visibility = View.GONE

    }

    private fun showVideoController() {
        if (findViewById<LinearLayout>(R.id.network_error).isShown) {
            return
        }
        findViewById<ImageView>(R.id.volume_control).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.fullscreen).visibility = View.VISIBLE
        // The play and stop button is left alone while the loading animation is showing; otherwise
        // its icon follows isPlaying.
        if (!findViewById<LottieAnimationView>(R.id.video_loading).isShown) {
            findViewById<ImageView>(R.id.imageView_player_controller).visibility = View.VISIBLE
            if (isPlaying) {
                findViewById<ImageView>(R.id.imageView_player_controller).setImageResource(R.drawable.icon_video_stop)
            } else {
                findViewById<ImageView>(R.id.imageView_player_controller).setImageResource(R.drawable.icon_video_play)
            }
        }

        findViewById<SeekBar>(R.id.seekBar_indicator).visibility = View.VISIBLE
        findViewById<TextView>(R.id.play_total_time).visibility = View.VISIBLE
    }

    fun abandonFocus(): Boolean {
        // True only when the audio manager exists and grants the abandon request.
        return (mFocusChangeListener != null && mAudioManager != null
                && AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager!!.abandonAudioFocus(mFocusChangeListener))
    }

    override fun onBackPressed() {
        // 3: completed, 1: playing, 2: paused
        val status = when {
            hasCompleted -> 3
            isPlaying -> 1
            else -> 2
        }
        EventBus.getDefault().post(VideoFullScreenStatus(videoCurrentProgress,
            videoTag, status, vid!!, isMute,
            findViewById<TextView>(R.id.data_flow_consume).isShown))
        finish()
    }

    /**
     * Intent extra keys that callers must use when starting this activity; initVid reads each one.
     */
    companion object {
        private val TAG = "FullPlayerActivity"

        val PLAY_PROGRESS_KEY = "PLAY_PROGRESS"
        val VIDEO_VID_KEY = "VIDEO_VID"
        val VIDEO_PIC_KEY = "VIDEO_PIC"
        val VIDEO_ASPECT_KEY = "VIDEO_ASPECT"
        val VIDEO_TAG_KEY = "VIDEO_TAG"
        val VIDEO_SIZE_KEY = "VIDEO_SIZE"
        val VIDEO_MUTE_KEY = "VIDEO_MUTE"
    }

}
