/*
 * Native ad that exposes its jump URL and file name and receives show, click, close and disable
 * events.
 */
package app.ad.view;

public interface NativeAd {
    void fetchAdOnly();

    String getJumpUrl();

    String getFileName();

    void destroy();

    void onAdvShow();

    void onAdvClick();

    void onAdvClose();

    void onAdvDisable();
}
