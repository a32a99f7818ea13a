// Stand-in for the TPNS push SDK's XGPushBaseReceiver: a BroadcastReceiver that turns the TPNS
// broadcasts into its callbacks. PUSH_MESSAGE carries a pass-through message (extras msgId, title,
// content, custom_content) and goes to onTextMessage; FEEDBACK carries an operation result whose
// kind is the int extra feedback_type (FEEDBACK_* below), with error_code and info (token, tag,
// account or attribute name) or, for notifications, the message extras plus activity,
// action_type (long) and notification_action_type. A notification message may also carry
// intent: the intent URI a tap on it opens (see XGPushActivity).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String EXTRA_ACTION_TYPE = "action_type";
    public static final String EXTRA_NOTIFICATION_ACTION_TYPE = "notification_action_type";
    public static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_INTENT = "intent";

    public static final int FEEDBACK_REGISTER = 1;
    public static final int FEEDBACK_UNREGISTER = 2;
    public static final int FEEDBACK_SET_TAG = 3;
    public static final int FEEDBACK_DELETE_TAG = 4;
    public static final int FEEDBACK_SET_ACCOUNT = 5;
    public static final int FEEDBACK_DELETE_ACCOUNT = 6;
    public static final int FEEDBACK_SET_ATTRIBUTE = 7;
    public static final int FEEDBACK_DELETE_ATTRIBUTE = 8;
    public static final int FEEDBACK_QUERY_TAGS = 9;
    public static final int FEEDBACK_NOTIFICATION_CLICKED = 10;
    public static final int FEEDBACK_NOTIFICATION_SHOWED = 11;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(action)) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String info = intent.getStringExtra(EXTRA_INFO);
        switch (intent.getIntExtra(EXTRA_FEEDBACK_TYPE, 0)) {
            case FEEDBACK_REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(info));
                break;
            case FEEDBACK_UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case FEEDBACK_SET_TAG:
                onSetTagResult(context, errorCode, info);
                break;
            case FEEDBACK_DELETE_TAG:
                onDeleteTagResult(context, errorCode, info);
                break;
            case FEEDBACK_SET_ACCOUNT:
                onSetAccountResult(context, errorCode, info);
                break;
            case FEEDBACK_DELETE_ACCOUNT:
                onDeleteAccountResult(context, errorCode, info);
                break;
            case FEEDBACK_SET_ATTRIBUTE:
                onSetAttributeResult(context, errorCode, info);
                break;
            case FEEDBACK_DELETE_ATTRIBUTE:
                onDeleteAttributeResult(context, errorCode, info);
                break;
            case FEEDBACK_QUERY_TAGS:
                onQueryTagsResult(context, errorCode, info, intent.getStringExtra(EXTRA_TAGS));
                break;
            case FEEDBACK_NOTIFICATION_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(intent));
                break;
            case FEEDBACK_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(intent));
                break;
            default:
                break;
        }
    }

    /** Sends a FEEDBACK broadcast to this app's own receivers. */
    static void sendFeedback(Context context, int type, int errorCode, String info) {
        Intent intent = new Intent(ACTION_FEEDBACK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_FEEDBACK_TYPE, type);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_INFO, info);
        context.sendBroadcast(intent);
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String info, String tags);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
