/*
 * Renders one locally supplied ad item in a frame layout. The ad item's resource type picks the
 * layout branch, and clicks and exposure are wired back to a feeds listener. The constructor
 * inflates the layout and caches the child views. fetchAndShow then hides the poster and
 * three-image views and reveals only the branch for resType 1 to 4, loading images through Glide.
 * Single-image and picture-with-text ads go through imageTarget, whose callback shows the
 * drawable, marks the poster as a click source and reports exposure. onClick dispatches on the
 * integer view ids assigned in this class, and destroy clears Glide requests and releases any
 * video view.
 */
package app.ad.view2;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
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
import com.tencent.mia.advservice.api.R;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.view.SplashAd;
import app.ad.view.VideoListener;
import app.logging.LogHelper;
import app.text.LogMessage;

/**
 * Callers drive this view through the SplashAd methods fetchAndShow, resume, pause and destroy;
 * resume and pause do nothing here.
 */
public class FeedsAdView extends FrameLayout implements SplashAd, VideoListener, View.OnClickListener {
  /**
   * 全局Context
   */
  public Context context = null;

  /**
   * title
   */
  public TextView titleView;

  /**
   * videoView
   */
  public SplashVideoView videoView;

  /**
   * 广告listener
   */
  public AdvFeedsListener listener = null;

  /**
   * 显示Gif的Image
   */
  public ImageView posterView;

  /**
   * 三小图容器
   */
  public LinearLayout threeImgContainer;

  /**
   * 三小图广告标题
   */
  public TextView threeImgTitleView;

  /**
   * Media容器
   */
  public FrameLayout mediaContainer;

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
   * 左下角文字
   */
  public TextView bottomTxtView;

  /**
   * 广告数据
   */
  public AdItem adData;

  /**
   * 预加载
   * @param preloadVideo preloadVideo
   */
  public void setPreloadVideo(boolean preloadVideo) {
    // do nothing
  }

  /**
   * Glide加载Gif Target
   */
  public SimpleTarget imageTarget = new SimpleTarget() {
    @Override
    public void onResourceReady(Object resource, Transition transition) {
      // Glide's default load(...) request yields a Drawable, so the raw resource is cast to it.
      final Drawable drawable = (Drawable) resource;
      Logger.t("AdvFeedsView").d("load feeds ad ok");
      // With no poster view, for example when the constructor returned early on a null argument,
      // the callback exits before any click wiring or exposure report.
      if (posterView == null) {
        return;
      }
      // Animated drawables such as GIFs only play once start() is called; static drawables skip
      // this step.
      if (drawable != null && drawable instanceof Animatable) {
        ((Animatable) drawable).start();
      }

      posterView.setImageDrawable(drawable);

      // Id 1 is a plain integer, not a resource id, and routes poster clicks into the click-report
      // branch of onClick.
      posterView.setId(1);
      posterView.setOnClickListener(FeedsAdView.this);
      Logger.t("AdvFeedsView").d("set feeds click ok");
      // Exposure is counted when the image actually arrives, not when fetchAndShow runs, so an
      // image that never loads reports no exposure.
      if (listener != null) {
        listener.onADExposure();
      }
      // Code 1 is sent here on exposure; onClick sends code 3 for the same ad on a click.
      AdApiClient.getInstance().reportPromotion(adData, 1);
    }
  };


  /**
   * 信息流广告构造函数
   * @param context 全局context
   * @param listener 广告View Listener
   */
  public FeedsAdView(Context context, AdItem adData, AdvFeedsListener listener) {
    super(context);

    // With a null context or listener the view stays empty: no layout is inflated and every view
    // field stays null.
    if (context == null || listener == null) {
      LogHelper.logError("AdvFeedsView", "param error");
      return;
    }

    this.context = context;
    this.listener = listener;
    this.adData = adData;

    // This view is passed as the root, so the returned view is this FrameLayout and the children
    // are looked up inside it.
    View inflate = inflate(getContext(), R.layout.view_sp_feeds_ad, this);

    mediaContainer = (FrameLayout) inflate.findViewById(R.id.adv_media_view);
    posterView = (ImageView) inflate.findViewById(R.id.img_poster);

    threeImgContainer = (LinearLayout) inflate.findViewById(R.id.native_3img_ad_container);
    titleView = (TextView) inflate.findViewById(R.id.text_title);
    FrameLayout nativeAdContainer = (FrameLayout) inflate.findViewById(R.id.native_ad_container);
    img1View = (ImageView) inflate.findViewById(R.id.img_1);
    img2View = (ImageView) inflate.findViewById(R.id.img_2);
    img3View = (ImageView) inflate.findViewById(R.id.img_3);
    threeImgTitleView = (TextView) inflate.findViewById(R.id.native_3img_title);
    bottomTxtView = (TextView) inflate.findViewById(R.id.left_bottom_txt);
    TextView elementTextView = (TextView) inflate.findViewById(R.id.element_structure_content);
  }

  @Override
  public void resume() {
    // do nothing
  }

  @Override
  public void pause() {
    // do nothing
  }

