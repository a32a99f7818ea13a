/*
 * Mutable holder that is filled through setters before a notification is built. Every field may
 * stay unset, with id 0 and the rest null.
 */
package com.tencent.southpole.common.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * What one notification shows and opens: a router url, else an activity, else an intent.
 */
public class NotificationItem {
    private int id;
    private String title;
    private String content;
    private String url;
    private Class<?> activity;
    private Intent intent;
    /**
     * The flag is boxed, so null can mean that no flag was set.
     */
    private Integer flag;
    private String channelName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url with calling_source=notification added, so the opened page knows where it came from.
     */
    public Uri getUrlWithSource() {
        // appendQueryParameter encodes the value and keeps any existing query, e.g. a url ending
        // ?id=5 gets &calling_source=notification added. A null url makes Uri.parse throw.
        return Uri.parse(url).buildUpon().appendQueryParameter("calling_source", "notification").build();
    }

    public Class<?> getActivity() {
        return activity;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
