// Stand-in for the TVK player SDK's system player: both the ITVKMediaPlayer and the ITVKPlayerBase
// of the stand-in, over android.media.MediaPlayer. Opening prepares the stream asynchronously and
// draws on the video view's Surface as soon as it has one. A video id is played when it is a URL;
// any other id cannot be resolved here and is reported as an error of model 1 (video info). Player
// errors are model 2 with MediaPlayer's what and extra.
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;

import java.io.IOException;
import java.util.Map;

public class TVKSystemMediaPlayer implements ITVKMediaPlayer, ITVKPlayerBase, a_2.SurfaceListener {
    private static final int ERROR_MODEL_VIDEO_INFO = 1;
    private static final int ERROR_MODEL_PLAYER = 2;

    private final Context context;
    private final a_2 videoView;
    private MediaPlayer player;
    private boolean prepared;
    private boolean pausing;
    private boolean mute;
    private long startPosition;

    private OnVideoPreparingListener preparingListener;
    private OnVideoPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnNetVideoInfoListener netVideoInfoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private IPlayerBaseCallBack callBack;

    public TVKSystemMediaPlayer(Context context, a_2 videoView) {
        this.context = context.getApplicationContext();
        this.videoView = videoView;
        if (videoView != null) {
            videoView.setSurfaceListener(this);
        }
    }

    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                                String definition, long startPositionMs, long skipEndMs) {
        String vid = videoInfo.getVid();
        if (vid == null || !vid.contains("://")) {
            stop();
            error(ERROR_MODEL_VIDEO_INFO, 0, 0, "cannot resolve video id " + vid);
            return;
        }
        open(vid, null, startPositionMs);
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, long startPositionMs, long skipEndMs) {
        open(url, null, startPositionMs);
    }

    @Override
    public void openPlayerByURL(String url, Map<String, String> headers, long startPositionMs, long skipEndMs) {
        open(url, headers, startPositionMs);
    }

    private void open(String url, Map<String, String> headers, long startPositionMs) {
        stop();
        startPosition = startPositionMs;
        if (preparingListener != null) {
            preparingListener.onVideoPreparing(this);
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> onPrepared(mp));
        mp.setOnCompletionListener(p -> {
            pausing = false;
            if (completionListener != null) {
                completionListener.onCompletion(this);
            }
            event(EVENT_COMPLETED, 0, 0, null);
        });
        mp.setOnSeekCompleteListener(p -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(this);
            }
            event(EVENT_SEEK_COMPLETED, 0, 0, null);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            error(ERROR_MODEL_PLAYER, what, extra, "MediaPlayer error");
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (infoListener != null) {
                infoListener.onInfo(this, what, extra);
            }
            event(EVENT_INFO, what, extra, null);
            return false;
        });
        try {
            mp.setDataSource(context, Uri.parse(url), headers);
            if (videoView != null && videoView.getSurface() != null) {
                mp.setSurface(videoView.getSurface());
            }
            applyVolume();
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            error(ERROR_MODEL_PLAYER, 0, 0, e.toString());
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        prepared = true;
        if (startPosition > 0) {
            mp.seekTo((int) startPosition);
        }
        if (netVideoInfoListener != null) {
            netVideoInfoListener.onNetVideoInfo(this, new TVKNetVideoInfo(mp.getDuration()));
        }
        if (preparedListener != null) {
            preparedListener.onVideoPrepared(this);
        }
        event(EVENT_PREPARED, 0, 0, null);
    }

    private void error(int model, int what, int extra, String detail) {
        if (errorListener != null) {
            errorListener.onError(this, model, what, extra, detail, null);
        }
        event(EVENT_ERROR, what, extra, detail);
    }

    private void event(int what, int arg1, int arg2, Object obj) {
        if (callBack != null) {
            callBack.onEvent(what, arg1, arg2, obj);
        }
    }

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
            pausing = false;
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            player.pause();
            pausing = true;
        }
    }

    @Override
    public void stop() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            if (prepared) {
                mp.stop();
            }
            mp.release();
        }
        prepared = false;
        pausing = false;
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void seekTo(int positionMs) {
        if (player != null && prepared) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isPausing() {
        return pausing;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void setOutputMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /** The system player picks its decoders itself. */
    @Override
    public void forcedToSoftwareDecoder() {
    }

    @Override
    public void onSurfaceChanged(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setPlayerCallBack(IPlayerBaseCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setOnVideoPreparingListener(OnVideoPreparingListener listener) {
        preparingListener = listener;
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnNetVideoInfoListener(OnNetVideoInfoListener listener) {
        netVideoInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }
}
