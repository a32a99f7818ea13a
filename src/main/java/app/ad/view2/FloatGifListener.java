/*
 * Glide callback for GIF float ads that forwards a successful load to FloatWindowView.onAdExposed.
 * A failure is only logged, so the float listener gets no onNoAD.
 */
package app.ad.view2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.logging.LogHelper;

public class FloatGifListener implements RequestListener<GifDrawable> {
    public final FloatWindowView view;

    public FloatGifListener(FloatWindowView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                boolean isFirstResource) {
        // Returning false leaves Glide's default failure handling of the target in place.
        LogHelper.logError("SpFloatWindowView", "onLoadFailed");
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Exposure is handled first, and returning false then lets Glide set the GIF into the
        // image view.
        this.view.onAdExposed();
        return false;
    }
}
