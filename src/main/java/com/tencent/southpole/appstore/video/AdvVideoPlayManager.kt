/*
 * Embeds a video view in a caller's LinearLayout, creates a player bound to that view, opens the
 * given URL, and starts playback muted once the player reports it is ready. initVideoView sets the
 * order: the view is built first because the system player is created around it. The callback is
 * attached inside createVideoPlayer, before openPlayer runs, so events from opening reach it.
 * Ready and completion events come back through mPlayerBaseCallBack, which posts 1 to playStatus
 * and starts or stops the player. onCleared stops playback and drops both references.
 */
package com.tencent.southpole.appstore.video

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.tencent.qqlive.multimedia.tvkplayer.logic.TVKPlayerStrategy
import com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase
import com.tencent.qqlive.multimedia.tvkplayer.player.TVKPlayerBaseFactory
import com.tencent.qqlive.multimedia.tvkplayer.player.a_2
import com.tencent.qqlive.multimedia.tvkplayer.renderview.TVKPlayerVideoView
import com.tencent.southpole.common.utils.log.Log

class AdvVideoPlayManager(application: Application) : AndroidViewModel(application) {

    companion object {
        var TAG: String = "AdvVideoPlayManager"
            private set
    }

    /**
     * Only the value 1 is ever posted here, from the player callback; observers see nothing before
     * the ready event.
     */
    var playStatus: MutableLiveData<Int> = MutableLiveData() //1:准备完成

    private var mVideoView: TVKPlayerVideoView? = null //视频控件
    private var mPlayer: ITVKPlayerBase? = null //播放器

    /**
     * 初始化videoView
     */
    fun initVideoView(mFlVideoContainer: LinearLayout, path: String) {
        Log.d(TAG, "initVideoView")
        // A new view is created on every call; MATCH_PARENT in both directions with weight 1.0f
        // lets it fill the container.
        mVideoView = TVKPlayerVideoView(getApplication(), true)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        (mVideoView as View).layoutParams = layoutParams
        (mVideoView as View).visibility = View.VISIBLE
        mFlVideoContainer.addView(mVideoView as View)
        mFlVideoContainer.setBackgroundColor(Color.BLACK)

        // choosePlayer returns 1, so createVideoPlayer takes the system branch, which casts
        // mVideoView to a_2; this is why the view must exist first.
        createVideoPlayer(choosePlayer())
        openPlayer(path)
    }

    /**
     * 选择哪种功能的播放器
     * 1:系统播放器 2:自研点播播放器
     * @return 当前总是返回1
     */
    private fun choosePlayer(): Int {
        Log.d(TAG, "choosePlayer")
        TVKPlayerStrategy.isSelfPlayerAvailable(getApplication<Application>())
        return 1
    }

    /**
     * 创建播放器
     * 1:系统播放器 2:自研播放器 3:自研播放器（软解）
     * @param playerId
     */
    private fun createVideoPlayer(playerId: Int) {
        Log.d(TAG, "createVideoPlayer")
        // Id 1 binds the player to the view, while ids 2 and 3 create it without one. On a caught
        // failure or an unknown id, mPlayer keeps its previous value, which is null on a first
        // call.
        if (1 == playerId) {
            Log.d(TAG, "CreateSystemMediaPlayer")
            mPlayer = TVKPlayerBaseFactory.CreateSystemMediaPlayer(getApplication(), mVideoView as a_2)
        } else if (2 == playerId) {
            try {
                Log.d(TAG, "CreateSelfDevelopedMediaPlayer")
                mPlayer = TVKPlayerBaseFactory.CreateSelfDevelopedMediaPlayer(getApplication())
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e(TAG, "createVideoPlayer: 创建播放器失败")
            }
        }else if (3 == playerId) {
            try {
                mPlayer = TVKPlayerBaseFactory.CreateSelfDevelopedMediaPlayer(getApplication())
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e(TAG, "createVideoPlayer: 创建播放器失败")
            }
            //强制使用软解
            mPlayer?.let { it.forcedToSoftwareDecoder() }
        }
        // mPlayerBaseCallBack is declared below but is set during construction, so it is non-null
        // by the time any method runs.
        mPlayer?.let { it.setPlayerCallBack(mPlayerBaseCallBack) }
    }

    /**
     * 播放器回调
     */
    private val mPlayerBaseCallBack: ITVKPlayerBase.IPlayerBaseCallBack = object : ITVKPlayerBase.IPlayerBaseCallBack {
        override fun onEvent(what: Int, arg1: Int, arg2: Int, obj: Any?) {
            Log.i(TAG, "onEvent: video player event what = " + what + "thread = " + Thread.currentThread().name)
            // Event 2 means ready, 0 means completion and 1 means seek done; every other code is
            // ignored.
            when (what) {
                2 -> {
                    Log.d(TAG, "准备完成")
                    // Muting comes before startPlayer, so the ad video never starts with sound.
                    mPlayer?.let {it.setOutputMute(true) }
                    // postValue is used rather than setValue because onEvent may arrive off the
                    // main thread.
                    playStatus.postValue(1)
                    startPlayer()
                }

                0 -> {
                    Log.d(TAG, "播放完成")
                    completePlay()
                }

                1 -> {
                    Log.d(TAG, "seek完成")
                }
            }
        }
    }

    private fun openPlayer(url:String) {
        Log.i(TAG, "openPlayer url:" + url)
        try {
            // A null mPlayer makes this a no-op. Exceptions are logged and swallowed, so a failed
            // open leaves playStatus unchanged.
            mPlayer?.let { it.openPlayerByURL(url, null, 0L, 0L) }
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: openPlayer error", e)
            e.printStackTrace()
        }
    }

    private fun completePlay() {
        if (mPlayer != null) {
            try {
                mPlayer?.let { it.stop() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startPlayer() {
        if (mPlayer != null) {
            try {
                mPlayer?.let { it.start() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.e(TAG, "startPlayer: videoPlayer == null")
        }
    }

    fun stopPlay() {
        if (mPlayer != null) {
            // Stops only while playing. The player object is kept, not released.
            if (mPlayer?.isPlaying()!!) {
                mPlayer?.stop()
            }
        }
    }

    /**
     * The view is not removed from its container here; only this object's references are cleared.
     */
    override fun onCleared() {
        super.onCleared()
        completePlay()
        mVideoView = null
        mPlayer = null
    }
}
