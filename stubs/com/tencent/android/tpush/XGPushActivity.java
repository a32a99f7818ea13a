// Stand-in for the TPNS push SDK's XGPushActivity: what a tap on a pushed notification opens (see
// XGNotifaction). It hands the click to the app's XGPushBaseReceiver (a FEEDBACK broadcast of type
// NOTIFICATION_CLICKED with the message's extras and the activity opened), opens the message's
// intent (the extra "intent": an intent URI such as a sppage:// link, within this app), or the
// app's launcher activity when the message names none, and finishes.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.net.URISyntaxException;

public class XGPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent message = getIntent();
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        String uri = message.getStringExtra(XGPushBaseReceiver.EXTRA_INTENT);
        if (uri != null) {
            try {
                open = Intent.parseUri(uri, 0).setPackage(getPackageName());
            } catch (URISyntaxException e) {
                // not an intent URI: the launcher activity opens
            }
        }
        ComponentName opened = open.resolveActivity(getPackageManager());
        sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(getPackageName())
                .putExtras(message)
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_NOTIFICATION_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, opened == null ? null : opened.getClassName())
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
        startActivity(open.setComponent(opened));
        finish();
    }
}
