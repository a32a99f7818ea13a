/*
 * Starts the lock-screen card service with two start commands. It checks that the repository's
 * recommendation LiveData has an observer while the service runs and none after destroy.
 */
package com.tencent.southpole.appstore.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.common.model.repositories.LockFloatingRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The lock-screen card service's watch on the server's recommendation. */
public class LockFloatServiceTest extends AppTest {

    @Test
    public void aServiceStartedTwiceStopsWatchingTheRecommendationWhenDestroyed() {
        app();
        LiveData<?> recommendation = LockFloatingRepository.Companion.getInstance().getLockFloatingData();
        ServiceController<LockFloatService> service =
                Robolectric.buildService(LockFloatService.class).create().startCommand(0, 1).startCommand(0, 2);
        assertTrue(recommendation.hasObservers());

        service.destroy();

        assertFalse(recommendation.hasObservers());
    }
}
