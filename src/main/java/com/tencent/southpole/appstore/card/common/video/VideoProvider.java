/*
 * Keeps one shared TVK video player for the app and hands its video view to callers, who name
 * their playback slot with a tag string. startPlay and startPlayByUrl either resume the current
 * player or open a new video. resumePlay, stopPlay and onPausePlay act only when the tag they get
 * matches the tag last passed to startPlay. Player callbacks start playback once preparation
 * finishes and stop it at the end, posting PREPARED or COMPLETION with the current tag to a
 * LiveData that callers observe through getState. Each time the player object is replaced,
 * initPlayerListener must run again, because the listeners belong to one player instance.
 */
package com.tencent.southpole.appstore.card.common.video;

import androidx.lifecycle.MutableLiveData;

import com.tencent.qqlive.multimedia.TVKSDKMgr;
import com.tencent.qqlive.multimedia.tvkcommon.api.ITVKProxyFactory;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKCacheMgr;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.common.utils.log.Log;

public class VideoProvider {
    public static final int PREPARED = 1; // 准备就绪
    public static final int COMPLETION = 2; // 播放完成
    private ITVKVideoViewBase mVideoView;
    private ITVKMediaPlayer mMediaPlayer;
    private ITVKCacheMgr mCacheMgr;
    public String TAG = VideoProvider.class.getSimpleName();
    /**
     * True until the first startPlay call, which reuses the player built by the constructor
     * instead of creating a new one.
     */
    private boolean isFirstPlay = true;

    /**
     * Updated with postValue, so player callback threads can set it; LiveData delivers on the main
     * thread, and a value posted before the previous one is dispatched replaces it.
     */
    private MutableLiveData<VideoPlayStatus> mState = new MutableLiveData<>();
    /**
     * Tag of the latest startPlay call, matched by resumePlay, stopPlay and onPausePlay and
     * attached to each posted status; null until startPlay runs, so tag-matching calls do nothing
     * before that.
     */
    private String lastPlayTag;

    private VideoProvider() {
        initPlayer();
        initPlayerListener();
    }

    /**
     * Holder class: the JVM creates INSTANCE, and with it the player, on the first getInstance
     * call, and class initialization runs that creation once even across threads.
     */
    private static class SingletonInstance {
        private static final VideoProvider INSTANCE = new VideoProvider();
    }

    public static VideoProvider getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Returns the view the caller should show. The first call opens vid on the constructor's
     * player. A repeat with the same tag while a view exists only resumes, ignoring vid. Otherwise
     * the old player is torn down and a fresh view and player open vid. Example: startPlay("a",
     * v1) and then startPlay("a", v1) resumes, while startPlay("b", v2) rebuilds; after
     * stopPlay("a") even "a" rebuilds, because mVideoView is null.
     */
    public ITVKVideoViewBase startPlay(String tag, String vid) {
        if (isFirstPlay) {
            isFirstPlay = false;
            lastPlayTag = tag;
            Log.w(TAG, "mVideoView = " + mVideoView + " lastPlayTag = " + lastPlayTag);
            TVKUserInfo userInfo = new TVKUserInfo("", "");
            TVKPlayerVideoInfo videoInfo = new TVKPlayerVideoInfo(2, vid, "");
            mMediaPlayer.openMediaPlayer(MainApplication.getApplication(), userInfo, videoInfo, "", 0, 0);
        }
        else if (tag.equals(lastPlayTag) && mVideoView != null) { // 如果和之前播放视频的相同
            boolean isPausing = mMediaPlayer.isPausing();
            Log.w(TAG, "continuePlay isPausing = " + isPausing);
            mMediaPlayer.start();
            return mVideoView;
        }
        else {
            // 开始播放视频
            Log.d(TAG, "startPlay");
            // lastPlayTag changes before the status post, so the -1 status below carries the new
            // tag.
            lastPlayTag = tag;
            // 停止正在播放的视频
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mVideoView = null;
            // -1 matches neither PREPARED nor COMPLETION; observers get it for the new tag before
            // the new video is prepared.
            mState.postValue(new VideoPlayStatus(-1, lastPlayTag));
            // 重新创建视频窗口和播放器
            ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
            mVideoView = proxyFactory.createVideoView(BaseApplication.getApplication());


            TVKUserInfo userInfo = new TVKUserInfo("", "");
            TVKPlayerVideoInfo videoInfo = new TVKPlayerVideoInfo(2, vid, "");
            mMediaPlayer = proxyFactory.createMediaPlayer(BaseApplication.getApplication(), mVideoView);
            // The listeners were attached to the released player; without this call the new one
            // would neither start by itself nor post any status.
            initPlayerListener();
            mMediaPlayer.openMediaPlayer(MainApplication.getApplication(), userInfo, videoInfo, "", 0, 0);
        }
        return mVideoView;
    }

    /**
     * Ignores url while a view exists and only resumes the current player; a new url is opened
     * only when mVideoView is null, as after stopPlay. lastPlayTag is not changed here.
     */
    public ITVKVideoViewBase startPlayByUrl(String url) {
        if (mVideoView != null) {
            Log.w(TAG, "mVideoView" + mVideoView.hashCode());
            mMediaPlayer.start();
            return mVideoView;
        }
        else {
            Log.w(TAG, "mVideoView = " + mVideoView);
            // Builds a new cache manager, view and player, replacing the field references, then
            // attaches the listeners before the url is opened.
            initPlayer();
            initPlayerListener();
            mMediaPlayer.openMediaPlayerByUrl(MainApplication.getApplication(), url, 0, 0);
            return mVideoView;
        }
    }

