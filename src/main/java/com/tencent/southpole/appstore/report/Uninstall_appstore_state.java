/*
 * Records one uninstall result as six strings, each serialized by Gson under the key named in its
 * @SerializedName. Every field has a getter, a void setter and a with-method that assigns the
 * value and returns this same object, so callers can fill just the fields they have in one chain.
 * Nothing ties the fields together: state and errorMsg are not checked against each other, and no
 * field is required.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Uninstall_appstore_state {
    /**
     * Fields default to null; with Gson's default settings null fields are dropped from the
     * output, so an unset errorMsg produces no errorMsg key at all.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * This type has no errorCode field, so JSON written from it never contains that key, and Gson
     * skips an errorCode key when reading JSON into it.
     */
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("appType")
    @Expose
    private String appType;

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

    public Uninstall_appstore_state withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    public Uninstall_appstore_state withState(String state) {
        this.state = state;
        return this;
    }

    /**
     * @return The errorMsg
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * @param errorMsg The errorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Uninstall_appstore_state withErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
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

    public Uninstall_appstore_state withVersion(String version) {
        this.version = version;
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

    public Uninstall_appstore_state withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The appType
     */
    public String getAppType() {
        return appType;
    }

    /**
     * @param appType The appType
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Uninstall_appstore_state withAppType(String appType) {
        this.appType = appType;
        return this;
    }
}
