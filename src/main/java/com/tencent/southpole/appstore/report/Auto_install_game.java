/*
 * Report payload naming an app, its package and an autoInstallOperation string, each serialized by
 * Gson under its own field name. Each field has a plain setter and a with method that returns
 * this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auto_install_game {
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    /**
     * Free string with no allowed set of values enforced here; while unset it is null and a
     * default Gson skips the key.
     */
    @SerializedName("autoInstallOperation")
    @Expose
    private String autoInstallOperation;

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

    public Auto_install_game withAppName(String appName) {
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

    public Auto_install_game withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    /**
     * @return The autoInstallOperation
     */
    public String getAutoInstallOperation() {
        return autoInstallOperation;
    }

    /**
     * @param autoInstallOperation The autoInstallOperation
     */
    public void setAutoInstallOperation(String autoInstallOperation) {
        this.autoInstallOperation = autoInstallOperation;
    }

    /**
     * Returns the same object, so one instance can collect all three values in a chain.
     */
    public Auto_install_game withAutoInstallOperation(String autoInstallOperation) {
        this.autoInstallOperation = autoInstallOperation;
        return this;
    }
}
