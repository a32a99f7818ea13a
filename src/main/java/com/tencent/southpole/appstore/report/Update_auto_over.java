/*
 * Carries an app name and a package name for one report, serialized by Gson under the keys appName
 * and pkgName. Either value can be set with its setter or with the chained with-method that
 * returns this, and both stay null until set.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update_auto_over {
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;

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

    public Update_auto_over withAppName(String appName) {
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

    public Update_auto_over withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }
}
