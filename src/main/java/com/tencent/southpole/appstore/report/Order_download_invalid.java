/*
 * Holds seven string values that Gson maps to and from the JSON keys named in each
 * @SerializedName, such as "pkgName" and "pushTaskId". Each value has a getter, a void setter and
 * a with-method that sets it and returns this, so a caller can fill an object in one chained
 * expression, e.g. new Order_download_invalid().withPkgName(p).withPushTaskId(t). No method checks
 * or converts its argument, so nulls and empty strings are stored as given.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_invalid {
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
     * The key "sInstalled" is sent exactly as written. Its getter and setter put a lowercase s
     * after get/set, matching the field rather than usual bean capitalisation.
     */
    @SerializedName("sInstalled")
    @Expose
    private String sInstalled;
    @SerializedName("lInstalled")
    @Expose
    private String lInstalled;
    @SerializedName("lVersionCode")
    @Expose
    private String lVersionCode;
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
     * Does the same assignment as setPkgName but returns this, so further with-calls chain on the
     * same instance rather than on a copy.
     */
    public Order_download_invalid withPkgName(String pkgName) {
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

    public Order_download_invalid withAppName(String appName) {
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

    public Order_download_invalid withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * @return The sInstalled
     */
    public String getsInstalled() {
        return sInstalled;
    }

    /**
     * @param sInstalled The sInstalled
     */
    public void setsInstalled(String sInstalled) {
        this.sInstalled = sInstalled;
    }

    public Order_download_invalid withsInstalled(String sInstalled) {
        this.sInstalled = sInstalled;
        return this;
    }

    /**
     * @return The lInstalled
     */
    public String getlInstalled() {
        return lInstalled;
    }

    /**
     * @param lInstalled The lInstalled
     */
    public void setlInstalled(String lInstalled) {
        this.lInstalled = lInstalled;
    }

    public Order_download_invalid withlInstalled(String lInstalled) {
        this.lInstalled = lInstalled;
        return this;
    }

    /**
     * @return The lVersionCode
     */
    public String getlVersionCode() {
        return lVersionCode;
    }

    /**
     * @param lVersionCode The lVersionCode
     */
    public void setlVersionCode(String lVersionCode) {
        this.lVersionCode = lVersionCode;
    }

    public Order_download_invalid withlVersionCode(String lVersionCode) {
        this.lVersionCode = lVersionCode;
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

    public Order_download_invalid withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }
}
