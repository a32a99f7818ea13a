/*
 * Holds four strings, package name, app name, version and isClearSucceed, that Gson converts to
 * and from JSON under those same keys. Each value has a getter, a void setter and a chained
 * with-method that sets it and returns this object. The four values are independent: they may be
 * set in any order or left null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remove_from_download_wait {
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Though its name reads like a flag, the value is a String, so Gson writes whatever text is
     * stored as a quoted string, not as a JSON boolean.
     */
    @SerializedName("isClearSucceed")
    @Expose
    private String isClearSucceed;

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

    public Remove_from_download_wait withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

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

    public Remove_from_download_wait withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public Remove_from_download_wait withVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * @return The isClearSucceed
     */
    public String getIsClearSucceed() {
        return isClearSucceed;
    }

    /**
     * @param isClearSucceed The isClearSucceed
     */
    public void setIsClearSucceed(String isClearSucceed) {
        this.isClearSucceed = isClearSucceed;
    }

    /**
     * Can end a chain such as withPackageName(p).withVersion(v).withIsClearSucceed(s), where every
     * call returns the same object.
     */
    public Remove_from_download_wait withIsClearSucceed(String isClearSucceed) {
        this.isClearSucceed = isClearSucceed;
        return this;
    }
}
