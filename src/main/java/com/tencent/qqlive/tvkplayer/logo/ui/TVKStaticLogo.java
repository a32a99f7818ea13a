/*
 * Draws static logo overlays over a video container, either by painting them onto a transparent
 * surface placed above a SurfaceView or by adding image views into the container. download fetches
 * the logos for one definition, gives each its own image view and caches the list in mLogoRList
 * under that definition. init must be called first: it moves the state out of free and creates the
 * overlay surface on the main thread. draw then checks sizes and state and picks one of the two
 * paths. reset marks the object stopped, tears views down in a main-thread runnable and waits
 * briefly for that to finish.
 */
package com.tencent.qqlive.tvkplayer.logo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLogoInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoInfoWithDefn;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoShowInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoUIInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.TVKLogo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoConfig;
import com.tencent.qqlive.tvkplayer.logo.utils.TVKLogoDownload;
import com.tencent.qqlive.tvkplayer.logo.utils.TVKLogoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 角标显示实现类
 */
public class TVKStaticLogo implements ITVKLogoBase {

    private static final String TAG = "[TVKStaticLogo]";

    /**
     * Prefixed to the messages logged by reset and the removal helpers.
     */
    private static final String FILENAME = "TVKPlayer[TVKStaticLogo]";

    // show states: 2001 free, 2002 inited, 2003 add logo, 2004 drawing, 2005 done, 2006 stopped
    private int mLogoShowState;
    /**
     * Display mode passed to setVideoWidthHeight and calculateStaticLogo; reset sets it back to 0.
     */
    private int mType;

    /**
     * Container size at the last successful draw; isValidSize compares it with the current size to
     * skip redraws when nothing changed.
     */
    private int mViewW;
    private int mViewH;
    private int mVideoW;
    private int mVideoH;
    /**
     * Video size at the last successful draw; zeroed when a surface draw is skipped, so the next
     * draw is not rejected as unchanged.
     */
    private int mLastVideoW;
    private int mLastVideoH;
    private boolean mIsSurfaceView;
    /**
     * Scene 1 always selects the image-view path, even over a SurfaceView.
     */
    private int mLogoScene;

    /**
     * Transparent overlay surface; it is created and detached only inside runnables posted to the
     * main thread.
     */
    private TVKLogoSurfaceView mBlankSurface;
    private Context mContext;
    /**
     * Logo lists keyed by definition; a definition already present is never replaced, and
     * isValidState requires at least one entry.
     */
    private HashMap<String, LogoInfoWithDefn> mLogoRList;
    /**
     * List from the latest download, used when no cached definition matches the current video
     * size; set to null when download receives null.
     */
    private ArrayList<LogoShowInfo> mCurrentShowInfos;
    /**
     * Monitor that removeLogoView waits on until its main-thread teardown calls notifyAll.
     */
    private Object mSyncObject;
    private ViewGroup mViewGroup;
    /**
     * Layout last placed by the image-view path; cleared during teardown.
     */
    private ArrayList<LogoUIInfo> mLastLogoInfo;


    /**
     * Starts in the free state, which isValidState rejects, so draw does nothing until init runs.
     */
    public TVKStaticLogo(Context context, ViewGroup viewGroup, boolean isSurfaceView, int logoScene) {
        this.mType = 0;
        this.mViewW = 0;
        this.mViewH = 0;
        this.mVideoW = 0;
        this.mVideoH = 0;
        this.mLastVideoW = 0;
        this.mLastVideoH = 0;
        this.mLastLogoInfo = null;

        this.mBlankSurface = null;
        this.mLogoShowState = 2001;
        this.mLogoRList = new HashMap<>();
        this.mSyncObject = new Object();
        this.mCurrentShowInfos = new ArrayList<>();

        this.mContext = context;
        this.mViewGroup = viewGroup;
        this.mIsSurfaceView = isSurfaceView;
        this.mLogoScene = logoScene;
    }


