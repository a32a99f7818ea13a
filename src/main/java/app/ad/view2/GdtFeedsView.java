/*
 * Shows a native feed ad from the ad SDK's NativeUnifiedAD inside an SDK ad container. The
 * constructor inflates the layout and creates nativeAd with a GdtLoadListener. fetchAndShow sets
 * pendingLoad and, unless a load is already running, calls loadGdtNativeAd, which sets video
 * duration and play policy and requests one ad. The listener stores the first returned ad in
 * adData and, while pendingLoad is set, calls showNativeAd, which for video ads may wait for the
 * cache before showAd. showAd picks the layout by pattern type, binds click views and media, and
 * forwards exposure, click and error events to the AdvFeedsListener.
 */
package app.ad.view2;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.cfg.VideoOption;
import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.NativeADEventListener;
import com.qq.e.tg.nativ.NativeADMediaListener;
import com.qq.e.tg.nativ.NativeUnifiedAD;
import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.qq.e.tg.nativ.VideoPreloadListener;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.mia.advservice.api.R;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ad.core.AppConfig;
import app.ad.view.SplashAd;
import app.logging.LogHelper;
import app.text.LogMessage;

public class GdtFeedsView extends NativeAdContainer implements SplashAd {
  /**
   * 全局Context
   */
  public Context context = null;

  /**
   * title
   */
  public TextView titleView;

  /**
   * elementTextView
   */
  public TextView elementTextView;

  /**
   * 广告listener
   */
  public AdvFeedsListener listener = null;

  /**
   * 显示Gif的Image
   */
  public ImageView posterView;

  /**
   * 腾讯广告对象
   */
  public NativeUnifiedAD nativeAd = null;
  /**
   * 三小图容器
   */
  public LinearLayout threeImgContainer;

  /**
   * 腾讯广告View内容视图
   */
  public NativeAdContainer adContainer;

  /**
   * 腾讯广告View MediaView视图
   */
  public MediaView mediaView;

  /**
   * 第1个小图
   */
  public ImageView img1View;

  /**
   * 第2个小图
   */
  public ImageView img2View;

  /**
   * 第3个小图
   */
  public ImageView img3View;

  /**
   * 三小图广告标题
   */
  public TextView threeImgTitleView;

  /**
   * 左下角文字
   */
  public TextView bottomTxtView;

  /**
   * 广告数据
   */
  public NativeUnifiedADData adData = null;

  /**
   * 加载是否开始
   */
  public boolean loading = false;

  /**
   * 需要加载
   */
  public boolean pendingLoad = false;

  /**
   * 预加载
   */
  public boolean preloadVideo = true;

  /**
   * 预加载
   * @param preloadVideo preloadVideo
   */
  public void setPreloadVideo(boolean preloadVideo) {
    // Read only by showNativeAd: when false, pattern-2 ads are shown at once instead of waiting
    // for the video cache.
    this.preloadVideo = preloadVideo;
  }

  /**
   * Glide加载Gif Target
   */
  public SimpleTarget imageTarget = new SimpleTarget() {
    @Override
    public void onResourceReady(Object resource, Transition transition) {
      // Glide's default load(...) request yields a Drawable, so the raw resource is cast to it.
      final Drawable drawable = (Drawable) resource;

      Logger.t("AdvGdtFeedsView").d("load image ad ok");
      if (posterView == null || drawable == null) {
        return;
      }
      // A drawable that reports itself as not visible is ignored entirely, so the poster keeps
      // whatever it showed before.
      if (!drawable.isVisible()) {
        return;
      }

      if (drawable instanceof Animatable) {
        ((Animatable) drawable).start();
      }

      posterView.setImageDrawable(drawable);

      // 按图片原比例调整高度
      FrameLayout.LayoutParams mediaViewParams = (FrameLayout.LayoutParams) posterView.getLayoutParams();
      // The zero checks keep the division below from failing on an image with no width.
      if (mediaViewParams != null && drawable.getIntrinsicWidth() != 0 && drawable.getIntrinsicHeight() != 0) {
        // The height follows the image's aspect ratio at the container's width. For example, a
        // 400x200 image in a 1080 px container gives 1080*200*1.0/400 = 540 px. The 1.0 factor
        // forces floating-point math before the cast truncates.
        mediaViewParams.height = (int) (adContainer.getWidth() * drawable.getIntrinsicHeight() * 1.0
            / drawable.getIntrinsicWidth());

        posterView.setLayoutParams(mediaViewParams);
      }
    }
  };

