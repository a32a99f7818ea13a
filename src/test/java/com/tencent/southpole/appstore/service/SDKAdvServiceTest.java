/*
 * Checks that SDKAdvService, bound as another app binds it, answers request code 20001 for
 * advPosition 2001 from the local ad database. On one background thread the test inserts an
 * AdvInfoItem and an AdvResItem built from a PromotionResData for position 2001. It then calls
 * commonRequest with a callback that stores the status and response. The main thread waits on the
 * Future and expects status 0 and JSON naming the package, the app name and a resId joining
 * position and resource id.
 */
package com.tencent.southpole.appstore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.sdk.IAppStoreSDK;
import com.tencent.southpole.appstore.sdk.ICommonResponse;
import com.tencent.southpole.common.model.database.AdvDatabase;
import com.tencent.southpole.common.model.vo.AdvInfoItem;
import com.tencent.southpole.common.model.vo.AdvResItem;

import java.util.concurrent.Executors;

import jce.southpole.PromotionResData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SDKAdvServiceTest extends AppTest {

    /** Another app binds the service and asks for the ad of a position stored in the ad database. */
    @Test
    public void answersTheAdOfAPositionFromTheLocalAdDatabase() throws Exception {
        TestHost.boot();
        // The intent names the service by package and class so onBind gets the intent a client
        // would send; asInterface turns the returned binder into IAppStoreSDK.
        Intent intent = new Intent().setClassName("com.tencent.southpole.appstore", SDKAdvService.class.getName());
        IAppStoreSDK sdk = IAppStoreSDK.Stub.asInterface(
                Robolectric.buildService(SDKAdvService.class, intent).create().get().onBind(intent));
        // A two-slot array lets the callback write status and response from inside the anonymous
        // class; they are read only after get() returns, so the answer must arrive before
        // commonRequest's task ends.
        String[] answer = new String[2];
        // Database writes and binder calls both run off the main thread, as on a device.
        Executors.newSingleThreadExecutor().submit(() -> {
            AdvInfoItem info = new AdvInfoItem();
            info.adPosId = 2001;
            // The end time is the largest long, so no current time can lie past it.
            info.endTime = Long.MAX_VALUE;
            AdvDatabase.getInstance().getAdvInfoDao().insert(info);
            PromotionResData promotion = new PromotionResData();
            promotion.resId = 42;
            promotion.pkgName = "com.example.turboracer";
            promotion.appName = "Turbo Racer";
            promotion.url = "http://127.0.0.1/img/ad-turboracer_600x300.png";
            AdvResItem res = new AdvResItem();
            // The item is stored under position 2001; the expected resId 2001_42 joins that
            // position with the promotion's resId 42.
            res.promotionResDataTo(2001, promotion);
            AdvDatabase.getInstance().getAdvResDao().insert(res);

            sdk.commonRequest(new ICommonResponse.Stub() {
                @Override
                public void onResponse(int status, String response) {
                    answer[0] = String.valueOf(status);
                    answer[1] = response;
                }
            }, 20001, "{\"advPosition\":2001}");
            // Returning null makes the lambda a Callable, so an exception thrown inside comes back
            // from get() wrapped in ExecutionException and fails the test.
            return null;
        }).get();

        assertEquals("0", answer[0]);
        assertTrue(answer[1], answer[1].contains("\"pkgName\":\"com.example.turboracer\"")
                && answer[1].contains("\"appName\":\"Turbo Racer\"")
                && answer[1].contains("\"resId\":\"2001_42\""));
    }
}
