/*
 * Plays one video file into its own texture surface and sizes itself around the video.
 * setDataSource resets the player and starts asynchronous preparation; onPrepared replays a
 * remembered seek and play, and onSurfaceTextureAvailable a remembered play, once their part of
 * the setup is done. The state field mirrors the player's lifecycle and guards pause, play, stop,
 * seeks and the volume calls, while the boolean flags record which setup steps have happened. On
 * detach the playback position is saved, and on reattach with reinitNeeded set a new player is
 * built, reloaded and sought back.
 */
package app.ad.view2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import app.ad.view.VideoController;
import app.ad.view.VideoListener;

/**
 * TextureView that owns a MediaPlayer and remembers play and seek requests made too early.
 * Playback starts only when dataSourceSet, prepared and surfaceReady all hold, from whichever of
 * play, onPrepared or onSurfaceTextureAvailable comes last.
 */
public class SplashVideoView extends TextureView implements TextureView.SurfaceTextureListener, VideoController,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Kept across detach and reattach; onSurfaceTextureDestroyed returns false while it is held,
     * so TextureView leaves it alive for reuse.
     */
    public SurfaceTexture surfaceTexture = null;
    /**
     * Null only between release and the next setupPlayer or initPlayer; volatile so other threads
     * read the latest reference.
     */
    public volatile MediaPlayer mediaPlayer = null;
    /**
     * Wraps surfaceTexture for the player; built once and reused until release or a texture swap
     * on old platforms.
     */
    public Surface surface = null;
    public PlayerState state;
    /**
     * Set only by onPrepared and cleared by resetPlayer; play waits while it is false.
     */
    public boolean prepared;
    /**
     * True between onSurfaceTextureAvailable handing the player a surface and
     * onSurfaceTextureDestroyed.
     */
    public boolean surfaceReady;
    /**
     * Video size in pixels, zero until the player reports it; while either is zero onMeasure falls
     * back to the ratio fields.
     */
    public int videoWidth;
    public int videoHeight;
    public boolean dataSourceSet;
    /**
     * A play call that arrived too early; cleared by resetPlayer, stop and a destroyed surface.
     */
    public boolean playRequested;
    /**
     * A seek that arrived before the player was ready; only the latest one is kept, and onPrepared
     * applies it.
     */
    public boolean seekPending;
    public int pendingSeek;
    public String dataSourcePath;
    /**
     * setupPlayer switches this to CENTER_CROP, so DEFAULT holds only after a later setScaleType.
     */
    public ScaleType scaleType = ScaleType.DEFAULT;
    /**
     * Aspect ratio used for measuring only while the video size is unknown; both must be positive
     * to take effect.
     */
    public int ratioWidth;
    public int ratioHeight;
    public VideoListener playerListener;

    /**
     * Checked on attach: when true the player is rebuilt from dataSourcePath, savedPosition and
     * muted.
     */
    public boolean reinitNeeded = false;
    /**
     * Set by pause only if the player was really running, so play resumes instead of restarting.
     */
    public boolean wasPlaying = false;
    public boolean muted;
    /**
     * Position recorded on detach; 0 means start from the beginning with no seek on reattach.
     */
    public int savedPosition = 0;

    /**
     * Null attributes and no default style; the player and its listeners exist as soon as the view
     * is built, before any data source.
     */
    public SplashVideoView(Context context) {
        super(context, null, 0);
        setupPlayer();
    }

    public void release() {
        Logger.d(hashCode() + " free");
        // Nothing here runs when no player exists. Reset before release drops the loaded source,
        // and the Surface is released too so the next available texture gets a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            state = PlayerState.UNINITIALIZED;
            surfaceTexture = null;
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
    }


    /**
     * Only a PLAY state goes on to pause. wasPlaying is set only if the player was really playing,
     * so play resumes with start() instead of restarting.
     */
    public void pause() {
        if (state == PlayerState.UNINITIALIZED) {
            Logger.d("pause() was called but video is not initialized.");
            return;
        }
        if (state == PlayerState.PREPARED) {
            Logger.d("pause() was called but video is just prepared, not playing.");
            return;
        }
        if (state == PlayerState.PAUSE) {
            Logger.d("pause() was called but video already paused.");
            return;
        }
        if (state == PlayerState.STOP) {
            Logger.d("pause() was called but video already stopped.");
            return;
        }
        if (state == PlayerState.END) {
            Logger.d("pause() was called but video already ended.");
            return;
        }
        state = PlayerState.PAUSE;
        // Reached in PLAY or ERROR state; the player is paused only if it is actually running, but
        // listeners hear the pause either way.
        if (mediaPlayer.isPlaying()) {
            wasPlaying = true;
            mediaPlayer.pause();
        }
        if (playerListener != null) {
            playerListener.onVideoPause();
        }
    }

    public void play() {
        if (!dataSourceSet) {
            Logger.d("play() was called but video data source was not set.");
            return;
        }
        // Remembered from here on, so each early return below is completed later by onPrepared or
        // onSurfaceTextureAvailable; a missing data source is not remembered.
        playRequested = true;
        if (!prepared) {
            Logger.d("play() was called but video is not prepared yet, waiting.");
            return;
        }
        if (!surfaceReady) {
            Logger.d("play() was called but SurfaceTexture is not available yet, waiting.");
            return;
        }
        if (state == PlayerState.PLAY) {
            Logger.d("play() was called but video is already playing.");
            return;
        }
        // Resume path: start() continues from the paused position, and listeners get onVideoResume
        // rather than onVideoStart.
        if (wasPlaying || state == PlayerState.PAUSE) {
            Logger.d("play() was called but video is paused, resuming.");
            state = PlayerState.PLAY;
            wasPlaying = false;
            mediaPlayer.start();
            if (playerListener != null) {
                playerListener.onVideoResume();
            }
            return;
        }

        if (state == PlayerState.END || state == PlayerState.STOP) {
            Logger.d("play() was called but video already ended/stopped, starting over.");
            // replaying a video that has ended or stopped requires it to be prepared again
            // according to MediaPlayer's lifecycle.
            setDataSource(dataSourcePath);
            // setDataSource goes through resetPlayer, which clears playRequested, so it is set
            // again here and onPrepared starts playback from the beginning.
            playRequested = true;
            return;
        }
        // Fresh start, normally from PREPARED; listeners get onVideoStart.
        state = PlayerState.PLAY;
        mediaPlayer.start();
        if (playerListener != null) {
            playerListener.onVideoStart();
        }
    }


    public final void prepare() {
        Logger.t("AdvVideoView").d("prepare");
        // Asynchronous: the outcome arrives later in onPrepared or onError. An exception here,
        // such as IllegalStateException when the player is in the wrong lifecycle state, is only
        // logged and leaves state unchanged.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            Logger.d(e.getMessage());
        }
    }

    public void mute() {
        // do nothing if player is not ready or not initialized
        if (mediaPlayer == null || state == PlayerState.ERROR) {
            return;
        }
        // muted makes repeat calls do nothing; setVolume with a non-zero value clears it.
        if (!muted) {
            Logger.d("Set volume off.");
            mediaPlayer.setVolume(0, 0);
            muted = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d(hashCode() + " attached");
        if (reinitNeeded) {
            Logger.d(hashCode() + " reInit");
            // setupPlayer leaves state UNINITIALIZED, so the seek below is only stored as pending
            // and applied in onPrepared. E.g. savedPosition 4200 becomes a seek to 4.2 s right
            // after preparation.
            setupPlayer();

            if (savedPosition > 0) {
                seekTo(savedPosition);
            }

            // Restores the volume the old player had before detach.
            float volume = (muted) ? 0 : 1;
            mediaPlayer.setVolume(volume, volume);

            // playRequested was cleared by the rebuild, so the video loads but waits for a new
            // play call.
            if (dataSourcePath != null) {
                try {
                    mediaPlayer.setDataSource(dataSourcePath);
                    dataSourceSet = true;
                    prepare();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            } else {
                Logger.e(hashCode() + " reInit failed, path is null");
            }

            reinitNeeded = false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The guard makes onVideoFinish fire once per ending; a fresh play moves state away from
        // END again.
        if (state != PlayerState.END) {
            state = PlayerState.END;
            Logger.d("Video is ended.");
            if (playerListener != null) {
                playerListener.onVideoFinish();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d(hashCode() + " detach");
        // getCurrentPosition gives the duration after the end and 0 when the player is not ready,
        // so a finished video is sought to its end on reattach.
        savedPosition = getCurrentPosition();
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        // Reported once until state changes. Returning true tells MediaPlayer the error was
        // handled, so onCompletion is not called for it.
        if (state != PlayerState.ERROR) {
            state = PlayerState.ERROR;
            Logger.e("Video encountered error, what = " + what + ", extra = " + extra);
            if (playerListener != null) {
                playerListener.onVideoError();
            }
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults used when neither the video size nor a ratio is known; getDefaultSize takes the
        // spec size for AT_MOST and EXACTLY.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // CROP grows one spec side so the video covers the other without distortion.
            if (scaleType == ScaleType.CROP && (widthSpecSize != 0 || heightSpecSize != 0)) {
                // E.g. spec 1080x1920 and video 1280x720 on a 1080x1920 screen: 1080*720 is less
                // than 1280*1920, so widthSpecSize becomes 1280*1920/720 = 3413. That exceeds the
                // screen height of 1920, so width stays the screen width 1080 while height takes
                // 1920.
                if ((widthSpecSize * videoHeight) < (videoWidth * heightSpecSize) || widthSpecSize == 0) {
                    // In case view is too narrow to fit height
                    widthSpecSize = (videoWidth * heightSpecSize / videoHeight);
                } else if ((widthSpecSize * videoHeight) > (videoWidth * heightSpecSize)
                        || heightSpecSize == 0) {
                    heightSpecSize = (widthSpecSize * videoHeight / videoWidth);
                }
                width = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                height = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
                // both cropped sizes are bounded by the screen height
                if (widthSpecSize <= height) {
                    width = widthSpecSize;
                }
                if (heightSpecSize <= height) {
                    height = heightSpecSize;
                }

            } else if (scaleType == ScaleType.CENTER_CROP) {
                // CENTER_CROP keeps the default measured size and crops through the texture
                // transform instead, since a TextureView otherwise stretches the frame to fill the
                // view.
                float scale;
                Matrix matrix = new Matrix();
                float scaleX = width * 1.0f / videoWidth;
                float scaleY = height * 1.0f / videoHeight;
                // E.g. view 1080x1920, video 1280x720: scaleX 0.84, scaleY 2.67, scale 2.67, so x
                // is stretched by about 3.16 and y by 1 around the centre, cropping the sides.
                scale = Math.max(scaleX, scaleY);
                matrix.setScale(scale / scaleX, scale / scaleY, width / 2, height / 2);
                setTransform(matrix);

            } else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // Cross products compare aspect ratios without division, and the video is fitted
                // inside both exact sizes. E.g. 1080x1920 with 1280x720 video: 2457600 > 777600,
                // so height becomes 720*1080/1280 = 607 and width 1080.
                int widthScaleRate = (videoWidth * heightSpecSize);
                int heightScaleRate = (videoHeight * widthSpecSize);

                if (widthScaleRate < heightScaleRate) {
                    //fix width
                    width = videoWidth * heightSpecSize / videoHeight;
                    height = heightSpecSize;
                } else if (widthScaleRate > heightScaleRate) {
                    //fix height
                    height = videoHeight * widthSpecSize / videoWidth;
                    width = widthSpecSize;
                } else {
                    width = widthSpecSize;
                    height = heightSpecSize;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                //only fix width
                height = videoHeight * widthSpecSize / videoWidth;
                width = widthSpecSize;
                // The AT_MOST cap can break the aspect ratio; the width is not shrunk to match.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                //only fix height
                width = videoWidth * heightSpecSize / videoHeight;
                height = heightSpecSize;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                //no max
                width = videoWidth;
                height = videoHeight;
                // Natural size shrunk to each AT_MOST bound in turn, recomputing the other side to
                // keep the aspect ratio; integer division truncates.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = videoWidth * height / videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = videoHeight * width / videoWidth;
                }
            }
        } else if (ratioWidth > 0 && ratioHeight > 0) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            // Fits the ratio inside the spec sizes; a zero height is derived from the width, e.g.
            // 16:9 on 1080x0 gives 1080*9/16 = 607.
            if ((width * ratioHeight) < (ratioWidth * height) || height == 0) {
                height = width * ratioHeight / ratioWidth;
            } else if ((width * ratioHeight) > (ratioWidth * height)
                    || width == 0) {
                width = height * ratioWidth / ratioHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Listeners hear onVideoReady before the pending seek and play run, while state is still
        // PREPARED.
        state = PlayerState.PREPARED;
        prepared = true;
        Logger.d("Video is prepared.");
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        // if play method was called before, after the player is prepared,
        // the play request will resume
        if (playerListener != null) {
            playerListener.onVideoReady();
        }
        if (seekPending) {
            Logger.d("Player is prepared and seekTo() was called.");
            seekTo(pendingSeek);
        }
        // Without a surface the request stays pending, and onSurfaceTextureAvailable finishes it.
        if (playRequested && surfaceReady) {
            Logger.d("Player is prepared and play() was called.");
            play();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Logger.d("onSeekComplete: " + mp.getCurrentPosition());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Logger.t("AdvVideoView").d("onSurfaceTextureAvailable");
        // The first texture is kept. Later ones arrive after the view is reattached: from Jelly
        // Bean on, the kept texture is put back into the view so the existing Surface stays valid;
        // on earlier versions the old one is released and a new Surface built on the new texture.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surface;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setSurfaceTexture(this.surfaceTexture);
            } else {
                this.surfaceTexture.release();
                this.surfaceTexture = surface;
                if (this.surface != null) {
                    this.surface.release();
                }
                this.surface = new Surface(this.surfaceTexture);
            }
        }
        if (this.surfaceTexture == null) {
            Logger.d("SurfaceTexture is not available, can't open video.");
            return;
        }
        if (mediaPlayer == null) {
            Logger.d("MediaPlayer is null, can't open video.");
            return;
        }
        // Built only when none exists yet.
        if (this.surface == null) {
            this.surface = new Surface(this.surfaceTexture);
        }
        mediaPlayer.setSurface(this.surface);
        surfaceReady = true;
        // if play method was called before, after the surface is ready,
        // the play request will resume
        if (dataSourceSet && playRequested && prepared) {
            Logger.d("SurfaceTexture is available and play() was called.");
            play();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.t("AdvVideoView").d("onSurfaceTextureDestroyed");
        // Cleared so a returning surface does not restart playback by itself; play must be called
        // again.
        playRequested = false;
        surfaceReady = false;
        // False while the field holds the texture, so TextureView does not release it and it can
        // be reattached later; the field is nulled only by release.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.t("AdvVideoView").d("onSurfaceTextureSizeChanged");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Logger.t("AdvVideoView").d("onSurfaceTextureUpdated");
        // Runs on every new frame and keeps the field pointing at the texture being drawn into.
        this.surfaceTexture = surface;
    }

    /**
     * Set the video source path. The player is reset and the new source is prepared asynchronously;
     * the state changes to prepared once preparation completes.
     *
     * @param path video source path.
     */
    public void setDataSource(final String path) {
        // Creates the player if release dropped it and clears prepared, playRequested and pending
        // seeks, so a replay must request play again.
        resetPlayer();
        try {
            mediaPlayer.setDataSource(path);
            dataSourceSet = true;
            dataSourcePath = path;
            prepare();
        } catch (IOException e) {
            Logger.d(e.getMessage());
            state = PlayerState.ERROR;
            if (playerListener != null) {
                playerListener.onVideoError();
            }
        }
    }

    public void setVolume(float volume) {
        // do nothing if player is not ready or not initialized
        if (mediaPlayer == null || state == PlayerState.ERROR) {
            return;
        }
        Logger.d("Set volume on.");
        mediaPlayer.setVolume(volume, volume);
        // Keeps muted in step so a rebuilt player restores the same volume.
        muted = volume == 0;
    }


    public void seekTo(int millis) {
        // Ready covers PREPARED, PLAY, PAUSE, STOP and END; before that the target is stored, and
        // a newer call overwrites it.
        if (isPlayerReady()) {
            mediaPlayer.seekTo(millis);
            seekPending = false;
            pendingSeek = 0;
        } else {
            seekPending = true;
            pendingSeek = millis;
        }
    }

    public final void resetPlayer() {
        // Listeners are registered here only when a player is created; an existing player is reset
        // in place. dataSourceSet, dataSourcePath, surfaceReady and wasPlaying survive the reset.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
        } else {
            mediaPlayer.reset();
        }
        videoWidth = 0;
        videoHeight = 0;
        prepared = false;
        playRequested = false;
        seekPending = false;
        pendingSeek = 0;
        state = PlayerState.UNINITIALIZED;
    }

    public final void setupPlayer() {
        resetPlayer();

        // The view receives its own surface callbacks. Listener registration repeats what
        // resetPlayer does for a new player, and the fixed id 5 is set on every call.
        setSurfaceTextureListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        setScaleType(ScaleType.CENTER_CROP);
        setId(5);
    }

    public final boolean isPlayerReady() {
        return mediaPlayer != null && state != PlayerState.ERROR && state != PlayerState.UNINITIALIZED;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * DEFAULT fits the video inside the measure specs, CROP enlarges the measured size, and
     * CENTER_CROP keeps the size and crops through a transform.
     */
    public enum ScaleType {
        DEFAULT,
        CROP,
        CENTER_CROP
    }

    /**
     * State of the video player
     */
    public enum PlayerState {
        // Video cannot be played
        ERROR,
        // Video is not initialized
        UNINITIALIZED,
        // Video is prepared, but not playing
        PREPARED,
        // Video is playing
        PLAY,
        // Video is stopped
        STOP,
        // Video is paused
        PAUSE,
        // Video playback ended
        END
    }

    public int getCurrentPosition() {
        if (isPlayerReady()) {
            // Ended playback reports the full duration; a player that is not ready reports 0.
            if (state == PlayerState.END) {
                return getDuration();
            }
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getDuration() {
        if (isPlayerReady()) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public String getVideoPath() {
        return dataSourcePath;
    }

    public PlayerState getVideoState() {
        return state;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Zero means the size is still unknown; otherwise a new layout lets onMeasure use it.
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            this.requestLayout();
        }
    }

    @Override
    public void initPlayer() {
        // Builds a player only when none exists, as after release.
        if (mediaPlayer == null) {
            setupPlayer();
        }
    }

    @Override
    public void start() {
        play();
    }

    @Override
    public void startPlay() {
        play();
    }

    /**
     * Stops playback; a later play prepares the same source again.
     */
    @Override
    public void stop() {
        // MediaPlayer needs preparing again after stop, so the next play takes the STOP branch and
        // reloads dataSourcePath.
        if (isPlayerReady() && state != PlayerState.STOP) {
            mediaPlayer.stop();
            state = PlayerState.STOP;
        }
        // Cleared so the next play restarts rather than resuming.
        wasPlaying = false;
        playRequested = false;
    }

    public void setLooping(boolean looping) {
        // Needs a live player; after release, call initPlayer first.
        mediaPlayer.setLooping(looping);
    }

    public void setPlayerListener(VideoListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }


}
