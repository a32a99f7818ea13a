/*
 * Holds six string fields of a report event, each serialized by Gson under its @SerializedName
 * key. Getters read them back, void setters write them, and the with* methods write them and
 * return this so calls chain on one mutable instance. No field is required or checked, so an event
 * can be serialized with only some values set while the rest stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 点击推荐结果
 */
public class Click_recommend {

    @SerializedName("recommendName")
    @Expose
    private String recommendName;
    /**
     * Any string is accepted; this class defines no list of allowed options.
     */
    @SerializedName("clickOption")
    @Expose
    private String clickOption;
    /**
     * Although named like a number, it is a String: passing "5" yields the JSON string "5", not
     * the number 5.
     */
    @SerializedName("displayNum")
    @Expose
    private String displayNum;
    /**
     * Serialized as pkgName, matching the article events rather than the pkg key of
     * App_search_recommend_download_click.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("curTime")
    @Expose
    private String curTime;

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public Click_recommend withRecommendName(String recommendName) {
        this.recommendName = recommendName;
        return this;
    }

    public String getClickOption() {
        return clickOption;
    }

    public void setClickOption(String clickOption) {
        this.clickOption = clickOption;
    }

    public Click_recommend withClickOption(String clickOption) {
        this.clickOption = clickOption;
        return this;
    }

    public String getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(String displayNum) {
        this.displayNum = displayNum;
    }

    public Click_recommend withDisplayNum(String displayNum) {
        this.displayNum = displayNum;
        return this;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Click_recommend withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Click_recommend withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * Overwrites any earlier time, and no format is imposed on the text.
     */
    public Click_recommend withCurTime(String curTime) {
        this.curTime = curTime;
        return this;
    }

}
