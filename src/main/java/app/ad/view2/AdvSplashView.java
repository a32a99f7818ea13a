/*
 * Shows a full-screen splash ad from a local image, GIF or video file inside a host container. It
 * overlays a skip control with a countdown and an interactive guide: a tilt card, a twist, a
 * shake-scroll widget or a Lottie button strip. It reports events to an AdvSplashListener and to
 * AdApiClient. The constructor picks the media view from adInfo.resType; fetchAndShowIn checks the
 * container and the file, then calls showFile, which attaches this view, builds the overlays,
 * starts playback and, for images and GIFs, a CountDownTimer that drives ticks, a one-time
 * exposure report and dismissal. Clicks are routed by view id in onClick, and pause, resume and
 * destroy switch on the same promoteType that showFile used, so they reach whichever guide widget
 * it built.
 */
package app.ad.view2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.tencent.ams.fusion.widget.slopecard.SlopeCardView;
import com.tencent.ams.fusion.widget.slopeslide.SlopeSlideView;
import com.tencent.ams.fusion.widget.twist.TwistView;
import com.tencent.ams.music.widget.AppForegroundListener;
import com.tencent.ams.music.widget.SensorType;
import com.tencent.ams.music.widget.ShakeScrollConfig;
import com.tencent.ams.music.widget.ShakeScrollState;
import com.tencent.ams.music.widget.ShakeScrollView;
import com.tencent.ams.music.widget.ShakeScrollWidget;
import com.tencent.mia.advservice.api.R;
import com.tencent.mia.advservice.sdk.splash.AdvSplashListener;

import app.ad.view.FeedAd;
import app.ad.view.VideoListener;
import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.util.DisplayUtils;
import adv.sdk.core.internal.util.SharedConfig;

import java.io.File;
import java.util.Locale;

/**
 * Both the FeedAd entry points and the VideoListener callbacks land here. Setters such as
 * setSkipView and setFloatView only take effect if called before showFile, because showFile reads
 * those fields once when it builds the overlays.
 */
public class AdvSplashView extends FrameLayout implements FeedAd, VideoListener, View.OnClickListener {

    private static final String TAG = "AdvSplashView";

    //倒计时
    public CountDownTimer countDownTimer;
    //广告监听器
    public AdvSplashListener listener;
    /**
     * 跳过按钮
     */
    public View skipView;
    /**
     * Created only when showFile builds the default skip pill. It stays null when a
     * caller-supplied skipView exists, so the tick and video-start text updates are silently
     * skipped in that case.
     */
    public TextView countdownView;
    /**
     * Stored by fetchAndShowIn. showFile clears it before attaching this view, and the shake guide
     * adds its widget directly to it rather than to this view.
     */
    public ViewGroup container;
    /**
     * When non-null at showFile time, it is reused as the guide area with id 7, and no guide is
     * built from adInfo.promoteType.
     */
    public View guideView = null;
    public View adLogoView = null;

    /**
     * Given id 6 by setFloatView, so onClick only logs taps on it. showFile wraps it in a
     * bottom-aligned, full-width FrameLayout.
     */
    public View floatView;
    /**
     * Only its null-ness is read: onVideoStart adds a built-in top-left label when no preload view
     * was supplied.
     */
    public View preloadView;
    /**
     * Non-null only after addLottieView resolved a non-empty file name. Skip, dismiss, pause and
     * resume act on it when it exists.
     */
    public LottieAnimationView lottieView;

    public int adLogoMarginLeft = 0;
    public int adLogoMarginTop = 0;
    /**
     * Joined with fileDir in fetchAndShowIn. A missing file is reported to the listener as code
     * 105 and nothing is shown.
     */
    public String fileName;

    public AdItem adInfo;
    public String fileDir;
    /**
     * Copied from adInfo.resType. 2 is video through SplashVideoView; 0 is a still image and 1 a
     * GIF, both loaded by Glide into imageView. Any other value loads no media and starts no
     * timer, although the listener still gets onADPresent.
     */
    public int mediaType = 0;
    /**
     * Read by the shake widget through its AppForegroundListener. showFile sets it true before
     * building a guide, pause sets it false and resume sets it true again.
     */
    public boolean foreground;
    /**
     * 显示时长
     */
    public int displayDuration = 5000;
    /**
     * Only the countdown tick sets this, and nothing resets it, so a video ad (which has no timer)
     * never reaches the exposure branch.
     */
    public boolean exposureReported = false;

