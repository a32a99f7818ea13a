/*
 * Registry shared by each trigger: it maps keys to sets of behaviors, and subclasses call trigger
 * when their source reports an event, which runs every behavior stored under an equal key.
 */
package com.zero.eventtrigger.triggers;

import android.app.Application;
import android.content.Context;

import com.zero.eventtrigger.event.BaseEventKey;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

abstract class BaseTrigger <T extends BaseEventKey, B extends BaseBehavior > {

    protected ConcurrentHashMap<T, CopyOnWriteArraySet<B>> behaviorHashMap = new ConcurrentHashMap<>();

    void registerBehavior(T key, B behavior) {
        CopyOnWriteArraySet<B> behaviors = behaviorHashMap.get(key);
        if (behaviors == null) {
            behaviors = new CopyOnWriteArraySet<>();
        }
        // The set ignores a behavior already present, so registering it twice still runs it once
        // per event.
        behaviors.add(behavior);
        behaviorHashMap.put(key, behaviors);
    }

    void unregisterBehavior(T key,B behavior){
        CopyOnWriteArraySet<B> behaviors = behaviorHashMap.get(key);
        if (behaviors != null) {
            behaviors.remove(behavior);
            behaviorHashMap.put(key, behaviors);
        }
    }

    abstract void init(Application application);

    protected void trigger(Context context,T key){
        CopyOnWriteArraySet<B> behaviors = behaviorHashMap.get(key);
        if (behaviors!= null) {
            // Iterates a snapshot in insertion order, so a behavior may unregister during
            // onTrigger without disturbing this loop.
            for (B behavior : behaviors) {
                behavior.onTrigger(context,key);
            }
        }
    }

}
