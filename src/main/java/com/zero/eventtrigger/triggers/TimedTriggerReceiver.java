/*
 * Receiver for the three alarm broadcasts: it checks the action and forwards the matching constant
 * to TimedTrigger's onTime; a null intent or any other action is ignored.
 */
package com.zero.eventtrigger.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimedTriggerReceiver extends BroadcastReceiver {

    /**
     * Protected, so TimedTrigger in this package reads them to build the alarms and the intent
     * filter.
     */
    protected static final String ACTION_QUARTER_DAY = "com.tencent.mia.action.TIMEDTIRGGER_QUARTER_DAY";
    protected static final String ACTION_HALF_DAY = "com.tencent.mia.action.TIMEDTIRGGER_HALF_DAY";
    protected static final String ACTION_DAY = "com.tencent.mia.action.TIMEDTIRGGER_DAY";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_DAY.equals(intent.getAction())) {
            TimedTrigger.getInstance().onTime(context,ACTION_DAY);
        } else if (ACTION_HALF_DAY.equals(intent.getAction())) {
            TimedTrigger.getInstance().onTime(context,ACTION_HALF_DAY);
        } else if (ACTION_QUARTER_DAY.equals(intent.getAction())) {
            TimedTrigger.getInstance().onTime(context,ACTION_QUARTER_DAY);
        }

    }


}
