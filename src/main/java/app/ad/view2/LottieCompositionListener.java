/*
 * Once a Lottie composition has loaded, overrides the layer content at BG, Shape, Fill on the
 * splash view's animation. Its opacity is fixed, and its color is looked up in the splash view's
 * color table on each frame.
 */
package app.ad.view2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class LottieCompositionListener implements LottieOnCompositionLoadedListener {

    public final AdvSplashView splashView;

    public LottieCompositionListener(AdvSplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        KeyPath colorAccessPath = new KeyPath("BG", "Shape", "Fill");
        splashView.lottieView.addValueCallback(colorAccessPath, LottieProperty.OPACITY, new SimpleLottieValueCallback<Integer>() {
            @Override
            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                // Lottie opacity runs from 0 to 100, so this draws the fill at 70 percent.
                return 70;
            }
        });
        splashView.lottieView.addValueCallback(colorAccessPath, LottieProperty.COLOR, new SimpleLottieValueCallback<Integer>() {
            @Override
            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                // Read on every frame rather than once, so a later change of colorIndex shows on
                // the next redraw; the index must lie inside colors or the lookup throws.
                int index = splashView.adInfo.colorIndex;
                return splashView.colors[index];
            }
        });
    }
}