    /**
     * Creates one LogoShowInfo and image view per logo entry and starts a TVKLogoDownload for
     * each. The image view receives a bitmap only in onSuccess; on failure it stays without one
     * but is still kept in the list.
     */
    public void download(TVKLogo logo) {
        if (logo == null) {
            TVKLogUtil.w("TVKPlayer", "downloadLogo,info is null");
            this.mCurrentShowInfos = null;
            return;
        }
        String defn = logo.defn;
        int logoW = logo.width;
        int logoH = logo.height;
        if (mLogoRList == null) {
            mLogoRList = new HashMap<>();
        }
        // A definition already cached returns early and leaves mCurrentShowInfos unchanged. An
        // empty definition is never cached, but its list still becomes mCurrentShowInfos at the
        // end.
        if (!TextUtils.isEmpty(defn) && this.mLogoRList.containsKey(defn)) {
            TVKLogUtil.w("TVKPlayer", "downloadLogo, def error, defn: " + defn);
            return;
        }

        TVKLogUtil.i("TVKPlayer", "downloadLogo");
        ArrayList<LogoShowInfo> logoShowList = new ArrayList<>();
        ArrayList<TVKLogoInfo> logoInfos = logo.logo;
        // logo.logo must be non-null; an empty list produces an empty logoShowList that is not
        // cached.
        for (int i = 0; i < logoInfos.size(); i++) {
            final LogoShowInfo logoShowInfo = new LogoShowInfo();
            final TVKLogoImageView imageView = new TVKLogoImageView(mContext);
            logoShowInfo.logoInfo = logoInfos.get(i);
            logoShowInfo.imageView = imageView;
            TVKLogoDownload logoDownload = new TVKLogoDownload(mContext,
                    new TVKLogoDownload.CallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            imageView.setBitmap(bitmap);
                            imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            TVKLogUtil.i(TAG, "logo download onFailure.");
                        }
                    });
            try {
                // Arguments are, in order, the plain URL, the HTTPS URL, the MD5 and the id as
                // text. OutOfMemoryError is an Error rather than an Exception, so it needs its own
                // catch; in both cases the entry is still added.
                logoDownload.execute(new String[]{logoInfos.get(i).getLogoUrl(),
                        logoInfos.get(i).getLogoHttpsUrl(),
                        logoInfos.get(i).getMd5(),
                        String.valueOf(logoInfos.get(i).getId())});
            } catch (OutOfMemoryError error) {
                TVKLogUtil.e("TVKPlayer", error);
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer", e);
            }

