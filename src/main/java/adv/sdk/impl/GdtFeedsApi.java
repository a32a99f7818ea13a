/*
 * Wraps one native ad SDK loader and the single ad it last loaded behind the AFDI interface.
 * Callers run init first, which stores the context, listener and adConfig and, while the static
 * initialized flag is false, builds the loader with an AdLoadListener; loadAd then sets video
 * playback and requests one ad. AdLoadListener writes adData and loading back into the public
 * fields, and results reach the listener through dispatchAdReceived or dispatchNoAd, which post to
 * the main thread. The AFDI getters and playback methods delegate to adData and return 0, null or
 * false, or do nothing, while it is null.
 */
package adv.sdk.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.cfg.VideoOption;
import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.NativeADMediaListener;
import com.qq.e.tg.nativ.NativeUnifiedAD;
import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.mia.advservice.interfaces.AFDI;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsApiListener;
import com.tencent.mia.advservice.sdk.feeds.AdvMediaListener;

import app.ad.model.AdItem;
import app.lazy.LazyHolder;
import app.logging.LogHelper;
import app.ad.util.AdMainThread;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

// 实例通过 factory 创建
public class GdtFeedsApi implements AFDI {

    public static LazyHolder<GdtFeedsApi> factory = new LazyHolder<GdtFeedsApi>() {
        @Override
        public GdtFeedsApi create() {
            return new GdtFeedsApi();
        }
    };

    /**
     * Static, so one flag covers every instance: after any instance builds its loader, later init
     * calls skip building nativeAd and only store context, listener and config.
     */
    public static boolean initialized;

    /**
     * Read by AdLoadListener: when true, a video ad is reported only after preloadVideo has cached
     * it.
     */
    public boolean videoPreload = false;
    public Context context = null;
    public AdvFeedsApiListener listener = null;
    public NativeUnifiedAD nativeAd = null;
    public NativeUnifiedADData adData = null;
    /**
     * Set by loadAd and cleared by AdLoadListener on either result; while true, further loadAd
     * calls return at once.
     */
    public boolean loading = false;
    /**
     * Set to this in loadAd and passed to onADReceive, so receivers get this wrapper rather than
     * the raw adData.
     */
    public AFDI adApi = null;
    public AdItem adConfig = null;

    /**
     * Used from AdLoadListener's preload callbacks; a NoAdNotifier is posted only when a listener
     * is set at call time, and notifyAdReceived below likewise posts through dispatchAdReceived.
     */
    public static void notifyNoAd(GdtFeedsApi api, int errorCode, String errorMsg) {
        if (api.listener != null) {
            AdMainThread.post(new NoAdNotifier(api, errorCode, errorMsg));
        }
    }

    public static void notifyAdReceived(GdtFeedsApi api) {
        api.dispatchAdReceived();
    }

    @Override
    public void loadAd() {
        adApi = this;
        if (loading) {
            return;
        }
        // nativeAd exists only after a first init has built it; without it nothing is requested
        // and loading stays false.
        if (nativeAd == null) {
            return;
        }
        Logger.t(TAG).d("loadGdtNativeAd enter");
        // Set before loadData, so a second call made before the SDK answers is ignored.
        loading = true;
        nativeAd.setMinVideoDuration(5); // 设置视频最短播放时长
        nativeAd.setMaxVideoDuration(60); // 设置视频最长播放时长
        int videoPlayPolicy = 1; // 自动播放
        // buildVideoOption always sets AutoPlayPolicy.ALWAYS, so the switch takes that case and
        // passes 1; had the option been WIFI with WiFi disconnected, 2 would be passed.
        VideoOption option = buildVideoOption();
        if (option != null) {
            switch (option.getAutoPlayPolicy()) {
                case VideoOption.AutoPlayPolicy.WIFI: {
                    // Uses the context stored by init.
                    ConnectivityManager connectMgr = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mNetworkInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // WiFi 已连接时自动播放，否则手动播放
                    videoPlayPolicy = (mNetworkInfo != null && mNetworkInfo.isConnected())
                            ? 1
                            : 2;
                }
                break;
                case VideoOption.AutoPlayPolicy.ALWAYS: {
                    videoPlayPolicy = 1; // 总是自动播放
                }
                break;
                case VideoOption.AutoPlayPolicy.NEVER: {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(System.currentTimeMillis());
                    c.get(Calendar.HOUR_OF_DAY);
                    videoPlayPolicy = 2; // 手动播放
                }
                break;
                default: {
                    videoPlayPolicy = 0; // 未指定播放策略
                }
            }
        }
        // The starting value of 1 stands when option is null.
        nativeAd.setVideoPlayPolicy(videoPlayPolicy);
        nativeAd.setVideoADContainerRender(1); // 视频容器渲染方式
        nativeAd.loadData(1); // 加载1条广告
        Logger.t(TAG).d("loadData ok");
    }

