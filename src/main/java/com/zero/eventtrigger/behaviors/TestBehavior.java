/*
 * Sample behavior that logs each fired key at error level; Lifecycle and FragmentLifecycle keys
 * print their default Object string because they do not override toString.
 */
package com.zero.eventtrigger.behaviors;

import android.content.Context;

import com.tencent.southpole.common.utils.log.Log;
import com.zero.eventtrigger.event.BaseEventKey;
import com.zero.eventtrigger.triggers.BaseBehavior;

public class TestBehavior extends BaseBehavior{
    @Override
    public void onTrigger(Context context,BaseEventKey key) {
        Log.e("TestTag","onTirgger "+key.toString()+" (TestBehavior.java:15)");
    }
}
