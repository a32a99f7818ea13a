/*
 * Glide callback for static-image float ads that hands a successful load to
 * FloatWindowView.onAdExposed. A failed load is only logged and never reaches the float listener.
 */
package app.ad.view2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.logging.LogHelper;

public class FloatImageListener implements RequestListener<Drawable> {
    public final FloatWindowView view;

    public FloatImageListener(FloatWindowView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // Returning false keeps Glide's default handling of the failed target.
        LogHelper.logError("SpFloatWindowView", "onLoadFailed");
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // After exposure, returning false lets Glide place the drawable into the image view as
        // usual.
        this.view.onAdExposed();
        return false;
    }
}