    /**
     * The posted task reads listener and adApi when it runs, not when it is queued; nothing is
     * posted while listener is null.
     */
    public final void dispatchAdReceived() {
        Logger.t(TAG).d("onAdReceive");
        if (listener != null) {
            AdMainThread.post(new Runnable() {
                @Override
                public void run() {
                    GdtFeedsApi.this.listener.onADReceive(GdtFeedsApi.this.adApi);
                }
            });
        }
    }

    /**
     * Adapts each SDK media callback one to one to the given AdvMediaListener, skipping the call
     * when that listener is null.
     */
    private NativeADMediaListener getNativeADMediaListener(final AdvMediaListener listener) {
        return new NativeADMediaListener() {

            @Override
            public void onVideoInit() {
                if (listener != null) {
                    listener.onVideoInit();
                }
            }

            @Override
            public void onVideoLoading() {
                if (listener != null) {
                    listener.onVideoLoading();
                }
            }

            @Override
            public void onVideoReady() {
                if (listener != null) {
                    listener.onVideoReady();
                }
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
                if (listener != null) {
                    listener.onVideoLoaded(videoDuration);
                }
            }

            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onVideoStart();
                }
            }

            @Override
            public void onVideoPause() {
                if (listener != null) {
                    listener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (listener != null) {
                    listener.onVideoResume();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (listener != null) {
                    listener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoStop() {
                if (listener != null) {
                    listener.onVideoStop();
                }
            }

            @Override
            public void onVideoClicked() {
                if (listener != null) {
                    listener.onVideoClicked();
                }
            }

            @Override
            public void onVideoError(AdError errorIndo) {
                if (listener != null) {
                    // Splits the SDK error into code and message for the caller's listener.
                    listener.onVideoError(errorIndo.getErrorCode(), errorIndo.getErrorMsg());
                }
            }
        };
    }

    /**
     * Builds a fresh option on each call; loadAd reads only its autoplay policy, while
     * bindMediaView hands the whole option to the SDK.
     */
    public final VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setAutoPlayMuted(true) // 设置视频自动播放时的静音开关
                .setDetailPageMuted(false) // 设置视频在详情页播放时的静音开关
                .setNeedCoverImage(true) //设置视频播放前 是否需要封面图
                .setNeedProgressBar(true) // 设置视频在feeds页播放时是否显示自带进度条
                .setEnableUserControl(false) // 设置是否允许用户手动控制播放
                .setEndCardOpening(true); // 设置是否开启视频详情页结束页
        return builder.build();
    }

    private static final String TAG = "AdvGdtFeedsApi";

    /**
     * Returns false when context or listener is null and true otherwise, including when an earlier
     * init already built the loader. The loader's appId is adConfig.resourcesId, so adConfig must
     * be non-null while initialized is still false.
     */
    public boolean init(Context context, String ext, final AdItem adConfig, AdvFeedsApiListener listener) {
        LogHelper.logError(TAG, "FeedsApi init enter");
        if (context == null || listener == null) {
            LogHelper.logError(TAG, "param error");
            // Reports through the listener kept from an earlier init, since the new one may be
            // null; on a first init nothing is reported.
            if (this.listener != null) {
                AdMainThread.post(new NoAdNotifier(this, 106, "context is null"));
            }
            return false;
        }
        // Stored before the static check, so a repeated init still changes where results and
        // reports go.
        this.context = context;
        this.listener = listener;
        this.adConfig = adConfig;
        if (initialized) {
            LogHelper.logError(TAG, "FeedsApi already init");
            return true;
        }
        String appId = adConfig.resourcesId;
        Logger.t(TAG).d("initGdtNative enter");
        // The AdLoadListener is bound to this instance, so load results update this instance's
        // adData and loading.
        nativeAd = new NativeUnifiedAD(context, ext, appId, new AdLoadListener(this));
        initialized = true;
        return true;
    }

    @Override
    public void bindAdToView(NativeAdContainer container, FrameLayout.LayoutParams params, Map<View, Integer> clickViews) {
        if (adData != null) {
            adData.bindAdToView(context, container, params, clickViews);
        }
    }


    @Override
    public int getAdPatternType() {
        if (adData != null) {
            return adData.getAdPatternType();
        }
        return 0;
    }


    @Override
    public int getAdShowType() {
        if (adData != null) {
            return adData.getAdShowType();
        }
        return 0;
    }


    @Override
    public int getAppStatus() {
        if (adData != null) {
            return adData.getAppStatus();
        }
        return 0;
    }

    @Override
    public String getDesc() {
        if (adData != null) {
            return adData.getDesc();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (adData != null) {
            return adData.getIconUrl();
        }
        return null;
    }

    @Override
    public List<String> getImgList() {
        if (adData != null) {
            return adData.getImgList();
        }
        return null;
    }

    @Override
    public String getImgUrl() {
        if (adData != null) {
            return adData.getImgUrl();
        }
        return null;
    }

    @Override
    public int getProgress() {
        if (adData != null) {
            return adData.getProgress();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        if (adData != null) {
            return adData.getTitle();
        }
        return null;
    }

    @Override
    public int getVideoCurrentPosition() {
        if (adData != null) {
            return adData.getVideoCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        if (adData != null) {
            return adData.getVideoDuration();
        }
        return 0;
    }

    @Override
    public boolean isAppAd() {
        if (adData != null) {
            return adData.isAppAd();
        }
        return false;
    }


    @Override
    public void pause() {
        if (adData != null) {
            adData.pause();
        }
    }

    @Override
    public void pauseVideo() {
        if (adData != null) {
            adData.pauseVideo();
        }

    }

    @Override
    public void resume() {
        if (adData != null) {
            adData.resume();
        }
    }

    @Override
    public void resumeVideo() {
        if (adData != null) {
            adData.resumeVideo();
        }
    }

    @Override
    public void setRenderPosition(int position) {
        if (adData != null) {
            adData.setRenderPosition(position);
        }

    }

    @Override
    public void setVideoMute(boolean isVideoMute) {
        if (adData != null) {
            adData.setVideoMute(isVideoMute);
        }
    }


    @Override
    public void startVideo() {
        if (adData != null) {
            adData.startVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (adData != null) {
            adData.stopVideo();
        }
    }

    /**
     * Posts a NoAdNotifier only when a listener is set, which is why NoAdNotifier.run does not
     * check it again.
     */
    public final void dispatchNoAd(int errorCode, String errorMsg) {
        if (listener != null) {
            AdMainThread.post(new NoAdNotifier(this, errorCode, errorMsg));
        }
    }

    @Override
    public void bindMediaView(MediaView videoView, AdvMediaListener listener) {
        if (adData != null) {
            adData.bindMediaView(videoView, buildVideoOption(), getNativeADMediaListener(listener));
        }
    }


    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
        }
        adData = null;
    }
}
