/*
 * Receives the outcome of AdApiClient.fetchAdShow: either the show data or an error code with a
 * message, which is 107 on every path there.
 */
package app.ad.net;

import jce.adv.southpole.ShowAdData;

public interface AdResultListener {
    void onError(int code, String msg);

    void onShowAd(ShowAdData showAdData);
}
