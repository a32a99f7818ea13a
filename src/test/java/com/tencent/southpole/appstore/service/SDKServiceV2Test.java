/*
 * Checks that SDKServiceV2, before the user agreement is accepted, answers a booking-game request
 * with status RESP_CODE_CTA_RESUME instead of data. The response describes a POST to the
 * getUserBookingGameList path under the base URL from the appstore.api.url system property. The
 * callback pushes status and response into a blocking queue, which the test waits on for up to ten
 * seconds.
 */
package com.tencent.southpole.appstore.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.sdk.CommonRequestV2;
import com.tencent.southpole.appstore.sdk.IAppStoreSdkV2;
import com.tencent.southpole.appstore.sdk.ICommonResponse;
import com.tencent.southpole.appstore.service.request.RequestMethodMap;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SDKServiceV2Test extends AppTest {

    /** Before the agreement, another app's request comes back as the request for it to send itself. */
    @Test
    public void answersARequestBeforeTheAgreementWithTheServerCallToMake() throws Exception {
        Application app = app();
        Intent intent = new Intent().setClassName(app.getPackageName(), SDKServiceV2.class.getName());
        IAppStoreSdkV2 sdk = IAppStoreSdkV2.Stub.asInterface(
                Robolectric.buildService(SDKServiceV2.class, intent).create().get().onBind(intent));
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();

        sdk.commonRequestV2(new ICommonResponse.Stub() {
            @Override
            public void onResponse(int status, String response) {
                // Status and response are joined with one space, which the startsWith check below
                // relies on.
                answers.add(status + " " + response);
            }
        }, new CommonRequestV2(RequestMethodMap.REQ_GET_BOOKING_GAME, "{}", 1, 0, null));

        // poll returns null if nothing arrives within ten seconds, and startsWith would then throw
        // a NullPointerException instead of failing the assertion.
        String answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue(answer, answer.startsWith(RequestMethodMap.RESP_CODE_CTA_RESUME + " ")
                && answer.contains("\"method\":\"POST\"")
                && answer.contains(System.getProperty("appstore.api.url") + "/appstore/v1/getUserBookingGameList?SecurityParam"));
    }
}
