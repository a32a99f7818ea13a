/*
 * Banner ad view that shows one AdItem as a full-frame image or GIF and reports it to an
 * AdvBannerListener and to AdApiClient. The constructor turns the context, listener and permission
 * checks into the paramsOk and permissionGranted flags. loadAd needs both flags, builds the image
 * view and starts a Glide load. The success callback runs onAdExposed, which enables clicks and
 * reports exposure, and onClick reports taps. release drops the item and clears the request.
 */
package app.ad.view2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.sdk.banner.AdvBannerListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.util.DisplayUtils;
import app.logging.LogHelper;

public class BannerView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public AdvBannerListener listener = null;
    public boolean paramsOk = false;
    public boolean permissionGranted = false;
    public AdItem adItem = null;
    public ImageView adImageView = null;

    public BannerView(Context context, AdvBannerListener listener) {
        super(context);

        String message = "";
        if (context != null && listener != null) {
            this.context = context;
            this.listener = listener;
            this.paramsOk = true;

            // When permissions fail, context and listener are still kept, so loadAd can report
            // onNoAD. A null context or listener leaves listener null, and loadAd then fails
            // without calling back.
            if (DisplayUtils.checkPermissions(context)) {
                this.permissionGranted = true;
            } else {
                message = "Required Permission Not Declared in AndroidManifest.xml";
                LogHelper.logError("SpBannerView", message);
                return;
            }
        } else {
            message = "param error";
            LogHelper.logError("SpBannerView", message);
            return;
        }
    }

    public void loadAd(AdItem adItem) {
        // Position ids must be at least 2 here, so posId 1 is rejected like 0. Each rejection
        // sends code 4002 to the listener when one is set, and no view is added.
        if (!paramsOk || !permissionGranted || adItem == null || adItem.posId <= 1) {
            LogHelper.logError("SpBannerView", "Required Permission or param is not ok");
            if (this.listener != null) {
                this.listener.onNoAD(4002, "param error!");
            }

            return;
        }

        // Every call that passes the checks adds a new ImageView to the frame, so a second call
        // stacks another image on top of the first.
        this.adImageView = new ImageView(this.context);
        this.adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        this.adImageView.setLayoutParams(lp);
        this.adItem = adItem;
        int type = adItem.resType;
        String url = adItem.url;
        String message = "load banner ad start url=" + url;
        Logger.t("SpBannerView").d(message);

        // resType 0 loads a static Drawable and 1 loads a GIF. Any other value starts no request,
        // yet the empty image view is still added below and no exposure follows.
        if (type == 0) {
            Glide.with(this.context.getApplicationContext()).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            Logger.t("SpBannerView").d("load banner ad failed");
                            // Returning false keeps Glide's default failure handling. The listener
                            // is never told, and the image stays unclickable because onAdExposed
                            // does not run.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Exposure is reported only once the resource has loaded. Returning
                            // false then lets Glide set it into adImageView.
                            onAdExposed();
                            return false;
                        }
                    }).into(this.adImageView);
        } else if (type == 1) {
            Glide.with(this.context.getApplicationContext()).asGif().load(url)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            Logger.t("SpBannerView").d("load banner ad failed");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            onAdExposed();
                            return false;
                        }
                    }).into(this.adImageView);
        }

        this.addView(this.adImageView);
    }

    /**
     * Gives the image id 20, which onClick checks, and only then attaches the click listener, so
     * taps before the image arrives do nothing. The null guard covers release having run before
     * the load finished. Exposure is sent to AdApiClient with the value 1.
     */
    public final void onAdExposed() {
        Logger.t("SpBannerView").d("load banner ad ok");
        if (this.adImageView == null) {
            return;
        }

        this.adImageView.setId(20);
        this.adImageView.setOnClickListener(this);
        Logger.t("SpBannerView").d("set banner click ok");

        if (this.listener != null) {
            this.listener.onADExposure();
        }

        AdApiClient.getInstance().reportPromotion(this.adItem, 1);
    }

    @Override
    public void onClick(View view) {
        // Only the image tagged 20 in onAdExposed is handled, and nothing happens after release
        // has nulled adItem. A click passes jumpUrl to the listener and is reported with the value
        // 3.
        if (view == null || view.getId() != 20 || this.adItem == null) {
            return;
        }

        String message = "onClick=" + this.adItem.jumpUrl;
        Logger.t("SpBannerView").d(message);
        if (this.listener != null) {
            this.listener.onADClicked(this.adItem.jumpUrl);
        }

        AdApiClient.getInstance().reportPromotion(this.adItem, 3);
    }

    public void setRefresh(int seconds) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    /**
     * The request for this view's image is cleared through the Glide manager of the application
     * context; other requests on that manager are left running.
     */
    public void release() {
        this.adItem = null;
        if (this.adImageView != null) {
            // adImageView is non-null only after a loadAd call that passed its checks, so context
            // is always set when this line runs.
            Glide.with(this.context.getApplicationContext()).clear(this.adImageView);
        }
        this.adImageView = null;
    }
}