    public void resumePlay(String tag) {
        // Resumes only a paused player of the matching tag; a player that is playing or stopped is
        // left alone.
        if (tag.equals(lastPlayTag) && mMediaPlayer != null && mMediaPlayer.isPausing()) {
            mMediaPlayer.start();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay(String tag) {
        if (tag == null) {
            return;
        }
        // Clearing mVideoView makes the next startPlay with this tag rebuild the player instead of
        // resuming, and lets startPlayByUrl open a new url; the player is stopped here but not
        // released.
        if (tag.equals(lastPlayTag) && mMediaPlayer != null) {
            mMediaPlayer.stop();
            mVideoView = null;
        }
    }

    /**
     * 暂停播放
     */
    public void onPausePlay(String tag) {
        Log.d(TAG, "onPausePlay mMediaPlayer = " + mMediaPlayer);
        boolean isPlaying = false;
        if (mMediaPlayer != null) {
            isPlaying = mMediaPlayer.isPlaying();
        }
        Log.d(TAG, "onPausePlay tag = " + tag + " lastPlayTag = " + lastPlayTag + " isPlaying = " + isPlaying);
        // The null check keeps equals from throwing, and pause runs only while the matching player
        // is actually playing.
        if (tag != null && tag.equals(lastPlayTag) && isPlaying) {
            Log.d(TAG, "pause");
            mMediaPlayer.pause();
        }
    }

    /**
     * 预加载
     *
     * @param vid 视频id
     */
    public void onPreLoad(String vid) {
        // Uses the cache manager made in initPlayer and the same video info arguments as
        // startPlay.
        mCacheMgr.preLoadVideoById(MainApplication.getApplication(), new TVKUserInfo("", ""),
                new TVKPlayerVideoInfo(2, vid, ""), "");
    }

    public MutableLiveData<VideoPlayStatus> getState() {
        return mState;
    }

    // 初始化播放器
    private void initPlayer() {
        // 播放器创建的各种具体实现类工厂
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();

        // With no factory nothing is created and the fields keep their previous values, which are
        // null on first construction.
        if (proxyFactory == null) {
            Log.e(TAG, "onCreate: proxyFactory == null, 创建代理工厂失败，无法完成后续操作");
            return;
        }
        // 预加载接口
        mCacheMgr = proxyFactory.createCacheMgr();

        // 视频View
        mVideoView = proxyFactory.createVideoView(BaseApplication.getApplication());

        // 播放器
        mMediaPlayer = proxyFactory.createMediaPlayer(BaseApplication.getApplication(), mVideoView);

        if (mMediaPlayer == null) {
            Log.e(TAG, "initPlayer mMediaPlayer == null, 创建播放器错误");
        }
    }

    /**
     * The callbacks below read the mMediaPlayer field rather than their player argument, so they
     * act on whatever player the field holds when they fire.
     */
    private void initPlayerListener() {
        // 准备回调监听器
        mMediaPlayer.setOnVideoPreparingListener(new ITVKMediaPlayer.OnVideoPreparingListener() {
            @Override
            public void onVideoPreparing(ITVKMediaPlayer player) {

                Log.i(TAG, "onVideoPreparing: ");
            }
        });

        // 已准备好的回调
        mMediaPlayer.setOnVideoPreparedListener(new ITVKMediaPlayer.OnVideoPreparedListener() {
            @Override
            public void onVideoPrepared(ITVKMediaPlayer iTVKMediaPlayer) {
                Log.i(TAG, "onVideoPrepared: " + " 调用 videoPlayer.start() 开始播放");
                // Playback starts as soon as preparation finishes, so callers never call start for
                // a freshly opened video.
                mMediaPlayer.start();
                mState.postValue(new VideoPlayStatus(PREPARED, lastPlayTag));
            }
        });

        // 完成监听器，这个监听器触发的时候表明此次播放完成，结束
        mMediaPlayer.setOnCompletionListener(new ITVKMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(ITVKMediaPlayer iTVKMediaPlayer) {
                Log.i(TAG, "onCompletion: 视频播放结束");
                mMediaPlayer.stop();
                // Observers get COMPLETION with the tag that is current when the video ends.
                mState.postValue(new VideoPlayStatus(COMPLETION, lastPlayTag));
            }
        });

        // 播放时候的错误回调监听器
        mMediaPlayer.setOnErrorListener(new ITVKMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(ITVKMediaPlayer iTVKMediaPlayer, int model, int what, int extra, String detailInfo,
                                   Object object) {
                Log.e(TAG, "onError: " + detailInfo + " what = " + what + " model = " + model + " Info = " + object);
                return false;
            }
        });

        // 各种信息的回调监听器
        mMediaPlayer.setOnInfoListener(new ITVKMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(ITVKMediaPlayer iTVKMediaPlayer, int what, Object object) {
                switch (what) {
                }
                return false;
            }
        });

        // 点播网络视频返回视频信息回调给业务
        mMediaPlayer.setOnNetVideoInfoListener(new ITVKMediaPlayer.OnNetVideoInfoListener() {
            @Override
            public void onNetVideoInfo(ITVKMediaPlayer iTVKMediaPlayer, TVKNetVideoInfo info) {
                // 点播视频总时长
                info.getDuration();
            }
        });

        // 设置seek回调监视
        mMediaPlayer.setOnSeekCompleteListener(new ITVKMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(ITVKMediaPlayer iTVKMediaPlayer) {
                Log.i(TAG, "onSeekComplete: " + iTVKMediaPlayer.getCurrentPosition());
            }
        });
    }
}
