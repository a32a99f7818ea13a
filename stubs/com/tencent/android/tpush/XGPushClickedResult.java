// Stand-in for the TPNS push SDK's XGPushClickedResult: a notification that was clicked or
// cleared, read from the extras of a FEEDBACK broadcast (see XGPushBaseReceiver for the extra
// names).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends XGPushMessage {
    public static final long NOTIFACTION_CLICKED_TYPE = 0L;
    public static final long NOTIFACTION_DELETED_TYPE = 2L;

    private final String activityName;
    private final long actionType;
    private final int notificationActionType;

    XGPushClickedResult(Intent intent) {
        super(intent);
        activityName = intent.getStringExtra(XGPushBaseReceiver.EXTRA_ACTIVITY);
        actionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, NOTIFACTION_CLICKED_TYPE);
        notificationActionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ACTION_TYPE, 0);
    }

    public String getActivityName() {
        return activityName;
    }

    public long getActionType() {
        return actionType;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + getMsgId() + ", title=" + getTitle() + ", customContent=" + getCustomContent()
                + ", activityName=" + activityName + ", actionType=" + actionType + "]";
    }
}
