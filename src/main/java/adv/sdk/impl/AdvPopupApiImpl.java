/*
 * Fetches one popup ad for a position and reports the result to an AdvPopupApiListener on the main
 * thread. fetchAdOnly requests show data with this object as the result listener. onShowAd turns
 * the reply into an AdItem, decides from browserRule whether the ad is ready, builds the local
 * file path and posts PopupReceiveRunnable. Failures go through onError to onNoAD. adReady,
 * showAdInfo and filePath are written by onShowAd and read by getJumpUrl, getFileName, the report
 * methods and PopupReceiveRunnable.
 */
package adv.sdk.impl;

import android.content.Context;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import app.ad.view.NativeAd;

import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.sdk.popup.AdvPopupApiListener;

import java.io.File;

import jce.adv.southpole.PromotionResData;
import jce.adv.southpole.ShowAdData;

public class AdvPopupApiImpl implements NativeAd, AdResultListener {

    public Context context;
    public int posId;
    public AdvPopupApiListener listener;
    public boolean adReady = false;

    public AdvPopupApiImpl(Context c, int id, AdvPopupApiListener l) {
        this.context = c;
        this.listener = l;
        this.posId = id;
    }

    public AdItem showAdInfo = null;

    @Override
    public void destroy() {
    }

    @Override
    public void fetchAdOnly() {
        AdApiClient.getInstance().fetchAdShow(0, posId, null, false, this);
    }

    public String filePath = "";

    @Override
    public String getFileName() {
        return filePath;
    }

    /**
     * Returns "" until onShowAd has accepted an ad.
     */
    @Override
    public String getJumpUrl() {
        if (adReady && showAdInfo != null) {
            return showAdInfo.jumpUrl;
        }
        return "";
    }

    @Override
    public void onAdvClick() {
        AdApiClient.getInstance().reportPromotion(showAdInfo, 3);
    }

    @Override
    public void onAdvClose() {
        AdApiClient.getInstance().reportPromotion(showAdInfo, 4);
    }

    @Override
    public void onAdvDisable() {
        AdApiClient.getInstance().reportPromotion(showAdInfo, 5);
    }

    @Override
    public void onAdvShow() {
        AdApiClient.getInstance().reportPromotion(showAdInfo, 1);
    }

    /**
     * Posts to the main thread, so onNoAD is always called there whichever thread reported the
     * error.
     */
    @Override
    public void onError(final int code, final String message) {
        AdMainThread.postImmediate(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(code, message);
                }
            }
        });
    }

    /**
     * Builds files/adv/ plus adPosId, resId and the last URL segment. For example, adPosId 7,
     * resId 42 and ".../x.mp4" give ".../files/adv/742x.mp4". It returns "" for null data or on
     * any exception.
     */
    public final String buildFilePath(ShowAdData data) {
        String filePath = "";
        try {
            if (data != null && data.promResData != null) {
                PromotionResData promResData = data.promResData;
                String fileURL = promResData.url;
                int index = fileURL.lastIndexOf("/");
                String szFileName = fileURL.substring(index + 1);
                szFileName = "" + data.adPosId + data.resId + szFileName;
                filePath = context.getFilesDir().getAbsolutePath() + File.separator + "adv" + File.separator + szFileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    @Override
    public void onShowAd(ShowAdData data) {

        // A status of 0 is treated like missing data.
        if (data == null || data.status == 0) {
            onError(102, "showAdData null");
            return;
        }

        showAdInfo = new AdItem();
        showAdInfo.fillFromShowAd(data);

        String logMsg = "rule=" + showAdInfo.browserRule + " resourcesId = " + showAdInfo.resourcesId;
        Logger.t("AdvPopupApiImpl").d(logMsg);

        // Rule 1 is always ready; rule 3 is ready only when resId is positive; rules 0 and 2
        // report errors. Any other rule calls neither listener method.
        switch (showAdInfo.browserRule) {
            case 0:
                onError(101, "no ad config");
                break;

            case 1: {
                adReady = true;
                filePath = buildFilePath(data);
                AdMainThread.postImmediate(new PopupReceiveRunnable(this));
                break;
            }

            case 2: {
                adReady = false;
                onError(101, "not support ams now");
                break;
            }
            case 3: {
                if (showAdInfo.resId > 0) {
                    adReady = true;
                    filePath = buildFilePath(data);
                    AdMainThread.postImmediate(new PopupReceiveRunnable(this));
                } else {
                    adReady = false;
                    onError(101, "not support ams now");
                }

                break;
            }
        }
    }
}
