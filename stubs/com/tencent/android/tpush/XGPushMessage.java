// Part of the TPNS push SDK stand-in (no SDK class of its own): the fields a push message carries
// (msgId, title, content, custom_content), read from and handed on in intent extras (see
// XGPushBaseReceiver for the extra names); XGNotifaction and the results the app's receiver gets
// hold them through it.
package com.tencent.android.tpush;

import android.content.Intent;

public abstract class XGPushMessage {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;

    XGPushMessage(Intent intent) {
        msgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0L);
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    /** Puts the message's extras into the intent, as the push service hands a message on. */
    Intent putExtras(Intent intent) {
        return intent.putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
