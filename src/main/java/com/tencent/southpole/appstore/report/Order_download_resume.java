/*
 * Holds five string values serialized by Gson under "pkgName", "appName", "versionCode",
 * "entrance" and "pushTaskId", the same keys as Order_download_pause. Each value is reached
 * through a getter, a void setter, or a with-method that assigns and returns this, so an object
 * can be built in one expression. Nothing is validated on the way in.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_resume {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("versionCode")
    @Expose
    private String versionCode;
    @SerializedName("entrance")
    @Expose
    private String entrance;
    /**
     * pushTaskId is the one key that every Order_download_* class here shares.
     */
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

    public Order_download_resume withPkgName(String pkgName) {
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

    public Order_download_resume withAppName(String appName) {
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

    public Order_download_resume withVersionCode(String versionCode) {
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

    /**
     * Assigns and returns this. Calling it twice keeps only the second value, e.g.
     * withEntrance("a").withEntrance("b") leaves "b".
     */
    public Order_download_resume withEntrance(String entrance) {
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

    public Order_download_resume withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }
}
