/*
 * Base for actions run when an event fires: a subclass registers itself on keys, and registerEvent
 * and unregisterEvent route each key by its runtime class to the matching singleton trigger, which
 * later calls onTrigger.
 */
package com.zero.eventtrigger.triggers;

import android.content.Context;

import com.zero.eventtrigger.event.BaseEventKey;
import com.zero.eventtrigger.event.EventType;
import com.zero.eventtrigger.event.FragmentLifecycle;
import com.zero.eventtrigger.event.Lifecycle;
import com.zero.eventtrigger.event.Time;

public abstract class BaseBehavior {

    protected static final String TAG = "BaseBehavior";

    /**
     * Returns this so calls chain, e.g. behavior.registerEvent(a).registerEvent(b); a key of any
     * other BaseEventKey subclass matches no branch and is ignored without error.
     */
    public final BaseBehavior registerEvent(BaseEventKey event) {
        if (event instanceof Lifecycle)
            LifecycleTrigger.getInstance().registerBehavior((Lifecycle) event, this);
        else if (event instanceof EventType)
            EventTrigger.getInstance().registerBehavior((EventType) event, this);
        else if (event instanceof com.zero.eventtrigger.event.Time)
            TimedTrigger.getInstance().registerBehavior((Time) event, this);
        else if (event instanceof FragmentLifecycle)
            FragmentLifecycleTrigger.getInstance().registerBehavior((FragmentLifecycle)event,this);
        return this;
    }

    public final BaseBehavior unregisterEvent(BaseEventKey event) {
        if (event instanceof Lifecycle)
            LifecycleTrigger.getInstance().unregisterBehavior((Lifecycle) event, this);
        else if (event instanceof EventType)
            EventTrigger.getInstance().unregisterBehavior((EventType) event, this);
        else if (event instanceof com.zero.eventtrigger.event.Time)
            TimedTrigger.getInstance().unregisterBehavior((Time) event, this);
        else if (event instanceof FragmentLifecycle)
            FragmentLifecycleTrigger.getInstance().unregisterBehavior((FragmentLifecycle)event,this);
        return this;
    }

    /**
     * Called from BaseTrigger.trigger with the context the trigger received (the Activity for
     * lifecycle events) and the key that fired.
     */
    public abstract void onTrigger(Context context,BaseEventKey key);
}
