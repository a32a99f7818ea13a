/*
 * Report payload with a package name, app name and version that Gson turns to and from JSON.
 * Setters change a field in place. The with methods do the same and return this, so calls chain,
 * as in new Add_to_download_wait().withPackageName(p).withVersion(v).
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Add_to_download_wait {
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

    public Add_to_download_wait withPackageName(String packageName) {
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

    public Add_to_download_wait withAppName(String appName) {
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

    public Add_to_download_wait withVersion(String version) {
        this.version = version;
        return this;
    }
}
