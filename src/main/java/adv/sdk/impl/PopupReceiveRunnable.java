/*
 * Runs on the main thread to hand the owner's file path and jump URL to its listener, when both
 * exist.
 */
package adv.sdk.impl;

public class PopupReceiveRunnable implements Runnable {

    public final AdvPopupApiImpl owner;

    public PopupReceiveRunnable(AdvPopupApiImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null && owner.showAdInfo != null) {
            owner.listener.onADReceive(owner.filePath, owner.showAdInfo.jumpUrl);
        }
    }
}
