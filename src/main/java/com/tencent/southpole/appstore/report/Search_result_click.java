/*
 * Describes one search result click with four strings, each bound by Gson to the JSON key of the
 * same name. Getters read the values and setters replace them. The with-methods also replace them
 * but return this same object, so a full record can be built in one chained expression.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_result_click {
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    /**
     * position is kept as a String, so a number must be converted by the caller, and Gson emits it
     * as quoted text, e.g. "3" rather than 3.
     */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("word")
    @Expose
    private String word;

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @param appName The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Search_result_click withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The pkgName
     */
    public String getPkgName() {
        return pkgName;
    }

    /**
     * @param pkgName The pkgName
     */
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Search_result_click withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    /**
     * @return The position
     */
    public String getPosition() {
        return position;
    }

    /**
     * @param position The position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public Search_result_click withPosition(String position) {
        this.position = position;
        return this;
    }

    /**
     * @return The word
     */
    public String getWord() {
        return word;
    }

    /**
     * @param word The word
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Returns this, so it can end a chain.
     */
    public Search_result_click withWord(String word) {
        this.word = word;
        return this;
    }
}
