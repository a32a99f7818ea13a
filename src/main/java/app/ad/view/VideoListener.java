/*
 * Callbacks for a video ad's playback states: ready, start, pause, resume, finish and error.
 */
package app.ad.view;

public interface VideoListener {
    void onVideoError();

    void onVideoFinish();

    void onVideoPause();

    void onVideoReady();

    void onVideoResume();

    void onVideoStart();
}
