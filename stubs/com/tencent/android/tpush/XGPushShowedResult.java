// Stand-in for the TPNS push SDK's XGPushShowedResult: a notification that was shown, read from
// the extras of a FEEDBACK broadcast.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushMessage {
    XGPushShowedResult(Intent intent) {
        super(intent);
    }
}
