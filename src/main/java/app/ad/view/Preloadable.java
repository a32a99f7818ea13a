/*
 * Single-method interface for anything that can fetch its content before display.
 */
package app.ad.view;

public interface Preloadable {
    void preload();
}
