/*
 * Turns system network broadcasts into EventType keys: init registers two receivers on the
 * application, one for connectivity changes and one for Wi-Fi state changes, and each receiver
 * calls the inherited trigger so behaviors registered on the matching constant run.
 */
package com.zero.eventtrigger.triggers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.tencent.southpole.common.utils.NetworkUtils;
import com.zero.eventtrigger.event.EventType;

public class EventTrigger extends BaseTrigger<EventType,BaseBehavior>{


    /**
     * Created eagerly at class load; the constructor is private, so getInstance is the way to
     * reach it.
     */
    private static EventTrigger ourInstance = new EventTrigger();

    public static EventTrigger getInstance() {
        return ourInstance;
    }

    private EventTrigger() {
    }

    @Override
    public void init(Application application) {
        // Each call to init adds another receiver pair, and every extra pair fires the behaviors
        // again for the same broadcast.
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (NetworkUtils.isConnected()) {
                        trigger(context,EventType.NETWORK_CONNECT);
                    } else {
                        trigger(context,EventType.NETWORK_DISCONNECT);
                    }
                    // Fired after the connect or disconnect key, so its behaviors run second on
                    // every connectivity broadcast.
                    trigger(context,EventType.CONNECTIVITY_ACTION);
                }

            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent && WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (null != info) {
                        // States other than DISCONNECTED and CONNECTED, such as CONNECTING, fire
                        // nothing.
                        if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                            trigger(context,EventType.NETWORK_WIFI_DISCONNECT);
                        } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                            trigger(context,EventType.NETWORK_WIFI_CONNECT);
                        }
                    }
                }
            }
        }, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

    }
}
