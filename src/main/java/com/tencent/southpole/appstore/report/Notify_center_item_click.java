/*
 * Holds five strings that Gson writes under the JSON keys msgId, msgTitle, msgType, msgStyle and
 * msgPubTime, giving one flat JSON object per clicked item. Each field has a getter, a void setter
 * and a with-method returning this, so a record can be filled in one chained expression. All
 * values, the publish time included, are plain Strings, so any formatting of ids or times is done
 * before they are stored.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 消息中心条目点击
 */
public class Notify_center_item_click {
    @SerializedName("msgId")
    @Expose
    private String msgId;
    @SerializedName("msgTitle")
    @Expose
    private String msgTitle;
    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msgStyle")
    @Expose
    private String msgStyle;
    /**
     * Stored as text with no format check here; for a numeric timestamp t the caller passes
     * something like String.valueOf(t), and the JSON then holds it quoted.
     */
    @SerializedName("msgPubTime")
    @Expose
    private String msgPubTime;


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

    /**
     * Unlike setMsgId, returns this so further with-calls can follow on the same instance.
     */
    public Notify_center_item_click withMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    /**
     * @return The msgTitle
     */
    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * @param msgTitle The msgTitle
     */
    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public Notify_center_item_click withMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
        return this;
    }

    /**
     * @return The msgType
     */
    public String getMsgType() {
        return msgType;
    }

    /**
     * @param msgType The msgType
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Notify_center_item_click withMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    /**
     * @return The msgStyle
     */
    public String getMsgStyle() {
        return msgStyle;
    }

    /**
     * @param msgStyle The msgStyle
     */
    public void setMsgStyle(String msgStyle) {
        this.msgStyle = msgStyle;
    }

    public Notify_center_item_click withMsgStyle(String msgStyle) {
        this.msgStyle = msgStyle;
        return this;
    }

    /**
     * @return The msgPubTime
     */
    public String getMsgPubTime() {
        return msgPubTime;
    }

    /**
     * @param msgPubTime The msgPubTime
     */
    public void setMsgPubTime(String msgPubTime) {
        this.msgPubTime = msgPubTime;
    }

    public Notify_center_item_click withMsgPubTime(String msgPubTime) {
        this.msgPubTime = msgPubTime;
        return this;
    }
}
