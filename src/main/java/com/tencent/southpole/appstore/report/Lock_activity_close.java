/*
 * Gson-mapped holder for two strings, pkgName and appName, each under a JSON key of the same name.
 * Both fields start as null, and default Gson settings leave a null field out of the written JSON,
 * so an unset appName produces only {"pkgName":...}.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lock_activity_close {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;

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

    /**
     * Returns this after assigning, so calls chain on one object.
     */
    public Lock_activity_close withPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public Lock_activity_close withAppName(String appName) {
        this.appName = appName;
        return this;
    }
}
