/*
 * Raises Time keys on a schedule: init sets three repeating alarms that broadcast day, half-day
 * and quarter-day actions and registers a TimedTriggerReceiver for them, and the receiver hands
 * each action to onTime, which picks the matching Time constant and runs its behaviors.
 */
package com.zero.eventtrigger.triggers;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zero.eventtrigger.event.Time;

public class TimedTrigger extends BaseTrigger<Time, BaseBehavior> {

    private static TimedTrigger ourInstance = new TimedTrigger();

    public static TimedTrigger getInstance() {
        return ourInstance;
    }

    /**
     * Six hours: 6 × 3,600,000 = 21,600,000 ms.
     */
    private static final long INTERVAL_QUARTER_DAY = AlarmManager.INTERVAL_HOUR * 6;
    private static final long INTERVAL_HALF_DAY = AlarmManager.INTERVAL_HALF_DAY;
    private static final long INTERVAL_DAY = AlarmManager.INTERVAL_DAY;

    private TimedTrigger() {
    }

    @Override
    public void init(Application application) {
        AlarmManager am = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            Intent intent = new Intent(TimedTriggerReceiver.ACTION_DAY);
            // The three intents differ in action, so each gets its own PendingIntent even with
            // request code 0; FLAG_UPDATE_CURRENT reuses an existing one.
            PendingIntent p = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Clears any alarm left from an earlier init before setting the new one.
            am.cancel(p);
            // A trigger time of 0 in RTC lies in the past, so the first alarm fires right away and
            // then once per interval; RTC does not wake the device.
            am.setRepeating(AlarmManager.RTC, 0, INTERVAL_DAY, p);

            intent = new Intent(TimedTriggerReceiver.ACTION_HALF_DAY);
            p = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(p);
            am.setRepeating(AlarmManager.RTC, 0, INTERVAL_HALF_DAY, p);

            intent = new Intent(TimedTriggerReceiver.ACTION_QUARTER_DAY);
            p = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(p);
            am.setRepeating(AlarmManager.RTC, 0, INTERVAL_QUARTER_DAY, p);
        }
        IntentFilter inf = new IntentFilter();
        inf.addAction(TimedTriggerReceiver.ACTION_DAY);
        inf.addAction(TimedTriggerReceiver.ACTION_HALF_DAY);
        inf.addAction(TimedTriggerReceiver.ACTION_QUARTER_DAY);
        // From API 33 a runtime receiver must state whether it is exported; not exported keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new TimedTriggerReceiver(), inf, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new TimedTriggerReceiver(), inf);
        }

    }

    protected void onTime(Context context,String action) {
        if (TimedTriggerReceiver.ACTION_DAY.equals(action)) {
            trigger(context,Time.DAY);
        } else if (TimedTriggerReceiver.ACTION_HALF_DAY.equals(action)) {
            trigger(context,Time.HALF_DAY);
        } else if (TimedTriggerReceiver.ACTION_QUARTER_DAY.equals(action)) {
            trigger(context,Time.QUARTER_DAY);
        }
    }
}
