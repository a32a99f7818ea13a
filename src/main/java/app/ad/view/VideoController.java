/*
 * Lifecycle methods a video ad view implements to set up, start, stop and free its player.
 */
package app.ad.view;

/**
 * Playback control of an ad video view.
 */
public interface VideoController {
    void initPlayer();

    void start();

    void startPlay();

    void stop();

    void release();
}
