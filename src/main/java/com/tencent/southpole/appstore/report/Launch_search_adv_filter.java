/*
 * Holds six strings that Gson writes under the JSON keys pkgName, resId, resName, filterReason,
 * appVersion and channelId. It shares pkgName, resId and resName with the show and click records
 * in this package and adds three more values. Every field has a getter, a void setter and a
 * with-method returning this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Launch_search_adv_filter {

    @SerializedName("pkgName")
    @Expose
    private String pkgName;

    @SerializedName("resId")
    @Expose
    private String resId;

    @SerializedName("resName")
    @Expose
    private String resName;

    /**
     * Free text with no checks in this class; whatever reason string is supplied is written as
     * given.
     */
    @SerializedName("filterReason")
    @Expose
    private String filterReason;

    /**
     * The version is stored as text, so a numeric code must be turned into a String by the caller
     * and appears quoted in the JSON.
     */
    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    @SerializedName("channelId")
    @Expose
    private String channelId;


    public String getPkgName() {
        return pkgName;
    }


    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }


    public Launch_search_adv_filter withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getResId() {
        return resId;
    }


    public void setResId(String resId) {
        this.resId = resId;
    }


    public Launch_search_adv_filter withResId(String resId) {
        this.resId = resId;
        return this;
    }


    public String getResName() {
        return resName;
    }


    public void setResName(String resName) {
        this.resName = resName;
    }


    public Launch_search_adv_filter withResName(String resName) {
        this.resName = resName;
        return this;
    }


    public String getFilterReason() {
        return filterReason;
    }


    public void setFilterReason(String filterReason) {
        this.filterReason = filterReason;
    }


    public Launch_search_adv_filter withFilterReason(String filterReason) {
        this.filterReason = filterReason;
        return this;
    }


    public String getAppVersion() {
        return appVersion;
    }


    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }


    public Launch_search_adv_filter withAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }


    public String getChannelId() {
        return channelId;
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    /**
     * Returns this, so the last call in a chain yields the finished record ready to pass to Gson.
     */
    public Launch_search_adv_filter withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

}
