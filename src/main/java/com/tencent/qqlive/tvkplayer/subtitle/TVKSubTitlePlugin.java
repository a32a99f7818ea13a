/*
 * Drives one subtitle renderer from player events. onEvent maps each recognized event code to a
 * private handler and submits it as a task to the executor from obtainSingleThreadExecutor, so the
 * handlers' effects happen after onEvent returns. The renderer in mSubtitleImp is created lazily,
 * by either a video-info update or an added subtitle, and only when none exists yet. Start, stop,
 * size, view, track and text handlers do nothing while it is null. Release drops it so a later
 * info event can build a fresh one. mViewGroup is shared between handlers: a view update replaces
 * it, and any renderer created afterwards attaches to the new container.
 */
package com.tencent.qqlive.tvkplayer.subtitle;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.subtitle.ui.TVKSubtitle;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;
import com.tencent.thumbplayer.api.TPSubtitleData;

public class TVKSubTitlePlugin implements ITVKPluginBase {
    /**
     * Used both as the logger tag and as the name attached to the derived log context.
     */
    private static final String FILENAME = "TVKSubTitlePlugin.java";
    private final ITVKLogger mLogger = new TVKBaseLogger(FILENAME);
    /**
     * Stays null until usable subtitle info arrives and is cleared again by onRelease.
     */
    private TVKSubtitle mSubtitleImp = null;
    private Context mContext;
    /**
     * Replaced by onUpdateView even when no renderer exists yet, so a renderer created later uses
     * the latest container.
     */
    private ViewGroup mViewGroup;

    public TVKSubTitlePlugin(Context context, ViewGroup viewGroup) {
        mContext = context;
        mViewGroup = viewGroup;
    }

    @Override
    public void logContext(TVKPlayerLogContext logContext) {
        // When logContext is null the logger is updated with null instead of keeping its previous
        // context.
        TVKPlayerLogContext context = null;
        if (logContext != null) {
            context = new TVKPlayerLogContext(logContext, FILENAME);
        }
        mLogger.updateContext(context);
    }

