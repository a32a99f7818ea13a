/*
 * Turns Activity lifecycle callbacks into Lifecycle keys: init registers one callback object on
 * the application, and four of its methods build a key from the activity's class and step and run
 * matching behaviors with the activity as context.
 */
package com.zero.eventtrigger.triggers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zero.eventtrigger.event.Lifecycle;

public class LifecycleTrigger extends BaseTrigger<Lifecycle, BaseBehavior> {

    private static LifecycleTrigger ourInstance = new LifecycleTrigger();

    public static LifecycleTrigger getInstance() {
        return ourInstance;
    }

    private LifecycleTrigger() {
    }

    @Override
    public void init(Application application) {
        // Calling init again registers a second callback object, so each event would run its
        // behaviors twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Keys are per class, so a behavior on one Activity class runs for every instance
                // of it.
                trigger(activity,new Lifecycle(activity.getClass(), Lifecycle.Life.ONCREATE));


            }

            // Started, stopped and save-state have no Lifecycle.Life value and fire nothing.
            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                trigger(activity,new Lifecycle(activity.getClass(), Lifecycle.Life.ONRESUME));


            }

            @Override
            public void onActivityPaused(Activity activity) {
                trigger(activity,new Lifecycle(activity.getClass(), Lifecycle.Life.ONPAUSE));


            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                trigger(activity,new Lifecycle(activity.getClass(), Lifecycle.Life.ONDESTORY));


            }
        });
    }
}
