// Stand-in for the TVK player SDK's render-view type a_2 (the SDK's own class name), the view type
// the system player is created with: it hands the player the Surface to draw on and tells it when
// that Surface appears or goes away.
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.view.Surface;

public interface a_2 {
    /** The Surface to draw on, or null while there is none. */
    Surface getSurface();

    void setSurfaceListener(SurfaceListener listener);

    interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }
}
