/*
 * Wraps a native subtitle engine. initSubtitle creates a subtitle instance and keeps its id;
 * subtitleText and subtitleSeekTo then read text and move position by id, and unInitSubtitle
 * deletes the instance and drops the callback. Each native call is wrapped so that an exception
 * becomes a return value and is not passed on. Load results arrive through the two private static
 * handlers. These resolve the WeakReference given to subtitleCreate and forward the stored
 * subtitle id to the callback.
 */
package com.tencent.qqlive.multimedia.tvkplayer.player.self.tvsubtitlenative;

import com.tencent.qqlive.multimedia.tvkcommon.utils.k;

import java.lang.ref.WeakReference;

public class TVKSubtitleNative {
    /**
     * Negative status codes. subtitleText and subtitleSeekTo return EV_OTHER_ERROR when their
     * native call throws.
     */
    public static final int EV_FALSE = -101;

    public static final int EV_INVAILD_ARG = -1;
    public static final int EV_OTHER_ERROR = -199;
    public static final int EV_PENDING = -100;
    public static final int ERROR_END_OF_FILE = -102;
    private static final String TAG = "MediaPlayerMgr[TVKSubTitleNative.java]";
    private ITVKSubtitleNativeCallBack mCallback;
    private long mNativeContext;
    private long mNativeListenerContext;
    private long mSubtitleId;

    public TVKSubtitleNative(ITVKSubtitleNativeCallBack cb) {
        this.mCallback = null;
        this.mSubtitleId = -1;
        this.mNativeContext = 0;
        this.mNativeListenerContext = 0;
        this.mCallback = cb;
    }

    /**
     * Resolves the weak reference back to the wrapper. If the wrapper has been collected, or
     * unInitSubtitle has cleared the callback, the event is dropped.
     */
    private static void onSuccLoaded(Object subtitle_ref, String path) {
        TVKSubtitleNative subtitle = (TVKSubtitleNative) ((WeakReference) subtitle_ref).get();
        if (subtitle == null) {
            k.e(TAG, "onSuccLoaded, subtitle is null ");
            return;
        }
        ITVKSubtitleNativeCallBack cb = subtitle.mCallback;
        if (cb == null) {
            k.e(TAG, "onSuccLoaded, cb is null ");
            return;
        }
        k.c(TAG, "onSuccLoaded, subtitle url:" + path);
        cb.onSuccessLoaded(subtitle.mSubtitleId, path);
    }

    private static void onFailedLoaded(Object obj, String path) {
        TVKSubtitleNative subtitle = (TVKSubtitleNative) ((WeakReference) obj).get();
        if (subtitle == null) {
            k.e(TAG, "onFailedLoaded, subtitle is null ");
            return;
        }
        ITVKSubtitleNativeCallBack cb = subtitle.mCallback;
        if (cb == null) {
            k.e(TAG, "onFailedLoaded, cb is null ");
            return;
        }
        k.c(TAG, "onFailedLoaded, subtitle url:" + path);
        cb.onFailedLoaded(subtitle.mSubtitleId, path);
    }


    /**
     * Returns -1 for a null codec. mSubtitleId is reset to -1 before the native call, so if
     * subtitleCreate throws, -1 is returned and an earlier id is not reused.
     */
    public long initSubtitle(String videoCodec) {
        if (videoCodec == null) {
            return -1;
        }
        this.mSubtitleId = -1;
        try {
            // Only a WeakReference is handed over, so holding it does not keep this wrapper
            // reachable. The int result widens to long, so -1 stays -1.
            this.mSubtitleId = subtitleCreate(new WeakReference<Object>(this), videoCodec);
            if (this.mSubtitleId == -1) {
                return -1;
            }
        } catch (Exception ex) {
            k.a(TAG, ex);
        }
        return this.mSubtitleId;
    }

    public void unInitSubtitle() {
        try {
            subtitleDelete();
        } catch (Exception ex) {
            k.a(TAG, ex);
        }
        // Clearing the callback after deletion means any later load event stops at the
        // null-callback check in the static handlers.
        this.mCallback = null;
    }

    /**
     * Returns the result of getSubText, which is given the caller's buffer, or EV_OTHER_ERROR if
     * that call throws.
     */
    public int subtitleText(long id, int time, byte[] buffer) {
        int res = EV_OTHER_ERROR;
        try {
            return getSubText(id, time, buffer);
        } catch (Exception ex) {
            k.a(TAG, ex);
            return res;
        }
    }

    /**
     * Same pattern as subtitleText: the native result, or EV_OTHER_ERROR on an exception.
     */
    public int subtitleSeekTo(long id, int msec) {
        int res = EV_OTHER_ERROR;
        try {
            return subSeekTo(id, msec);
        } catch (Exception ex) {
            k.a(TAG, ex);
            return res;
        }
    }

    public native int subtitleCreate(Object obj, String videoCodec);

    public native int getSubText(long id, int msec, byte[] buffer);

    public native int subSeekTo(long id, int msec);

    public native void subtitleDelete();

}
