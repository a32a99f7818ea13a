/*
 * Callback pair: onAdData on success, or onError with a code and a message on failure.
 */
package app.ad.manager;

import jce.adv.southpole.AdData;

/**
 * Result of an ad-list request made through AdApiClient.fetchAdList.
 */
public interface AdDataHandler {
    void onAdData(AdData data);

    void onError(int code, String msg);
}
