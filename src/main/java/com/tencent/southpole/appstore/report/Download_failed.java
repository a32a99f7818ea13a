/*
 * Holds nine strings that Gson maps to the JSON keys errorCode, msg, url, taskUrl, packageName,
 * appType, versionCode, downloadReason and platform. Each field is set through a void setter or a
 * with-method that assigns and returns the same object, so a caller can fill all nine in one
 * chain. Every value is text, numbers included, and nothing here validates, converts or relates
 * one field to another. Fields never assigned stay null, and Gson's default settings leave them
 * out of written JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download_failed {
    /**
     * Kept as a string, so a numeric code such as 404 must be passed as "404" and is written as
     * the JSON string "404".
     */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * url and taskUrl are stored independently; nothing here compares them or derives one from the
     * other.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("taskUrl")
    @Expose
    private String taskUrl;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("appType")
    @Expose
    private String appType;
    /**
     * Held as text like every other field, so version code 42 is stored and written as "42".
     */
    @SerializedName("versionCode")
    @Expose
    private String versionCode;
    @SerializedName("downloadReason")
    @Expose
    private String downloadReason;
    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * @return The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode The errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Assigns and returns this, so withErrorCode("1").withMsg("m") sets both fields on one object.
     */
    public Download_failed withErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * @return The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Download_failed withMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Download_failed withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * @return The taskUrl
     */
    public String getTaskUrl() {
        return taskUrl;
    }

    /**
     * @param taskUrl The taskUrl
     */
    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public Download_failed withTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
        return this;
    }

    /**
     * @return The packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @param packageName The packageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Download_failed withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * @return The appType
     */
    public String getAppType() {
        return appType;
    }

    /**
     * @param appType The appType
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Download_failed withAppType(String appType) {
        this.appType = appType;
        return this;
    }

    /**
     * @return The versionCode
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * @param versionCode The versionCode
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Overwrites any earlier value; the last call in a chain decides what is written.
     */
    public Download_failed withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * @return The downloadReason
     */
    public String getDownloadReason() {
        return downloadReason;
    }

    /**
     * @param downloadReason The downloadReason
     */
    public void setDownloadReason(String downloadReason) {
        this.downloadReason = downloadReason;
    }

    public Download_failed withDownloadReason(String downloadReason) {
        this.downloadReason = downloadReason;
        return this;
    }

    /**
     * @return The platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * @param platform The platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The final with-method returns the filled object, ready to pass to Gson.
     */
    public Download_failed withPlatform(String platform) {
        this.platform = platform;
        return this;
    }
}
