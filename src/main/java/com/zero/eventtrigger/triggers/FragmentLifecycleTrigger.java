/*
 * Trigger with no system hook: init does nothing, and fragment events fire only when code calls
 * onFragmentLifecycle, which wraps class and step in a new key and runs the matching behaviors.
 */
package com.zero.eventtrigger.triggers;

import android.app.Application;
import android.content.Context;

import com.zero.eventtrigger.event.FragmentLifecycle;

public class FragmentLifecycleTrigger extends BaseTrigger<FragmentLifecycle, BaseBehavior> {

    private static FragmentLifecycleTrigger ourInstance = new FragmentLifecycleTrigger();

    public static FragmentLifecycleTrigger getInstance() {
        return ourInstance;
    }

    private FragmentLifecycleTrigger() {
    }

    public void onFragmentLifecycle(Context context,Class clazz,FragmentLifecycle.Life life){
        trigger(context,new FragmentLifecycle(clazz,life));
    }

    @Override
    public void init(Application application) {

    }
}