  /**
   * 腾讯广告构造函数
   * @param context 全局context
   * @param listener 广告View Listener
   */
  public GdtFeedsView(Context context, String appId, String adUnitId, AdvFeedsListener listener) {
    super(context);

    LogHelper.logError("AdvGdtFeedsView", "feeds view create enter");

    // With a null context or listener nothing is inflated and nativeAd is never created, so a
    // later fetchAndShow issues no request.
    if (context == null || listener == null) {
      LogHelper.logError("AdvGdtFeedsView", "param error");
      return;
    }

    this.context = context;
    this.listener = listener;

    View inflate = inflate(getContext(), R.layout.view_gdt_feeds_ad, this);

    mediaView = (MediaView) inflate.findViewById(R.id.adv_media_view);
    posterView = (ImageView) inflate.findViewById(R.id.img_poster);

    threeImgContainer = (LinearLayout) inflate.findViewById(R.id.native_3img_ad_container);
    titleView = (TextView) inflate.findViewById(R.id.text_title);
    adContainer = (NativeAdContainer) inflate.findViewById(R.id.native_ad_container);
    img1View = (ImageView) inflate.findViewById(R.id.img_1);
    img2View = (ImageView) inflate.findViewById(R.id.img_2);
    img3View = (ImageView) inflate.findViewById(R.id.img_3);
    threeImgTitleView = (TextView) inflate.findViewById(R.id.native_3img_title);
    bottomTxtView = (TextView) inflate.findViewById(R.id.left_bottom_txt);
    elementTextView = (TextView) inflate.findViewById(R.id.element_structure_content);

    // Nothing is shown when an ad arrives until fetchAndShow sets this flag.
    pendingLoad = false;

    // 初始化广告信息
    initGdtNative(context, appId, adUnitId, listener);

    LogHelper.logError("AdvGdtFeedsView", "feeds view create exit");
  }

  @Override
  public void resume() {
    // adData stays null until GdtLoadListener receives an ad, so resume and pause do nothing
    // before then.
    if (adData != null) {
      adData.resume();
    }
  }

  @Override
  public void pause() {
    if (adData != null) {
      adData.pause();
    }
  }

  @Override
  public void destroy() {
    // 销毁图片
    Glide.with(context.getApplicationContext()).clear(imageTarget);
    Glide.with(context.getApplicationContext()).clear(img1View);
    Glide.with(context.getApplicationContext()).clear(img2View);
    Glide.with(context.getApplicationContext()).clear(img3View);

    // 销毁广告对象
    if (adData != null) {
      // The SDK ad data is destroyed after its images are cleared.
      adData.destroy();
    }
  }

  /**
   * 初始化腾讯广告信息
   * @param context 全局context
   * @param appId 广告id
   * @param adUnitId 资源id
   */
  private void initGdtNative(Context context, String appId, String adUnitId, AdvFeedsListener listener) {
    /**
     * 四个参数分别为：上下文Context、APP ID、广告位ID、广告监听器
     */
    Logger.t("AdvGdtFeedsView").d("initGdtNative enter");
    // The load listener gets both this view and the feeds listener so it can store the loaded ad
    // and start display.
    nativeAd = new NativeUnifiedAD(context, appId, adUnitId, new GdtLoadListener(this, listener));
    Logger.t("AdvGdtFeedsView").d("initGdtNative exit");
  }