  /**
   * Glide is keyed to the application context here, so only this view's own requests are cleared
   * and the application-wide request manager is left running.
   */
  @Override
  public void destroy() {
    // 销毁图片
    Glide.with(context.getApplicationContext()).clear(imageTarget);
    Glide.with(context.getApplicationContext()).clear(img1View);
    Glide.with(context.getApplicationContext()).clear(img2View);
    Glide.with(context.getApplicationContext()).clear(img3View);

    // 销毁普通视频
    if (videoView != null) {
      // videoView is only created in the resType 2 branch of fetchAndShow, so for other types
      // there is nothing to release.
      videoView.release();
    }
  }

  /**
   * Player events from SplashVideoView, registered in the resType 2 branch; they only log and
   * never notify the feeds listener.
   */
  @Override
  public void onVideoReady() {
    Logger.t("AdvFeedsView").d("onVideoReady");
  }

  @Override
  public void onVideoStart() {
    Logger.t("AdvFeedsView").d("onVideoStart");
  }

  @Override
  public void onVideoPause() {
    Logger.t("AdvFeedsView").d("onVideoPause");
  }

  @Override
  public void onVideoResume() {
    Logger.t("AdvFeedsView").d("onVideoResume");
  }

  @Override
  public void onVideoFinish() {
    Logger.t("AdvFeedsView").d("onVideoComplete");
  }

  @Override
  public void onVideoError() {
    Logger.t("AdvFeedsView").d("onVideoError");
  }

  @Override
  public void onClick(View v) {
    // Ids 1 and 4 forward the ad's jumpUrl to the listener and report code 3. Id 2 (three-image
    // container) and id 5 (video view) only log the id, so those ads report no click.
    switch (v.getId()) {
      case 1:
      case 4:
        if (listener != null) {
          listener.onADClicked(adData.jumpUrl);
        }
        AdApiClient.getInstance().reportPromotion(adData, 3);

        break;
      case 2:
        String msg = LogMessage.newBuilder("id=").append(v.getId()).toString();
        Logger.t("AdvFeedsView").d(msg);
        break;
      case 5:
        msg = LogMessage.newBuilder("id=").append(v.getId()).toString();
        Logger.t("AdvFeedsView").d(msg);
        break;
      default:
        break;
    }
  }

  /**
   * 根据广告类型，显示不同类型的广告，如果已取到广告数据
   */
  @Override
  public void fetchAndShow(ViewGroup contentView) {
    // Without ad data nothing is shown and no listener callback fires.
    if (adData != null) {
      if (adData == null) {
        Logger.e("data is null");
        return;
      }

      // 资源类型
      int resType = adData.resType;

      // 先隐藏
      posterView.setVisibility(GONE);
      // Both image branches start hidden so that only the branch chosen below becomes visible.
      threeImgContainer.setVisibility(GONE);

      // resType 1 and 4 follow the same path through imageTarget; a value outside 1 to 4 shows no
      // media and only the optional bottom text.
      if (resType == 1) { // 单图
        posterView.setVisibility(VISIBLE);
        Glide.with(context.getApplicationContext()).load(adData.url).into(imageTarget);
        titleView.setText(adData.extra);
      }  else if (resType == 2) { // 视频广告, 播放逻辑实现
        posterView.setVisibility(GONE);
        mediaContainer.setVisibility(VISIBLE);
        videoView = new SplashVideoView(context);
        mediaContainer.addView(videoView);
        videoView.setVisibility(View.VISIBLE);
        // Id 5 sends taps on the video into onClick's logging-only branch.
        videoView.setId(5);
        videoView.setOnClickListener(this);

        // 初始化广告视频播放器参数
        videoView.initPlayer();
        // 下面是测试视频
        videoView.setDataSource("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        videoView.setPlayerListener(this);
        videoView.startPlay();
      } else if (resType == 3){ // 三图
        threeImgContainer.setVisibility(VISIBLE);
        // Id 2 sends taps on the container into onClick's logging-only branch.
        threeImgContainer.setId(2);
        threeImgContainer.setOnClickListener(this);

        // urls must hold at least three entries; a shorter list throws IndexOutOfBoundsException
        // before the title is set.
        Glide.with(context.getApplicationContext()).load(adData.urls.get(0)).into(img1View);
        Glide.with(context.getApplicationContext()).load(adData.urls.get(1)).into(img2View);
        Glide.with(context.getApplicationContext()).load(adData.urls.get(2)).into(img3View);
        threeImgTitleView.setText(adData.extra);
      }  else if (resType == 4){ // 上图下文字
        posterView.setVisibility(VISIBLE);
        Glide.with(context.getApplicationContext()).load(adData.url).into(imageTarget);
        titleView.setText(adData.extra);
      }

      // 广告文本
      if (!TextUtils.isEmpty(adData.resName)) {
        // The bottom text is only ever made visible here, never hidden, so with an empty resName
        // it keeps its layout default.
        bottomTxtView.setVisibility(VISIBLE);
        bottomTxtView.setText(adData.resName);
      }
    }
  }

}
