/*
 * Holds the ten string fields of a report event, each written by Gson under the key in its
 * @SerializedName, such as videoVid and curTime. Every field has a getter, a void setter and a
 * with* method that assigns the value and returns this, so an event can be built as one chain on a
 * new instance. Values are stored as passed with no parsing, so numbers such as a card position or
 * a time must already be text.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 视频卡片调起腾讯视频SDK时
 */
public class Calling_video_sdk {

    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    /**
     * Kept as a String, so a position of 3 is reported as the JSON string "3", not the number 3.
     */
    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    /**
     * Serialized as packageName, while the article events use pkgName, so the two key names must
     * not be mixed up when reading reports.
     */
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("appName")
    @Expose
    private String appName;
    /**
     * Same sourceStack key as in the article and search events, so all of them carry that value
     * under one name.
     */
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;
    @SerializedName("videoVid")
    @Expose
    private String videoVid;
    /**
     * Text only: converting a time to a String, and choosing its unit, is left to the caller.
     */
    @SerializedName("curTime")
    @Expose
    private String curTime;

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Calling_video_sdk withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Calling_video_sdk withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Calling_video_sdk withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Calling_video_sdk withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Calling_video_sdk withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Calling_video_sdk withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Calling_video_sdk withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Calling_video_sdk withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

    public String getVideoVid() {
        return videoVid;
    }

    public void setVideoVid(String videoVid) {
        this.videoVid = videoVid;
    }

    /**
     * Like every with* here, this overwrites in place, so calling it twice keeps only the second
     * value.
     */
    public Calling_video_sdk withVideoVid(String videoVid) {
        this.videoVid = videoVid;
        return this;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public Calling_video_sdk withCurTime(String curTime) {
        this.curTime = curTime;
        return this;
    }

}