  /**
   * 显示广告
   */
  public static void showAdFor(GdtFeedsView view, NativeUnifiedADData data) {
    view.showAd(data);
  }

  /**
   * 设置加载状态
   */
  public static boolean setLoading(GdtFeedsView view, boolean loading) {
    // Used by GdtLoadListener; the returned value is just the argument echoed back.
    view.loading = loading;
    return loading;
  }

  /**
   * 设置是否需要加载
   */
  public static boolean setPendingLoad(GdtFeedsView view, boolean pendingLoad) {
    view.pendingLoad = pendingLoad;
    return pendingLoad;
  }

  /**
   * 根据广告类型，显示不同类型的广告，如果已取到广告数据
   */
  public final void showNativeAd(final NativeUnifiedADData ad) {
    Logger.t("AdvGdtFeedsView").d("showNativeAd enter");

    // Pattern type 2 is treated as video here and in showAd. With preloadVideo on, display waits
    // for onVideoCached, and a cache failure is reported through onNoAD instead of showing the ad.
    if (ad.getAdPatternType() == 2 && preloadVideo) {
      ad.preloadVideo(new VideoPreloadListener() {
        @Override
        public void onVideoCached() {
          Logger.t("AdvGdtFeedsView").d("onVideoCached");

          showAd(ad);
        }

        @Override
        public void onVideoCacheFailed(int errorCode, String errorMsg) {
          String msg = "onVideoCacheFailed : " + errorMsg;
          Logger.t("AdvGdtFeedsView").d(msg);
          if (listener != null) {
            listener.onNoAD(errorCode, errorMsg);
          }
        }
      });
    } else {
      showAd(ad);
    }
  }

