/*
 * Gson-mapped trio of appName, pkgName and versionCode, each stored as a string under a JSON key
 * spelled like the field. It has the same fields and keys as the other three-field download
 * classes but is its own type. Parsing into this class fills only these three fields, and Gson
 * ignores any other keys in the JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_dl_success {
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("versionCode")
    @Expose
    private String versionCode;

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

    public Order_download_dl_success withAppName(String appName) {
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

    public Order_download_dl_success withPkgName(String pkgName) {
        this.pkgName = pkgName;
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
     * Overwrites versionCode and returns this; the value is not converted, so "0012" stays "0012".
     */
    public Order_download_dl_success withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
