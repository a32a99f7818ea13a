// Stand-in for the AMS music widgets' ShakeScrollView: holds the shake-scroll listener type.
package com.tencent.ams.music.widget;

public class ShakeScrollView {
    public interface ShakeScrollListener {
        void onInit(double initDegree);

        void onDegreeChanged(double degree, double relativeDegree);

        void onScrollDistance(int distance, int total);

        void onScrollStateChanged(ShakeScrollState state);

        void onScrollComplete();
    }
}
