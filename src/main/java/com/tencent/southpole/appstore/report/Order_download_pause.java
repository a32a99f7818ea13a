/*
 * Holds five string values that Gson writes under the keys "pkgName", "appName", "versionCode",
 * "entrance" and "pushTaskId". Each field has a getter, a setter and a with-method that assigns
 * and returns this for chaining. The field set matches Order_download_resume exactly, while
 * Order_download_invalid replaces "entrance" with three other keys.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_pause {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("versionCode")
    @Expose
    private String versionCode;
    /**
     * "entrance" appears here but not in Order_download_invalid. With Gson's default settings, a
     * field left null is omitted from the JSON rather than written as null.
     */
    @SerializedName("entrance")
    @Expose
    private String entrance;
    @SerializedName("pushTaskId")
    @Expose
    private String pushTaskId;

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
     * Returns the same instance, so with-calls and plain setters can be mixed on one object in any
     * order. A later call for the same field overwrites the earlier value.
     */
    public Order_download_pause withPkgName(String pkgName) {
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

    public Order_download_pause withAppName(String appName) {
        this.appName = appName;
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

    public Order_download_pause withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * @return The entrance
     */
    public String getEntrance() {
        return entrance;
    }

    /**
     * @param entrance The entrance
     */
    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public Order_download_pause withEntrance(String entrance) {
        this.entrance = entrance;
        return this;
    }

    /**
     * @return The pushTaskId
     */
    public String getPushTaskId() {
        return pushTaskId;
    }

    /**
     * @param pushTaskId The pushTaskId
     */
    public void setPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
    }

    public Order_download_pause withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }
}
