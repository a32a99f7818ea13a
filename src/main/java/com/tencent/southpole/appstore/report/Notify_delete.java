/*
 * Six-string Gson bean (msgId, title, customContent, activityName, actionType,
 * notificationActionType) whose keys match Notify_click exactly, so the same JSON text can be
 * parsed into either class. Values come either from Gson, which writes the private fields
 * directly, or from the accessors. Each with method sets one field and returns the instance, so
 * several can be filled in a single expression. No field depends on another, and none has a
 * default other than null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notify_delete {
    /**
     * msgId is a String even when the source sends a number: Gson turns 1001 into "1001" on read
     * and writes it back quoted.
     */
    @SerializedName("msgId")
    @Expose
    private String msgId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Holds customContent as received. Gson accepts only a string, number or boolean here and
     * converts it to text, so true becomes "true"; a JSON object or array makes the read fail.
     */
    @SerializedName("customContent")
    @Expose
    private String customContent;
    @SerializedName("activityName")
    @Expose
    private String activityName;
    @SerializedName("actionType")
    @Expose
    private String actionType;
    @SerializedName("notificationActionType")
    @Expose
    private String notificationActionType;

    /**
     * @return The msgId
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * @param msgId The msgId
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Notify_delete withMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Notify_delete withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @return The customContent
     */
    public String getCustomContent() {
        return customContent;
    }

    /**
     * @param customContent The customContent
     */
    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public Notify_delete withCustomContent(String customContent) {
        this.customContent = customContent;
        return this;
    }

    /**
     * @return The activityName
     */
    public String getActivityName() {
        return activityName;
    }

    /**
     * @param activityName The activityName
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Each with call overwrites the field, so calling withActivityName twice in a chain keeps only
     * the second value.
     */
    public Notify_delete withActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    /**
     * @return The actionType
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * @param actionType The actionType
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public Notify_delete withActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * @return The notificationActionType
     */
    public String getNotificationActionType() {
        return notificationActionType;
    }

    /**
     * @param notificationActionType The notificationActionType
     */
    public void setNotificationActionType(String notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public Notify_delete withNotificationActionType(String notificationActionType) {
        this.notificationActionType = notificationActionType;
        return this;
    }
}