    /**
     * 滑卡控件
     */
    public SlopeCardView slopeCardView = null;
    public TwistView twistView = null;
    /**
     * Unlike the other guides, this widget is added to container rather than to this view, so
     * removing this view does not remove it.
     */
    public ShakeScrollWidget shakeScrollWidget = null;

    /**
     * 纯色
     */
    public int[] colors = {0x222222, 0xff3e3e, 0x1a73e8};
    /**
     * Indexed by adInfo.promoteTextType in addLottieView. Entry 0 is empty, so type 0 leaves the
     * guide strip without an animation. Type 3 loads button4.json; type 6 or higher is out of
     * range and also gives no animation. A negative type throws an index exception, which
     * showFile's try block catches.
     */
    public String[] lottieFiles = {"", "button1.json", "button2.json", "button4.json", "button3.json", "button5.json"};

    /**
     * Only one of videoView and imageView is created, chosen by mediaType; the other stays null.
     */
    public SplashVideoView videoView;
    public ImageView imageView;

    /**
     * Returns early when context or listener is null. This leaves mediaType 0, displayDuration
     * 5000 and neither media view created.
     */
    public AdvSplashView(Context context, View skipView, AdvSplashListener listener, String fileDir, String fileName, AdItem adInfo) {
        super(context);
        if (context == null || listener == null) {
            Log.e(TAG, "param is null");
            return;
        }
        this.skipView = skipView;
        this.listener = listener;
        this.fileName = fileName;
        this.adInfo = adInfo;
        this.fileDir = fileDir;
        if (adInfo != null) {
            this.mediaType = adInfo.resType;
            // Seconds are converted to milliseconds, so a countdown of 3 becomes 3000. A value of
            // 0 or less makes the timer fall back to 5000 ms, but onADTick still receives the raw
            // product first.
            this.displayDuration = adInfo.countdown * 1000;
        }
        // The video view is only prepared here, and showFile attaches it later. The image view is
        // attached immediately and stretched with FIT_XY.
        if (mediaType == 2) {
            if (videoView == null) {
                videoView = new SplashVideoView(getContext());
            }
            // CROP is a starting value; showFile switches to CENTER_CROP just before playback
            // starts.
            videoView.setScaleType(SplashVideoView.ScaleType.CROP);
            videoView.initPlayer();
            videoView.setId(5);
            videoView.setPlayerListener(this);
        } else {
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 检测可视化
     */
    public final boolean isContainerVisible(View child) {
        // All four checks must pass: the view's own visibility, every ancestor being visible
        // (isShown), and the window being visible. A container that is not yet attached to a
        // window fails this check.
        return child != null &&
                child.getVisibility() == View.VISIBLE &&
                child.isShown() &&
                child.getWindowVisibility() == VISIBLE;
    }


    /**
     * 自动识别网络
     */
    @Override
    public void fetchAndShowIn(ViewGroup container) {
        // Connectivity is only logged when on Wi-Fi. The ad is shown regardless, since only the
        // local file is used.
        Context context = getContext();
        boolean hasNet = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                hasNet = networkInfo.isConnected();
            }
        }
        // isWifi starts as the connected flag and is then narrowed to whether the active network's
        // type is Wi-Fi, using a second service lookup.
        boolean isWifi = hasNet;
        if (hasNet) {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan == null ? null : conMan.getActiveNetworkInfo();
            isWifi = netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        if (isWifi) {
            Log.d(TAG, "wifi connect");
        }
        // A null container is reported with code 400101, and nothing is attached.
        if (container == null) {
            Log.e(TAG, "Container param for fetchAndShowIn Method should not be null");
            if (listener != null) {
                listener.onNoAD(400101, "container is null");
            }
            return;
        }
        this.container = container;

        // Any exception thrown inside showFile is also reported as code 105, with an "exception;"
        // prefix. A layout or playback failure therefore reaches the listener as a file problem.
        try {
            File adFile = new File(fileDir, fileName);
            if (adFile.exists()) {
                showFile(adFile);
            } else {
                if (listener != null) {
                    listener.onNoAD(105, "file not exist=" + fileDir + File.separator + fileName);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onNoAD(105, "exception;file not exist=" + fileDir + File.separator + fileName);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void fetchAdOnly() {

    }

    /**
     * 展示广告的方法
     */
    public final void showFile(File file) {
        // The container must actually be on screen. Otherwise the listener gets code 4004 and the
        // view is not attached.
        if (!isContainerVisible(container)) {
            if (listener != null) {
                listener.onNoAD(4004, "container is invisible");
            }
            Log.e(TAG, "container is invisible");
            return;
        }
        ViewGroup.LayoutParams splashAdParent = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any previous content of the container is discarded. This view is detached from an older
        // parent first, because a view can have only one parent and addView would throw otherwise.
        container.removeAllViews();
        //加到视图上
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        container.addView(this, splashAdParent);
        // The video view is detached from any previous parent, centred, and faded in over 400 ms.
        // fillAfter keeps it fully opaque once the fade ends.
        if (mediaType == 2) {
            if (videoView != null) {
                ViewParent videoViewParent = videoView.getParent();
                if (videoViewParent instanceof ViewGroup) {
                    ((ViewGroup) videoViewParent).removeView(videoView);
                }
            }
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            flp.gravity = Gravity.CENTER;
            addView(videoView, flp);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
            alphaAnimation.setDuration(400);
            alphaAnimation.setFillAfter(true);
            videoView.startAnimation(alphaAnimation);
        }
        setVisibility(View.VISIBLE);
        setOnClickListener(this);
        // Without a caller skip view, a rounded pill with id 2 is built at the top end with 24 dp
        // margins, holding a label and the countdown text.
        if (skipView == null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setId(2);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.END | Gravity.TOP;
            flp.rightMargin = DisplayUtils.dpToPx(getContext(), 24);
            flp.topMargin = DisplayUtils.dpToPx(getContext(), 24);
            linearLayout.setPadding(DisplayUtils.dpToPx(getContext(), 12),
                    DisplayUtils.dpToPx(getContext(), 4),
                    DisplayUtils.dpToPx(getContext(), 12),
                    DisplayUtils.dpToPx(getContext(), 4));
            addView(linearLayout, flp);
            linearLayout.setOnClickListener(this);
            // Eight values give an x and y radius for each of the four corners. 50 px each rounds
            // the pill's ends.
            float[] outerR = new float[]{50f, 50f, 50f, 50f, 50f, 50f, 50f, 50f};
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable mShapeDrawable = new ShapeDrawable(rr);
            mShapeDrawable.getPaint().setColor(android.R.color.darker_gray);
            mShapeDrawable.getPaint().setAlpha(100);
            linearLayout.setBackgroundDrawable(mShapeDrawable);

            TextView skipTextView = new TextView(getContext());
            skipTextView.setText("跳过");
            skipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            skipTextView.setTextColor(Color.WHITE);
            skipTextView.setId(100);
            linearLayout.addView(skipTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            countdownView = new TextView(getContext());
            // Starts at 5 whatever displayDuration is; the first timer tick overwrites the text.
            countdownView.setText(String.format("%d", Math.round(5000f / 1000)));
            countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            countdownView.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams tv_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_lp.leftMargin = DisplayUtils.dpToPx(getContext(), 6);
            linearLayout.addView(countdownView, tv_lp);
        } else {
            // Id 2 routes the caller's skip view to the skip branch of onClick.
            skipView.setId(2);
            skipView.setOnClickListener(this);
        }

        // Guide building is wrapped so that a failure in a guide widget does not stop media
        // playback or the countdown below.
        try {
            if (guideView != null) {
                guideView.setId(7);
                guideView.setOnClickListener(this);
            } else if (adInfo != null) {
                // Set before any guide is built, so the shake widget's foreground callback returns
                // true from the start.
                foreground = true;
                switch (adInfo.promoteType) {
                    case 1:
                        //滑卡
                        showSlopeGuide();
                        break;
                    case 2:
                        showTwistGuide();
                        break;
                    case 3:
                        showShakeGuide();
                        break;
                    default:
                        addLottieView(adInfo.promoteTextType);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (floatView != null) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.BOTTOM;
            frameLayout.addView(floatView);
            addView(frameLayout, flp);
            floatView.setOnClickListener(this);
        }
        if (skipView != null) {
            // post defers these tasks to the view's message queue, so they run after showFile
            // returns when it is called on the main thread.
            skipView.post(new ViewPostTask(this));
        }
        if (container != null) {
            container.post(new ParentPostTask(this));
        }
        // Media loading is chosen by mediaType, and each branch re-checks that the file exists.
        if (mediaType == 2 && file != null && file.exists()) {
            videoView.setDataSource(file.getAbsolutePath());
            videoView.setScaleType(SplashVideoView.ScaleType.CENTER_CROP);
            videoView.start();
        } else if (mediaType == 0 && file != null && file.exists()) {
            Glide.with(getContext()).load(file).into(imageView);
        } else if (mediaType == 1 && file != null && file.exists()) {
            Glide.with(getContext()).asGif().load(file).into(imageView);
        }

        // onADTick receives the full duration once before the timer's first tick.
        if (listener != null) {
            listener.onADPresent();
            listener.onADTick(displayDuration);
        }
        // Video gets no timer; it ends through onVideoFinish or onVideoError instead.
        if (mediaType == 0 || mediaType == 1) {
            //调用开始倒计时方法
            countDownTimer = new CountDownTimer(
                    displayDuration > 0 ? displayDuration : 5000L, 500) {
                //触发的方法，millisUntilFinished:剩余时间。
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2999 ms left shows "2". With the 500 ms
                    // interval, each second's value is usually shown on about two ticks.
                    String secondTime = String.valueOf((int) (millisUntilFinished / 1000));
                    Log.d(TAG, "tick=" + millisUntilFinished);
                    //设置倒计时文本
                    if (countdownView != null) {
                        countdownView.setText(secondTime);
                    }
                    if (listener != null) {
                        listener.onADTick(millisUntilFinished);
                    }
                    // Elapsed time is the timer length minus the time left. With 5000 and a tick at
                    // 3900 left, 1100 ms have passed, so exposure fires. The flag limits this to
                    // one onADExposure and one type 1 report per view.
                    long duration = (displayDuration > 0 ? displayDuration : 5000L) - millisUntilFinished;
                    if (duration >= 1000 && !exposureReported) {
                        exposureReported = true;
                        if (listener != null) {
                            listener.onADExposure();
                        }
                        //上报曝光
                        AdApiClient.getInstance().reportPromotion(adInfo, 1);
                    }
                }

                //结束时触发的方法
                @Override
                public void onFinish() {
                    // Natural expiry only notifies the listener; no dismissal report goes to
                    // AdApiClient here.
                    Log.d(TAG, "timer finish");
                    if (listener != null) {
                        listener.onADDismissed();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 添加Lottie动画
     */
    public final void addLottieView(int type) {
        // The strip gets id 7 and its click listener before the file lookup. Even when no
        // animation is added, this bottom area of 380 by 108 dp acts as the guide, and taps on it
        // count as ad clicks.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(7);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = DisplayUtils.dpToPx(getContext(), 380);
        lp.height = DisplayUtils.dpToPx(getContext(), 108);
        lp.bottomMargin = DisplayUtils.dpToPx(getContext(), 24);
        layout.setPadding(DisplayUtils.dpToPx(getContext(), 16),
                DisplayUtils.dpToPx(getContext(), 0),
                DisplayUtils.dpToPx(getContext(), 15),
                DisplayUtils.dpToPx(getContext(), 0));
        addView(layout, lp);
        layout.setOnClickListener(this);
        String fileName = "";
        if (type < lottieFiles.length) {
            fileName = lottieFiles[type];
        } else {
            Log.e(TAG, "type out of define=" + type);
        }
        if (TextUtils.isEmpty(fileName)) {
            Log.e(TAG, "addLottieView failed=" + type);
            return;
        }
        lottieView = new LottieAnimationView(getContext());
        lottieView.setAnimation(fileName);
        // The animation loops forever until skip, dismiss or pause pauses it.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
        lottieView.addAnimatorListener(new LottieAnimatorListener(this));
        lottieView.addLottieOnCompositionLoadedListener(new LottieCompositionListener(this));
        layout.addView(lottieView);
    }

    /**
     * 展示滑卡
     */
    public final void showSlopeGuide() {
        // The card is added inside a bottom-aligned, full-width FrameLayout and started right
        // away.
        slopeCardView = new SlopeCardView(getContext());
        slopeCardView.setTitle("前倾手机");
        slopeCardView.setSubTitle(getContext().getString(R.string.ad_guide));
        slopeCardView.setRotationThreshold(35);
        slopeCardView.setEnableShowStroke(false);
        slopeCardView.setJumpTipsText("即将跳转详情页或第三方应用");
        slopeCardView.setOnSlopeSlideInteractListener(new SlopeSlideView.OnSlopSlideInteractListener() {
            @Override
            public void onInteractProgress(float progress) {
            }

            @Override
            public void onInteractStart(int type, Point point) {

            }

            @Override
            public void onSensorError() {

            }

            @Override
            public void onAnimatorStart() {

            }

            @Override
            public void onAnimatorFinish() {

            }

            @Override
            public void onInteractResult(int type, boolean success, int reason, Point point, float angle) {
                // On success the splash is dismissed first, which cancels the timer and fires
                // onADDismissed, and only then is the click reported. The listener therefore sees
                // onADDismissed before onADClicked.
                if (success) {
                    closeSplash(AdvSplashView.this);
                    AdvSplashView.this.onAdClicked();
                }
            }

            @Override
            public void onInteractFinish(int type, boolean success, Point point) {

            }
        });

        FrameLayout layout = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(slopeCardView);
        addView(layout, lp);
        slopeCardView.start();
    }

    public final void showTwistGuide() {
        // Mirrors the tilt card: on a successful twist it dismisses first and then reports the
        // click.
        twistView = new TwistView(getContext());
        twistView.setTitle("扭动手机");
        twistView.setSubTitle(getContext().getString(R.string.ad_guide));
        twistView.setDirection(2);
        twistView.setTargetAngle(45);
        twistView.setTwistInteractListener(new TwistView.ITwistInteractListener() {
            @Override
            public void onInteractProgress(float angle, int direction) {

            }

            @Override
            public void onInteractStart() {

            }

            @Override
            public void onInteractResult(boolean success) {
                if (success) {
                    closeSplash(AdvSplashView.this);
                    AdvSplashView.this.onAdClicked();
                }
            }
        });

        FrameLayout layout = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(twistView);
        addView(layout, lp);
        twistView.start();
    }

    public final void showShakeGuide() {
        ShakeScrollConfig shakeScrollConfig = new ShakeScrollConfig();
        shakeScrollConfig.setMainContent("向右转动手机");
        shakeScrollConfig.setSubContent(getContext().getString(R.string.ad_guide));
        shakeScrollConfig.setInvokeJumpType(3);
        shakeScrollConfig.setDegreeA(35);
        shakeScrollConfig.setDegreeB(30);
        shakeScrollConfig.setScrollTotalTime(1000);
        shakeScrollConfig.setButtonRightMargin(40);
        shakeScrollConfig.setButtonLeftMargin(40);
        shakeScrollConfig.setSensorType(SensorType.MIX);
        shakeScrollConfig.setEnableOrientationInitDegreeProtect(true);
        shakeScrollConfig.setEnableOrientationMinXProtect(true);
        shakeScrollConfig.setEnableOrientationMinYProtect(true);
        // Subtracts the 40 px left and right button margins from the container width; a 1080 px
        // container gives 1000. A container that has not been laid out yet has width 0 here.
        shakeScrollConfig.setWidgetWidth(container.getWidth() - 40 - 40);
        shakeScrollConfig.setUseDefaultSlideAnimator(false);
        shakeScrollConfig.setAppForegroundListener(new AppForegroundListener() {
            @Override
            public boolean isOnForeground() {
                return foreground;
            }
        });

        shakeScrollWidget = new ShakeScrollWidget(getContext(), shakeScrollConfig);
        // A fixed 900 px height anchored to the container's bottom edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900);
        lp.gravity = Gravity.BOTTOM;
        shakeScrollWidget.setLayoutParams(lp);
        // The widget is added to container rather than to this view, so only destroy reaches it
        // for cleanup through shakeScrollWidget.destroy.
        container.addView(shakeScrollWidget);
        shakeScrollWidget.setShakeScrollListener(new ShakeScrollView.ShakeScrollListener() {
            @Override
            public void onDegreeChanged(double degree, double relativeDegree) {
                Log.d(TAG, "onDegreeChanged, degree:" + degree + ", relativeDegree:" + relativeDegree);
            }

            @Override
            public void onScrollComplete() {
                // Completing the scroll is treated like a guide success: dismiss, then report the
                // click.
                Log.d(TAG, "onScrollComplete：");
                closeSplash(AdvSplashView.this);
                AdvSplashView.this.onAdClicked();
            }

            @Override
            public void onScrollDistance(int distance, int total) {

            }

            @Override
            public void onInit(double initDegree) {
                Log.d(TAG, "onInit, 初始角度：" + (int) initDegree);
            }

            @Override
            public void onScrollStateChanged(ShakeScrollState shakeScrollState) {
                Log.d(TAG, "当前滚动状态：" + shakeScrollState);
            }
        });
    }

    /**
     * 关闭闪屏
     */
    public static void closeSplash(AdvSplashView advView) {
        // Static wrapper used by the guide callbacks. It dismisses without a skip report.
        advView.dismissWithoutReport();
    }

    /**
     * Does nothing when adInfo is null: neither the listener nor AdApiClient hears about the
     * click. Report type 3 is used for clicks, against 1 for exposure and 2 for skip in this view.
     */
    public final void onAdClicked() {
        if (adInfo != null) {
            if (listener != null) {
                listener.onADClicked(adInfo.jumpUrl);
            }
            //上报点击事件
            AdApiClient.getInstance().reportPromotion(adInfo, 3);
        }
    }

    /**
     * 点击视图或按钮时调用
     */
    @Override
    public void onClick(View view) {
        // Ids 1 and 7 dismiss and then report a click, 2 is skip, and 4 to 6 only log. This view's
        // own id is not set here, so taps on the media area match no case and do nothing.
        switch (view.getId()) {
            case 1:
                dismissWithoutReport();
                onAdClicked();
                break;
            case 2:
                Log.d(TAG, "onDismiss");
                //调用关闭闪屏方法
                if (countDownTimer != null) {
                    Log.d(TAG, "countDownTimer cancel");
                    countDownTimer.cancel();
                }
                if (lottieView != null) {
                    lottieView.pauseAnimation();
                }

                if (listener != null) {
                    listener.onADDismissed();
                }
                //上报跳过事件

                AdApiClient.getInstance().reportPromotion(adInfo, 2);
                break;
            case 4:
            case 5:
            case 6:
                Log.d(TAG, "id=" + view.getId());
                break;
            case 7:
                //引导区点击
                dismissWithoutReport();
                onAdClicked();
                break;
        }
    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoStart() {
        // The remaining time is rounded to whole seconds, so a 20000 ms video at position 4600
        // shows 15. The text is set once here, because no timer updates it for video.
        if (videoView != null) {
            int duration = videoView.getDuration();
            int currentPosition = videoView.getCurrentPosition();
            if (currentPosition < duration) {
                long remainder = duration - currentPosition;
                if (skipView == null) {
                    if (countdownView != null) {
                        //设置初始文本
                        countdownView.setText(String.format(Locale.getDefault(), "%d", Math.round(remainder / 1000f)));
                    }
                }
            }
        }
        //添加
        if (preloadView == null) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(DisplayUtils.dpToPx(getContext(), 8),
                    DisplayUtils.dpToPx(getContext(), 3),
                    DisplayUtils.dpToPx(getContext(), 8),
                    DisplayUtils.dpToPx(getContext(), 3));
            textView.setText("已Wi-Fi 预加载");
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.TOP | Gravity.LEFT;
            int margin = DisplayUtils.dpToPx(getContext(), 16);
            flp.setMargins(margin, margin, margin, margin);
            addView(textView, flp);
        }
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoFinish() {
        finishSplash();
    }

    @Override
    public void onVideoError() {
        finishSplash();
    }

    /**
     * Stops playback and tells the listener to dismiss.
     */
    public final void finishSplash() {
        // Only a video ad has a player to stop. The listener is notified for both finish and
        // error.
        if (mediaType == 2) {
            videoView.stop();
        }
        if (listener != null) {
            listener.onADDismissed();
        }
        Log.d(TAG, "Splash finished with state: %snew Object[] { this.state.name() }");
    }

    /**
     * Same teardown as the skip branch, but without the AdApiClient skip report. The click paths
     * use it so that a click is not also counted as a skip.
     */
    public final void dismissWithoutReport() {
        Log.d(TAG, "onDismissNoReport");
        //调用关闭闪屏方法
        if (countDownTimer != null) {
            Log.d(TAG, "countDownTimer cancel");
            countDownTimer.cancel();
        }
        if (lottieView != null) {
            lottieView.pauseAnimation();
        }

        if (listener != null) {
            listener.onADDismissed();
        }
    }

    // 设置获取开屏广告的超时时间。
    @Override
    public void setFetchDelay(int delay) {
        // Only delays from 3000 to 5000 ms are stored, under "spl_ltime" in the shared
        // SharedConfig instance, which is created on first use. For example, 4000 is stored, while
        // 2500 and 6000 are only logged, and 0 or less keeps the default.
        if (delay <= 0) {
            Log.d(TAG, "set default");
        } else if (delay < 3000) {
            Log.w(TAG, "5000], null");
        } else if (delay > 5000) {
            Log.w(TAG, "5000], null");
        } else {
            if (SharedConfig.instance == null) {
                SharedConfig.instance = new SharedConfig();
            }
            SharedConfig.instance.put("spl_ltime", delay);
        }
    }


    @Override
    public void setAdLogoMargin(int x, int y) {
        this.adLogoMarginLeft = x;
        this.adLogoMarginTop = y;
    }

    @Override
    public void setSkipView(View skipView) {
        // Must run before showFile; afterwards showFile has already built its own pill. The id 2
        // makes onClick treat the view as skip.
        if (skipView == null) {
            Log.e(TAG, "skipView is null");
            return;
        }
        skipView.setOnClickListener(this);
        skipView.setId(2);
        this.skipView = skipView;
    }

    @Override
    public void setPreloadView(View preloadView) {
        if (preloadView == null) {
            Log.e(TAG, "setPreloadView is null");
            return;
        }
        this.preloadView = preloadView;
    }

    @Override
    public void setFloatView(View floatView) {
        if (floatView == null) {
            Log.e(TAG, "setFloatView is null");
            return;
        }
        // Id 6 puts taps on this view in onClick's log-only branch, so they neither dismiss nor
        // count as clicks.
        this.floatView = floatView;
        this.floatView.setId(6);
        this.floatView.setOnClickListener(this);
    }

    @Override
    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    @Override
    public void pause() {
        // Clearing foreground makes the shake widget's callback report background. The switch
        // reaches only the guide that showFile built for this promoteType.
        foreground = false;
        if (adInfo != null) {
            switch (adInfo.promoteType) {
                case 1:
                    if (slopeCardView != null) {
                        slopeCardView.pauseAnimation();
                    }
                    break;
                case 2:
                    if (twistView != null) {
                        twistView.pause();
                    }
                    break;
                case 3:
                    if (shakeScrollWidget != null) {
                        shakeScrollWidget.pause();
                    }
                    break;
                default:
                    if (lottieView != null) {
                        lottieView.pauseAnimation();
                    }
                    break;
            }
        }
    }

    @Override
    public void resume() {
        // Restores foreground for the shake widget and resumes the same guide that pause stopped.
        foreground = true;
        if (adInfo != null) {
            switch (adInfo.promoteType) {
                case 1:
                    if (slopeCardView != null) {
                        slopeCardView.resumeAnimation();
                    }
                    break;
                case 2:
                    if (twistView != null) {
                        twistView.resume();
                    }
                    break;
                case 3:
                    if (shakeScrollWidget != null) {
                        shakeScrollWidget.resume();
                    }
                    break;
                default:
                    if (lottieView != null) {
                        lottieView.resumeAnimation();
                    }
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        // Cancelling the timer stops further ticks and a late onADDismissed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adInfo != null) {
            switch (adInfo.promoteType) {
                case 1:
                    if (slopeCardView != null) {
                        // The guide is disabled, hidden and its listener removed, so a late
                        // interaction cannot trigger a dismissal or click after destroy.
                        slopeCardView.setEnabled(false);
                        slopeCardView.stopAnimation();
                        slopeCardView.setVisibility(GONE);
                        slopeCardView.setOnSlopeSlideInteractListener(null);
                    }
                    break;
                case 2:
                    if (twistView != null) {
                        twistView.setEnabled(false);
                        twistView.stop();
                        twistView.setVisibility(GONE);
                        twistView.setTwistInteractListener(null);
                    }
                    break;
                case 3:
                    if (shakeScrollWidget != null) {
                        shakeScrollWidget.destroy();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void preload() {
        Log.d(TAG, "plz use preloader");
    }

    @Override
    public void showAd(ViewGroup container) {

    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the Glide request through the application context and releases the video player.
        // Any exception is swallowed so detaching cannot crash the host.
        super.onDetachedFromWindow();
        try {
            Log.d(TAG, "onDetachedFromWindow");
            if (imageView != null) {
                Glide.with(getContext().getApplicationContext()).clear(imageView);
            }
            if (videoView != null) {
                videoView.clearAnimation();
                videoView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