  /**
   * 根据广告类型，显示不同类型的广告，如果已取到广告数据
   */
  public final void showAd(NativeUnifiedADData ad) {
    Logger.t("AdvGdtFeedsView").d("showAd enter");

    // 先隐藏处理
    int type = ad.getAdPatternType();
    posterView.setVisibility(GONE);
    threeImgContainer.setVisibility(GONE);

    // Types 1 and 2 both load the cover image into the poster; for type 2 the poster is hidden
    // again further down and the media view is shown instead.
    if (type == 1 || type == 2) { // 单图
      posterView.setVisibility(VISIBLE);
      Glide.with(context.getApplicationContext()).load(ad.getImgUrl()).into(imageTarget);
      titleView.setText(ad.getTitle());
    }  else if (type == 3){ // 三图
      threeImgContainer.setVisibility(VISIBLE);

      // getImgList() must hold at least three URLs or the get calls throw.
      Glide.with(context.getApplicationContext()).load(ad.getImgList().get(0)).into(img1View);
      Glide.with(context.getApplicationContext()).load(ad.getImgList().get(1)).into(img2View);
      Glide.with(context.getApplicationContext()).load(ad.getImgList().get(2)).into(img3View);
      threeImgTitleView.setText(ad.getTitle());
    }  else if (type == 4){ // 上图下文字
      posterView.setVisibility(VISIBLE);
      Glide.with(context.getApplicationContext()).load(ad.getImgUrl()).into(imageTarget);
      titleView.setText(ad.getTitle());
    }

    // 广告文本
    if (!TextUtils.isEmpty(ad.getLeftButtonText())) {
      // This text is only ever made visible, never hidden, so with no left button text it keeps
      // its layout default.
      bottomTxtView.setVisibility(VISIBLE);
      bottomTxtView.setText(ad.getLeftButtonText());
    }

    // 广告文本
    try {
      // Reads the first label's content. For example, {"label":[{"content":"Sponsored"}]} shows
      // "Sponsored". A missing label, an empty array or malformed JSON throws, is caught, and
      // leaves elementTextView unchanged.
      JSONObject jsonObject = new JSONObject(ad.getElementStructContent());
      JSONArray label = new JSONArray(jsonObject.optString("label"));
      JSONObject firstLabel = new JSONObject(label.get(0).toString());
      String elementStructureContent = firstLabel.optString("content");
      elementTextView.setText(elementStructureContent);
      elementTextView.setVisibility(VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 绑定点击view
    Map<View, Integer> clickViews = new HashMap<>();
    // The poster is registered as a click view in every case; the non-video branch below adds the
    // image view that is actually shown.
    clickViews.put(posterView, 3);
    // For video ads the poster gives way to the media view, and the ad is bound to the container
    // before bindMediaView attaches the player.
    if (ad.getAdPatternType() == 2) {
      posterView.setVisibility(GONE);
      mediaView.setVisibility(VISIBLE);

      ad.bindAdToView(context, adContainer, null, clickViews);

      VideoOption videoOption = getVideoOption();
      // Media callbacks only log, except onVideoClicked, which reports a click to the feeds
      // listener.
      ad.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
        @Override
        public void onVideoInit() {
          Logger.t("AdvGdtFeedsView").d("onVideoInit: ");
        }

        @Override
        public void onVideoLoading() {
          Logger.t("AdvGdtFeedsView").d("onVideoLoading: ");
        }

        @Override
        public void onVideoReady() {
          Logger.t("AdvGdtFeedsView").d("onVideoReady");
        }

        @Override
        public void onVideoLoaded(int videoDuration) {
          Logger.t("AdvGdtFeedsView").d("onVideoLoaded: ");
        }

        @Override
        public void onVideoStart() {
          Logger.t("AdvGdtFeedsView").d("onVideoStart");
        }

        @Override
        public void onVideoPause() {
          Logger.t("AdvGdtFeedsView").d("onVideoPause: ");
        }

        @Override
        public void onVideoResume() {
          Logger.t("AdvGdtFeedsView").d("onVideoResume: ");
        }

        @Override
        public void onVideoCompleted() {
          Logger.t("AdvGdtFeedsView").d("onVideoCompleted: ");
        }

        @Override
        public void onVideoError(AdError adError) {
          Logger.t("AdvGdtFeedsView").d("onVideoError: ");
        }

        @Override
        public void onVideoStop() {
          Logger.t("AdvGdtFeedsView").d("onVideoStop");
        }

        @Override
        public void onVideoClicked() {
          Logger.t("AdvGdtFeedsView").d("onVideoClicked");

          if (listener != null) {
            // Video clicks pass an empty URL, unlike onADClicked below, which passes the stored
            // clickUrl.
            listener.onADClicked("");
          }
        }
      });
    } else {
      View adView = null;

      // Types 1 and 4 re-register the poster already in the map; every other non-video type,
      // including 3, registers the three-image container.
      if (ad.getAdPatternType() == 1
          || ad.getAdPatternType() == 4) {
        // 单图
        adView = posterView;
      } else {
        // 三图
        adView = threeImgContainer;
      }

      clickViews.put(adView, 3);
    }

    // The views in clickViews become the ad's click targets for the SDK.
    ad.bindAdToView(getContext(), adContainer, null, clickViews);

    // 点击回调处理
    ad.setNativeAdEventListener(new NativeADEventListener() {
      @Override
      public void onADExposed() {
        // Exposure and clicks reach the feeds listener only through these SDK events; this class
        // makes no AdApiClient reports.
        LogHelper.logInfo("AdvGdtFeedsView", "onADExposed: ");

        if (listener != null) {
          listener.onADExposure();
        }
      }

      @Override
      public void onADClicked() {
        LogHelper.logInfo("AdvGdtFeedsView", LogMessage.newBuilder("onADClicked:  clickUrl: ")
            .append(NativeUnifiedADData.ext.get("clickUrl"))
            .toString());
        if (listener != null) {
          // The click URL is read through the class-level ext field of NativeUnifiedADData, not
          // from the ad instance passed in.
          listener.onADClicked(NativeUnifiedADData.ext.get("clickUrl"));
        }
      }

      @Override
      public void onADError(AdError adError) {
        LogHelper.logInfo("AdvGdtFeedsView", LogMessage.newBuilder("onADError error code :")
            .append(adError.getErrorCode())
            .append("  error msg: ")
            .append(adError.getErrorMsg())
            .toString());
        if (listener != null) {
          // Errors after binding use the same onNoAD callback as load failures, with the SDK's
          // code and message.
          listener.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
        }
      }

      @Override
      public void onADStatusChanged() {
        LogHelper.logInfo("AdvGdtFeedsView", "onADStatusChanged: ");
      }
    });
  }