            logoShowList.add(logoShowInfo);
        }
        // Only a non-empty definition with at least one logo is cached, together with the TVKLogo
        // width and height.
        if (!TextUtils.isEmpty(defn) && logoShowList.size() > 0) {
            LogoInfoWithDefn showInfoWithDefn = new LogoInfoWithDefn();
            showInfoWithDefn.width = logoW;
            showInfoWithDefn.height = logoH;
            showInfoWithDefn.logoList = logoShowList;
            showInfoWithDefn.defn = defn;
            this.mLogoRList.put(defn, showInfoWithDefn);
        }
        this.mCurrentShowInfos = logoShowList;
    }

    /**
     * Computes the layout from the surface size, then draws on the calling thread. On API 18 a
     * square container counts as success without drawing. Any missing, unready or stopped surface
     * returns false. In both of these cases the last video size is zeroed so that a later draw is
     * attempted again.
     */
    private boolean logoShowSurface() {
        ArrayList<LogoUIInfo> logoUIInfoList = getCurrentDefnLogoInfo(this.mCurrentShowInfos);
        if (Build.VERSION.SDK_INT == 18 && mViewGroup.getWidth() == mViewGroup.getHeight()) {
            mLastVideoW = 0;
            mLastVideoH = 0;
            return true;
        }
        // Image views left over from the image-view path are detached on the main thread so that
        // both overlays are never shown together.
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeImageView();
                } catch (Exception e) {
                    TVKLogUtil.e("TVKPlayer", "logoShowSurface" + e.toString());
                }
            }
        });
        if (mBlankSurface == null
                || !mBlankSurface.isSurfaceReady()
                || mLogoShowState == 2006) {
            mLastVideoW = 0;
            mLastVideoH = 0;
            return false;
        }
        return drawLogo(logoUIInfoList);
    }

    /**
     * Locks a hardware canvas when the config allows one and a software canvas otherwise, then
     * draws the layout at the surface size. The state moves from drawing (2004) to done (2005).
     * The recorded sizes are updated only when a non-null layout draws successfully.
     */
    private boolean drawLogo(ArrayList<LogoUIInfo> logoList) {
        try {
            mLogoShowState = 2004;
            Canvas canvas;
            if (TVKLogoConfig.isSupportLogoHardWareAccelerate(mContext)) {
                canvas = mBlankSurface.getHolder().lockHardwareCanvas();
                TVKLogUtil.i("TVKPlayer", "logoShowSurface, lockHardwareCanvas ");
            } else {
                canvas = mBlankSurface.getHolder().lockCanvas();
            }
            boolean bRet = true;
            if (canvas != null) {
                bRet = TVKLogoUtils.drawCanvas(canvas, mBlankSurface.getWidth(), mBlankSurface.getHeight(), logoList);
                // The canvas is posted right after drawing and before any result check, so the
                // surface is never left locked when drawing fails.
                mBlankSurface.getHolder().unlockCanvasAndPost(canvas);
                mLogoShowState = 2005;
                // A null layout clears the surface and counts as success, but no sizes are
                // recorded, so the next draw is not skipped.
                if (logoList == null) {
                    TVKLogUtil.i("TVKPlayer", "logoShowSurface, draw none=" + mBlankSurface);
                    return true;
                }
                if (!bRet) {
                    return false;
                }
                // Recording the sizes here lets isValidSize reject a later draw with identical
                // container and video sizes.
                mViewW = mViewGroup.getWidth();
                mViewH = mViewGroup.getHeight();
                this.mLastVideoW = mVideoW;
                this.mLastVideoH = mVideoH;
            }
        } catch (Throwable e) {
            mLogoShowState = 2005;
            TVKLogUtil.i("TVKPlayer", e.toString());
            return false;
        }
        TVKLogUtil.i("TVKPlayer", "logoShowSurface, done surface=" + mBlankSurface);
        return true;
    }

    /**
     * The surface path is used only when a container exists, the video renders to a SurfaceView
     * and the scene is not 1.
     */
    private boolean isNeedDrawOnSurface() {
        try {
            if (mViewGroup != null && mIsSurfaceView &&
                    mLogoScene != 1) {
                return true;
            }
        } catch (ClassCastException e) {
            TVKLogUtil.i("TVKPlayer", "isNeedDrawOnSurface,exception:" + e.toString());
        } catch (Exception exception) {
            TVKLogUtil.i("TVKPlayer", "isNeedDrawOnSurface,exception:" + exception.toString());
        }
        return false;
    }

    /**
     * Adds a full-size, centred surface as the last child of the container. Later children are
     * drawn above earlier ones, so it sits over the video.
     */
    private void initBlankSurfaceView() {
        if (!isNeedDrawOnSurface()) {
            return;
        }
        try {
            mBlankSurface = new TVKLogoSurfaceView(mContext);
            TVKLogUtil.i("TVKPlayer", "initview");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
            mViewGroup.addView(mBlankSurface, params);
        } catch (Exception e) {
            TVKLogUtil.e("TVKPlayer", "initview," + e.toString());
        }
    }

    /**
     * removeSurface uses this check so that a surface is not detached in the middle of a draw.
     */
    private synchronized boolean isDrawing() {
        return mLogoShowState == 2004;
    }

    /**
     * Runs on the main thread. It detaches the overlay surface and every cached image view, then
     * lays out the logos at the container size and adds them as views. In the stopped or free
     * state it only marks the state done and returns true. Exceptions and OutOfMemoryError are
     * logged and still end as done.
     */
    private synchronized boolean logoShowImageView() {
        try {
            if (mBlankSurface != null && mBlankSurface.getParent() != null) {
                ((ViewGroup) mBlankSurface.getParent()).removeView(mBlankSurface);
            }
            removeImageView();
        } catch (Exception e) {
            TVKLogUtil.i("TVKPlayer", e.getMessage());
        }
        // Falls back to the latest downloaded list when no cached definition matches the current
        // video size.
        ArrayList<LogoShowInfo> defnLogoInfo = TVKLogoUtils.getCurrentLogoInfo(mLogoRList, mVideoW, mVideoH);
        if (defnLogoInfo == null) {
            defnLogoInfo = mCurrentShowInfos;
        }
        ArrayList<LogoUIInfo> logoUIInfoList = TVKLogoUtils.calculateStaticLogo(mViewGroup.getWidth(), mViewGroup.getHeight(),
                mVideoW, mVideoH, mType, defnLogoInfo);
        if (mLogoShowState == 2006
                || mLogoShowState == 2001) {
            mLogoShowState = 2005;
            TVKLogUtil.i("TVKPlayer", "logoShowImageView, done ");
            return true;
        }
        mLogoShowState = 2004;
        try {
            boolean bRet = TVKLogoUtils.drawImageView(logoUIInfoList, mViewGroup);
            if (!bRet) {
                return false;
            }
            // These recorded values make an unchanged redraw fail isValidSize later.
            mViewW = mViewGroup.getWidth();
            mViewH = mViewGroup.getHeight();
            this.mLastVideoW = mVideoW;
            this.mLastVideoH = mVideoH;
            mLastLogoInfo = logoUIInfoList;
        } catch (Exception e) {
            TVKLogUtil.w("TVKPlayer", e.getMessage());
        } catch (OutOfMemoryError e) {
            TVKLogUtil.w("TVKPlayer", e.getMessage());
        }
        mLogoShowState = 2005;
        TVKLogUtil.i("TVKPlayer", "logoShowImageView, done ");
        return true;
    }

    /**
     * Gate for draw: the sizes must be valid and changed, the cache must be non-empty, and the
     * state must be neither free nor stopped. On API 18 the container must also be wider than it
     * is tall; for example, a 1080x1920 portrait container is rejected.
     */
    private boolean isValidState(int w, int h) {
        if (!isValidSize(w, h)) {
            return false;
        }
        if (this.mLogoRList == null || this.mLogoRList.size() == 0) {
            TVKLogUtil.e("TVKPlayer", "addLogo, mLogoRList invalid");
            return false;
        }
        if (mLogoShowState == 2006
                || mLogoShowState == 2001) {
            TVKLogUtil.e("TVKPlayer", "addLogo, state error: " + mLogoShowState);
            return false;
        }
        if (Build.VERSION.SDK_INT == 18 && mViewGroup.getHeight() >= mViewGroup.getWidth()) {
            TVKLogUtil.e("TVKPlayer", "width <= height");
            return false;
        }
        return true;
    }

    /**
     * Rejects missing or non-positive sizes, and rejects a redraw with nothing changed. For
     * example, with a 1920x1080 container and 1280x720 video already drawn, a second call with
     * 1280x720 fails; after a change to 1920x800 it passes.
     */
    private boolean isValidSize(int w, int h) {
        if (mViewGroup == null || mVideoW <= 0 || mVideoH <= 0
                || mViewGroup.getHeight() <= 0 || mViewGroup.getWidth() <= 0) {
            TVKLogUtil.e("TVKPlayer", "addLogo, size invalid");
            return false;
        }
        if (mViewGroup.getWidth() == mViewW && mViewGroup.getHeight() == mViewH
                && w == mLastVideoW && h == mLastVideoH) {
            TVKLogUtil.e("TVKPlayer", "addLogo, size invalid, not equal");
            return false;
        }
        return true;
    }

    /**
     * Uses the surface size when a surface exists and the container size otherwise, because the
     * surface path draws in surface coordinates.
     */
    private ArrayList<LogoUIInfo> getCurrentDefnLogoInfo(
            ArrayList<LogoShowInfo> defaultLogoInfoList) {
        ArrayList<LogoShowInfo> defnLogoInfo =
                TVKLogoUtils.getCurrentLogoInfo(mLogoRList, mVideoW, mVideoH);
        if (defnLogoInfo == null) {
            defnLogoInfo = defaultLogoInfoList;
        }

        int width = mBlankSurface == null ? mViewGroup.getWidth() : mBlankSurface.getWidth();
        int height = mBlankSurface == null ? mViewGroup.getHeight() : mBlankSurface.getHeight();
        return TVKLogoUtils.calculateStaticLogo(width, height,
                mVideoW, mVideoH, mType, defnLogoInfo);
    }

    /**
     * The state becomes inited at once, while the surface is created later on the main thread. A
     * draw that runs before then finds mBlankSurface null and returns false.
     */
    @Override
    public synchronized void init() {
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mBlankSurface == null) {
                    initBlankSurfaceView();
                }
            }
        });
        mLogoShowState = 2002;
    }

    /**
     * Same as download, so a definition that is already cached is ignored.
     */
    @Override
    public void updateLogoInfo(TVKLogo logo) {
        download(logo);
    }

    @Override
    public void updateAudioTrack(final String audiotrack) {
    }

    /**
     * Swaps the container on the calling thread. On the main thread it then detaches the old views
     * and creates a surface for the new container. No new surface is created if a draw in progress
     * kept the old one.
     */
    @Override
    public void updateView(ViewGroup viewGroup, boolean isSurfaceView) {
        this.mViewGroup = viewGroup;
        this.mIsSurfaceView = isSurfaceView;
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeImageView();
                    removeSurface();
                    if (mBlankSurface == null) {
                        initBlankSurfaceView();
                    }
                } catch (Exception e) {
                    TVKLogUtil.e("TVKPlayer", "updateView" + e.toString());
                }
            }
        });
    }

    /**
     * Stores the size at once so the next draw sees the change. The surface is updated on the main
     * thread, and the inner null check covers a reset that clears the surface in the meantime.
     */
    @Override
    public void onVideoSizeChange(int width, int height) {
        mVideoW = width;
        mVideoH = height;
        if (mBlankSurface != null) {
            TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mBlankSurface != null) {
                        mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
                    }
                }
            });
        }
    }

    /**
     * Same flow as onVideoSizeChange, but for the display mode.
     */
    @Override
    public void setDisplayMode(int type) {
        this.mType = type;
        if (mBlankSurface != null) {
            TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mBlankSurface != null) {
                        mBlankSurface.setVideoWidthHeight(mVideoW, mVideoH, mType);
                    }
                }
            });
        }
    }

    /**
     * The surface path runs synchronously and returns its real result. The image-view path only
     * posts work to the main thread and returns true, because result keeps its initial value.
     */
    @Override
    public synchronized boolean draw() {
        if (!isValidState(mVideoW, mVideoH)) {
            return false;
        }
        // Marks the add-logo step before a path is chosen; the chosen path then moves the state
        // through drawing to done.
        mLogoShowState = 2003;
        boolean drawLogoRet = false;
        try {
            boolean result = true;
            if (isNeedDrawOnSurface()) {
                result = logoShowSurface();
                // On one specific device model, the surface draw runs a second time.
                String mobile = SensitiveInfoHookUtils.invokeGetDeviceModel(
                        "com.tencent.qqlive.tvkplayer.logo.ui.TVKStaticLogo.draw");
                if ("Redmi Note 8 Pro".equals(mobile)) {
                    result = logoShowSurface();
                }
            } else {
                TVKLogUtil.e("TVKPlayer", "logoShowImageView," + this);
                TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked again on the main thread, because reset may have run after
                            // this runnable was posted.
                            if (mLogoShowState == 2006) {
                                TVKLogUtil.e("TVKPlayer", "logoShowImageView,state=" + mLogoShowState);
                                return;
                            }
                            logoShowImageView();
                        } catch (Exception e) {
                            TVKLogUtil.e("TVKPlayer", "logoShowImageView," + e.toString());
                        }
                    }
                });
            }
            drawLogoRet = result;
        } catch (Exception e) {
            TVKLogUtil.e("TVKPlayer", "draw," + e.toString());
        }
        return drawLogoRet;
    }

    @Override
    public void updatePlayerPosition(long time) {
    }

    @Override
    public void resetStartTime() {
    }

    /**
     * The stopped state is set first so that posted draws and logoShowSurface give up.
     * removeLogoView blocks for at most about 100 ms. Clearing the container afterwards makes
     * every later draw fail isValidSize until updateView supplies a new one.
     */
    @Override
    public void reset() {
        TVKLogUtil.i("TVKPlayer", FILENAME + "reset,");
        mLogoShowState = 2006;
        mType = 0;
        removeLogoView();
        mViewGroup = null;
    }

    /**
     * Nothing is released here; teardown happens in reset.
     */
    @Override
    public void release() {
    }

    /**
     * The main-thread runnable detaches the surface and image views, drops the caches and then
     * notifies. The caller waits up to 100 ms and returns either when notified or when the timeout
     * expires.
     */
    private void removeLogoView() {
        TVKLogUtil.i("TVKPlayer", FILENAME + "removeLogoView,");
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    removeSurface();
                    removeImageView();
                    if (mLastLogoInfo != null) {
                        mLastLogoInfo.clear();
                    }
                    mBlankSurface = null;
                    if (mLogoRList != null) {
                        mLogoRList.clear();
                    }
                } catch (Exception e) {
                    TVKLogUtil.w("TVKPlayer", e.getMessage());
                }
                // notifyAll runs even when the cleanup above throws, so the waiting caller is
                // released early instead of waiting out the full timeout.
                synchronized (mSyncObject) {
                    mSyncObject.notifyAll();
                }
            }
        });
        synchronized (mSyncObject) {
            try {
                mSyncObject.wait(100);
            } catch (InterruptedException e) {
                TVKLogUtil.e("TVKPlayer", e.toString());
            }
        }
    }

    /**
     * Walks every cached definition and detaches its image views; with an empty cache it does
     * nothing.
     */
    private void removeImageView() {
        TVKLogUtil.i("TVKPlayer", FILENAME + "removeImageView,logo");
        if (mLogoRList == null || mLogoRList.size() <= 0) {
            return;
        }
        TVKLogUtil.i("TVKPlayer", FILENAME + "removeImageView,size=" + mLogoRList.size());
        Set<Map.Entry<String, LogoInfoWithDefn>> logoInfoList = mLogoRList.entrySet();
        for (Map.Entry<String, LogoInfoWithDefn> logoInfoDefn : logoInfoList) {
            LogoInfoWithDefn logoInfo = logoInfoDefn.getValue();
            if (logoInfo != null) {
                removeImageViewByLogo(logoInfo.logoList);
            }
        }
    }

    /**
     * Detaches each image view from whatever parent holds it. An exception stops the loop, so
     * later entries in the list stay attached.
     */
    private void removeImageViewByLogo(ArrayList<LogoShowInfo> list) {
        TVKLogUtil.i("TVKPlayer", FILENAME + "removeImageView,logo" + list);
        if (list != null) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    LogoShowInfo loginfo = list.get(i);
                    View imageView = loginfo.imageView;
                    if (imageView.getParent() != null) {
                        ((ViewGroup) imageView.getParent()).removeView(imageView);
                    }
                }
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer", FILENAME + e.toString());
            } catch (OutOfMemoryError e) {
                TVKLogUtil.e("TVKPlayer", FILENAME + e.toString());
            }
        }
    }

    /**
     * While a draw is in progress the surface is left attached and its reference is kept.
     * Otherwise the reference is dropped so that a new surface can be created.
     */
    private void removeSurface() {
        TVKLogUtil.i("TVKPlayer", FILENAME + "removeSurface,");
        if (mBlankSurface != null && !isDrawing()) {
            if (mBlankSurface.getParent() != null) {
                ((ViewGroup) mBlankSurface.getParent()).removeView(mBlankSurface);
            }
            mBlankSurface = null;
        }
    }
}