    @Override
    public void onEvent(int what, final int arg1, final int arg2, String str, final Object object) {
        // Event codes are raw ints: for the two size events arg1 and arg2 carry width and height,
        // and for the rest the payload is in object. Unhandled codes are ignored.
        switch (what) {
            /* 开始播放 */
            case 10103:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onStart(object);
                    }
                });
                break;
            /* 播放停止 */
            case 10107:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onStop();
                    }
                });
                break;
            /* view的宽高改变 */
            case 13000:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onViewSizeChange(arg1, arg2);
                    }
                });
                break;
            /* 释放 */
            case 11000:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onRelease();
                    }
                });
                break;
            /* 更新数据 */
            case 10201:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateInfo(object);
                    }
                });
                break;
            /* 更新videoview */
            case 13002:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateView(object);
                    }
                });
                break;
            /* 增加字幕 */
            case 16702:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onAddSubtitle(object);
                    }
                });
                break;
            /* 切换字幕 */
            case 16700:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onSelectTrack(object);
                    }
                });
                break;
            /* 视频宽高改变 */
            case 13003:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onVideoSizeChange(arg1, arg2);
                    }
                });
                break;
            /* 更新字幕内容 */
            case 15200:
                TVKThreadPool.getInstance().obtainSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateSubtitle(object);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void onSelectTrack(Object object) {
        mLogger.info("onSelectTrack");
        // Only the language string of the chosen track reaches the renderer; a payload of another
        // type, or no renderer, leaves the display unchanged.
        if (object != null && object instanceof TVKNetVideoInfo.SubTitle && mSubtitleImp != null) {
            mSubtitleImp.selectTrack(((TVKNetVideoInfo.SubTitle) object).getmLang());
        }
    }

    private void onUpdateInfo(Object object) {
        mLogger.info("onUpdateInfo");
        // Once a renderer exists, later video-info responses are ignored, so the current subtitle
        // picked by the first qualifying response stays in effect.
        if (object == null || mSubtitleImp != null) {
            return;
        }
        // The payload for this event is cast without a type check, so it must be a
        // GetVInfoResponseParam.
        TVKNetVideoInfo videoInfo = ((TVKEventParams.GetVInfoResponseParam) object).videoInfo;
        // With no subtitle list, or an empty one, no renderer is created, which leaves the door
        // open for a later event to create it.
        if (videoInfo == null || videoInfo.getSubTitleList() == null
                || videoInfo.getSubTitleList().size() <= 0) {
            return;
        }
        mSubtitleImp = new TVKSubtitle(mContext, mViewGroup);
        // The renderer starts with the subtitle the video info marks as current, not necessarily
        // the first entry of the list.
        TVKNetVideoInfo.SubTitle curSubtitle = videoInfo.getCurSubtitle();
        mSubtitleImp.updateInfo(curSubtitle);
    }

    private void onAddSubtitle(Object object) {
        mLogger.info("onAddSubtitle");
        // Same guard as onUpdateInfo: whichever of the two handlers runs first creates the
        // renderer, and the other then returns here.
        if (object == null || mSubtitleImp != null) {
            return;
        }
        TVKNetVideoInfo.SubTitle subTitle = (TVKNetVideoInfo.SubTitle) object;
        mSubtitleImp = new TVKSubtitle(mContext, mViewGroup);
        mSubtitleImp.updateInfo(subTitle);
    }

    private void onVideoSizeChange(int width, int height) {
        mLogger.info("onVideoSizeChange");
        if (mSubtitleImp != null) {
            mSubtitleImp.videoSizeChange(width, height);
        }
    }

    private void onStart(Object object) {
        mLogger.info("onStart");
        if (object == null) {
            mLogger.info("object == null");
            return;
        }
        if (object instanceof TVKEventParams.StartPlayParam) {
            // Only a StartPlayParam flagged as the first start resets the renderer; any later
            // start returns without touching it.
            if (!((TVKEventParams.StartPlayParam) object).isFirstStart) {
                mLogger.info("onStart return direct,no first!");
                return;
            }
            if (mSubtitleImp != null) {
                mLogger.info("onStart, init");
                mSubtitleImp.init();
                // After init, an empty subtitle text is pushed so no caption text is left showing.
                TPSubtitleData tpSubtitleData = new TPSubtitleData();
                tpSubtitleData.subtitleData = "";
                mSubtitleImp.updateSubtitle(tpSubtitleData);
            }
        }
    }

    private void onStop() {
        mLogger.info("onStop");
        if (mSubtitleImp != null) {
            mSubtitleImp.stop();
        }
    }

    private void onViewSizeChange(int w, int h) {
        mLogger.info("onViewSizeChange");
        if (mSubtitleImp != null) {
            mSubtitleImp.viewSizeChange(w, h);
        }
    }

    private void onUpdateView(Object object) {
        mLogger.info("onUpdateView");
        if (object == null || !(object instanceof TVKEventParams.UpdateVideoViewEventParam)) {
            return;
        }
        // Stored before the renderer check so the container is not lost when the renderer does not
        // exist yet.
        mViewGroup = ((TVKEventParams.UpdateVideoViewEventParam) object).viewGroup;
        if (mSubtitleImp != null) {
            mSubtitleImp.updateView(mViewGroup);
        }
    }

    private void onUpdateSubtitle(Object object) {
        mLogger.info("onUpdateSubtitle");
        // Subtitle text only arrives as TPSubtitleData; any other payload is dropped.
        if (object != null && object instanceof TPSubtitleData) {
            if (mSubtitleImp != null) {
                mSubtitleImp.updateSubtitle((TPSubtitleData) object);
            }
        }
    }

    private void onRelease() {
        mLogger.info("onRelease");
        // The reference is dropped without calling stop or any other method on the renderer.
        mSubtitleImp = null;
    }
}
