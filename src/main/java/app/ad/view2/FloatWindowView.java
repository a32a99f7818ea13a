/*
 * Floating ad view that shows an AdItem image or GIF filling the frame, plus a close button in its
 * top-right corner. The constructor sets the paramsOk and permissionGranted flags. loadAd checks
 * them, adds the image view and starts a Glide load with FloatImageListener or FloatGifListener,
 * whose success callback runs onAdExposed. That method enables the image click, shows or creates
 * the close button and reports exposure. onClick then tells the image (id 10) from the close
 * button (id 20).
 */
package app.ad.view2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.api.R;
import com.tencent.mia.advservice.sdk.floating.AdvFloatWindowListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.util.DisplayUtils;
import app.logging.LogHelper;

public class FloatWindowView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public AdvFloatWindowListener listener = null;
    public boolean paramsOk = false;
    public boolean permissionGranted = false;
    public AdItem adItem = null;
    public ImageView adImageView = null;
    public View closeView = null;

    public FloatWindowView(Context context, AdvFloatWindowListener listener) {
        super(context);

        String message = "";
        if (context != null && listener != null) {
            this.context = context;
            this.listener = listener;
            this.paramsOk = true;

            if (DisplayUtils.checkPermissions(context)) {
                this.permissionGranted = true;
            } else {
                message = "Required Permission Not Declared in AndroidManifest.xml";
                LogHelper.logError("SpFloatWindowView", message);
                return;
            }
        } else {
            message = "param error";
            LogHelper.logError("SpFloatWindowView", message);
            return;
        }
    }

    public void loadAd(AdItem adItem) {
        // Unlike the banner, posId 1 is accepted. A posId of 0 or below, a null item or a failed
        // constructor reports code 4002 through onNoAD when a listener exists.
        if (!paramsOk || !permissionGranted || adItem == null || adItem.posId < 1) {
            LogHelper.logError("SpFloatWindowView", "Required Permission or param is not ok");
            if (this.listener != null) {
                this.listener.onNoAD(4002, "param error!");
            }

            return;
        }

        this.adImageView = new ImageView(this.context);
        this.adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        this.adImageView.setLayoutParams(lp);

        // The image view is added before the load starts, so it sits in the layout even when
        // resType is neither 0 nor 1 and no request is made.
        this.addView(this.adImageView);

        this.adItem = adItem;
        int type = adItem.resType;
        String url = adItem.url;
        String message = "load float ad start url=" + url;
        Logger.t("SpFloatWindowView").d(message);

        if (type == 0) {
            Glide.with(this.context.getApplicationContext()).load(url).listener(new FloatImageListener(this)).into(this.adImageView);
        } else if (type == 1) {
            Glide.with(this.context.getApplicationContext()).asGif().load(url).listener(new FloatGifListener(this)).into(this.adImageView);
        }
    }

    public final void onAdExposed() {
        Logger.t("SpFloatWindowView").d("load float ad ok");
        // A null adImageView means release ran before the load finished, so nothing is enabled or
        // reported.
        if (this.adImageView == null) {
            return;
        }

        this.adImageView.setId(10);
        this.adImageView.setOnClickListener(this);
        Logger.t("SpFloatWindowView").d("set float click ok");

        // A view passed to setCloseBtn already carries id 20 and this click listener, so it only
        // needs showing. Otherwise a default 20dp close icon with 3dp padding is created and
        // pinned to the top-right. Both paths use id 20, which onClick treats as close.
        if (this.closeView != null) {
            this.closeView.setVisibility(View.VISIBLE);
            Logger.t("SpFloatWindowView").d("set float close ok");
        } else {
            ImageView floatBtn = new ImageView(this.context);
            floatBtn.setImageResource(R.drawable.float_close);
            floatBtn.setId(20);

            int padding = DisplayUtils.dpToPx(this.getContext(), 3);
            floatBtn.setPadding(padding, padding, padding, padding);
            LayoutParams params = new LayoutParams(
                    DisplayUtils.dpToPx(this.getContext(), 20),
                    DisplayUtils.dpToPx(this.getContext(), 20));

            params.gravity = Gravity.TOP | Gravity.RIGHT;
            this.addView(floatBtn, params);
            floatBtn.setOnClickListener(this);
            Logger.t("SpFloatWindowView").d("init float close ok");
        }

        if (this.listener != null) {
            this.listener.onADExposure();
        }

        // Exposure is reported with the value 1.
        AdApiClient.getInstance().reportPromotion(this.adItem, 1);
    }

    public void setRefresh(int seconds) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Call this before the ad loads for the custom view to be used, because onAdExposed checks
     * closeView at that point. Passing null keeps the default button.
     */
    public void setCloseBtn(View view) {
        this.closeView = view;
        if (this.closeView != null) {
            this.closeView.setId(20);
            this.closeView.setOnClickListener(this);
        }
    }

    public void release() {
        // Clears the Glide request on the image view, then drops the item. Later exposure
        // callbacks stop at the adImageView check, and clicks stop at the adItem check.
        if (this.adImageView != null) {
            Glide.with(this.context.getApplicationContext()).clear(this.adImageView);
        }
        this.adItem = null;
        this.adImageView = null;
    }

    @Override
    public void onClick(View view) {
        // Id 10 is the ad image: a click sends jumpUrl to the listener and reports the value 3. Id
        // 20 is a close button: the listener gets onADClosed and the value 4 is reported. Both do
        // nothing once release has cleared adItem.
        if (view.getId() == 10) {
            if (this.adItem == null) {
                return;
            }

            if (this.listener != null) {
                this.listener.onADClicked(this.adItem.jumpUrl);
            }

            AdApiClient.getInstance().reportPromotion(this.adItem, 3);
        } else if (view.getId() == 20) {
            if (this.adItem == null) {
                return;
            }

            if (this.listener != null) {
                this.listener.onADClosed();
            }

            AdApiClient.getInstance().reportPromotion(this.adItem, 4);
        }
    }
}
