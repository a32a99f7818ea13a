/*
 * Runs on a background thread started by the SplashAdImpl constructor. It appends to resIds the
 * resource id of every ad stored in the local database for adPosId. It then asks AdApiClient for
 * the show decision and passes the owner as callback, so the answer arrives in its onShowAd.
 */
package adv.sdk.impl;

import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.database.AdvDatabase;

import java.util.ArrayList;

import app.ad.dao.AdvResDaoImpl;
import app.ad.model.AdInfo;
import app.ad.net.AdApiClient;

/**
 * Collects the resource ids of ads stored for the position and sends them with the show request;
 * results come back to render.
 */
public class AdDataLoader implements Runnable {

    public final SplashAdImpl render;
    public final int adPosId;
    public final ArrayList<Long> resIds;
    public final boolean hotStart;

    public AdDataLoader(SplashAdImpl render, int adPosId, ArrayList<Long> resIds, boolean hotStart) {
        this.render = render;
        this.adPosId = adPosId;
        this.resIds = resIds;
        this.hotStart = hotStart;
    }

    @Override
    public void run() {
        Logger.t("AdvSplashImpl").d("requestAdDataInThread 1");
        // Without a context the database is skipped, and the request goes out with whatever resIds
        // already held, which is an empty list when SplashAdImpl creates it.
        if (render.context != null) {
            AdvResDaoImpl adDao = AdvDatabase.getInstance(render.context.getApplicationContext()).getAdvResDao();
            for (AdInfo ad : adDao.findByAdPosId(adPosId)) {
                resIds.add(ad.resId);
            }
        }
        Logger.t("AdvSplashImpl").d("requestAdDataInThread 2");
        AdApiClient.getInstance().fetchAdShow(0, adPosId, resIds, hotStart, render);
    }
}
