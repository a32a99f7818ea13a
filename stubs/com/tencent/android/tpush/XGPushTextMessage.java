// Stand-in for the TPNS push SDK's XGPushTextMessage: a pass-through message, read from the extras
// of a PUSH_MESSAGE broadcast.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage extends XGPushMessage {
    XGPushTextMessage(Intent intent) {
        super(intent);
    }
}
