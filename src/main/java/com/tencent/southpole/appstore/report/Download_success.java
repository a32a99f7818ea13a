/*
 * Carries the figures of one finished download as fourteen String fields, each bound to its JSON
 * key by Gson annotations. Instances are filled through the void setters or the chainable
 * with-methods, which assign the same field and return this, and are read back through the
 * getters. Every value, including times, sizes and counts, is a String, so the caller must format
 * numbers before setting them and Gson writes them as quoted JSON strings. Unset fields stay null
 * and are dropped from Gson's default output.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download_success {

    /**
     * The key is packageName in camel case, unlike the package_name key in Download_button_click,
     * so code that joins the two events must map between the names.
     */
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("versionCode")
    @Expose
    private String versionCode;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The start and end times are plain Strings with no format enforced here; the caller decides
     * their unit and layout, and nothing checks that the end time follows the start time.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    /**
     * The length, cost time and speed values are not derived from each other in this class; each
     * must be set on its own, so a caller that changes one must keep the others consistent.
     */
    @SerializedName("length")
    @Expose
    private String length;
    @SerializedName("costTime")
    @Expose
    private String costTime;
    @SerializedName("aveSpeed")
    @Expose
    private String aveSpeed;
    /**
     * Although its name reads like a flag, the field is a String, so Gson writes whatever text the
     * caller sets, such as "true" or "1", quoted.
     */
    @SerializedName("isMThread")
    @Expose
    private String isMThread;
    /**
     * The thread count and per-thread size are free Strings with no link to the field above;
     * nothing stops setting them when that field says otherwise.
     */
    @SerializedName("threadNums")
    @Expose
    private String threadNums;
    @SerializedName("threadFileSize")
    @Expose
    private String threadFileSize;
    @SerializedName("downloadReason")
    @Expose
    private String downloadReason;
    @SerializedName("platform")
    @Expose
    private String platform;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Assigns the field and returns this, so one expression can build the whole event:
     * withPackageName(p).withUrl(u).withLength(n) sets three fields on the same object.
     */
    public Download_success withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Download_success withAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public Download_success withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Download_success withUrl(String url) {
        this.url = url;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Download_success withStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Download_success withEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public Download_success withLength(String length) {
        this.length = length;
        return this;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public Download_success withCostTime(String costTime) {
        this.costTime = costTime;
        return this;
    }

    public String getAveSpeed() {
        return aveSpeed;
    }

    public void setAveSpeed(String aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public Download_success withAveSpeed(String aveSpeed) {
        this.aveSpeed = aveSpeed;
        return this;
    }

    public String getIsMThread() {
        return isMThread;
    }

    public void setIsMThread(String isMThread) {
        this.isMThread = isMThread;
    }

    public Download_success withIsMThread(String isMThread) {
        this.isMThread = isMThread;
        return this;
    }

    public String getThreadNums() {
        return threadNums;
    }

    public void setThreadNums(String threadNums) {
        this.threadNums = threadNums;
    }

    public Download_success withThreadNums(String threadNums) {
        this.threadNums = threadNums;
        return this;
    }

    public String getThreadFileSize() {
        return threadFileSize;
    }

    public void setThreadFileSize(String threadFileSize) {
        this.threadFileSize = threadFileSize;
    }

    public Download_success withThreadFileSize(String threadFileSize) {
        this.threadFileSize = threadFileSize;
        return this;
    }

    public String getDownloadReason() {
        return downloadReason;
    }

    public void setDownloadReason(String downloadReason) {
        this.downloadReason = downloadReason;
    }

    public Download_success withDownloadReason(String downloadReason) {
        this.downloadReason = downloadReason;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The last with-method; like the others it mutates this instance, so sharing one object
     * between two reports lets the second overwrite the first one's values.
     */
    public Download_success withPlatform(String platform) {
        this.platform = platform;
        return this;
    }

}
