// Stand-in for the TVK player SDK's TVKPlayerVideoView: a FrameLayout holding a TextureView
// (useTextureView true) or a SurfaceView, whose Surface it hands to the player it is given to.
package com.tencent.qqlive.multimedia.tvkplayer.renderview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.player.a_2;

public class TVKPlayerVideoView extends FrameLayout implements ITVKVideoViewBase, a_2 {
    private Surface surface;
    private SurfaceListener listener;

    public TVKPlayerVideoView(Context context, boolean useTextureView) {
        super(context);
        if (useTextureView) {
            TextureView view = new TextureView(context);
            view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    Surface old = surface;
                    setSurface(null);
                    if (old != null) {
                        old.release();
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            SurfaceView view = new SurfaceView(context);
            view.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setSurface(null);
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setSurfaceListener(SurfaceListener listener) {
        this.listener = listener;
    }

    private void setSurface(Surface surface) {
        this.surface = surface;
        if (listener != null) {
            listener.onSurfaceChanged(surface);
        }
    }
}