  /**
   * 加载信息流
   */
  private void loadGdtNativeAd() {
    // 已在加载中，避免重复加载
    if (loading || nativeAd == null) {
      // The loading flag stops overlapping fetchAndShow calls from sending a second request;
      // GdtLoadListener clears it on both success and failure.
      return;
    }
    Logger.t("AdvGdtFeedsView").d("loadGdtNativeAd enter");
    loading = true;

    /**
     * 最小和最大视频广告时长（单位：秒）
     * */
    nativeAd.setMinVideoDuration(5);
    // Requests only video ads between 5 and 60 seconds long.
    nativeAd.setMaxVideoDuration(60);

    // 根据自动播放策略计算视频播放策略
    int playPolicy = 1;
    VideoOption videoOption = getVideoOption();
    if (videoOption != null) {
      // Policy mapping: 0 becomes 1 on Wi-Fi and 2 otherwise, 1 and 2 pass through unchanged, and
      // any other value becomes 0.
      switch (videoOption.getAutoPlayPolicy()) {
      case 0:
      {
        ConnectivityManager connectTivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi network's connected state is checked; a null NetworkInfo counts as not
        // connected.
        NetworkInfo info = connectTivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(info!=null && info.isConnected()) {
          playPolicy = 1;
        } else {
          playPolicy = 2;
        }
        break;
      }
      case 1:
        playPolicy = 1;
        break;
      case 2:
        playPolicy = 2;
        break;
      default:
        playPolicy = 0;
        break;
      }

      if (videoOption.getAutoPlayPolicy() == 2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.get(Calendar.HOUR_OF_DAY);
      }
    }

    nativeAd.setVideoPlayPolicy(playPolicy);

    // 视频播放渲染方式
    final int renderType = 1;
    nativeAd.setVideoADContainerRender(renderType);

    LoadAdParams params = new LoadAdParams();

    Map<String, String> passThroughInfo = new HashMap<>();
    // Sends AppConfig's nord value with the request as pass-through info.
    passThroughInfo.put("nord", AppConfig.getInstance().getNord());
    params.setPassThroughInfo(passThroughInfo);

    // Requests a single ad; the result arrives in GdtLoadListener.onADLoaded or onNoAD.
    nativeAd.loadData(1, params);
    Logger.t("AdvGdtFeedsView").d("loadData ok");
  }

  /**
   * 设置视频播放选项
   * @return 视频播放选项
   */
  private VideoOption getVideoOption() {
    // Each call builds a new option, so showAd and loadGdtNativeAd use separate instances with the
    // same settings.
    VideoOption.Builder builder = new VideoOption.Builder();
    builder.setAutoPlayPolicy(1);
    //视频静音
    builder.setAutoPlayMuted(true);
    //视频详情页不静音
    builder.setDetailPageMuted(false);
    //是否显示视频封面图
    builder.setNeedCoverImage(true);
    //是否显示视频进度条
    builder.setNeedProgressBar(true);
    builder.setEnableUserControl(false);
    builder.setEndCardOpening(true);
    return builder.build();
  }

  /**
   * 请求并显示广告
   */
  @Override
  public void fetchAndShow(ViewGroup contentView) {
    // 请求广告信息
    pendingLoad = true;

    // pendingLoad is set even while a load is running, so the ad from the request already in
    // flight is shown when it arrives.
    if (!loading && nativeAd != null) {
      loadGdtNativeAd();
    }
  }
}
