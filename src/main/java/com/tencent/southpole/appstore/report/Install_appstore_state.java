/*
 * Holds nine strings that Gson maps to the JSON keys pkgName, state, errorCode, errorMsg, version,
 * appName, appType, downloadUrl and platform. Every field has a getter, a void setter and a
 * with-method that assigns and returns the same object, so the whole value can be built in one
 * chain. Nothing ties state to errorCode or errorMsg: any mix can be stored, and each stays null
 * until assigned. Gson fills fields directly by reflection when reading JSON, so the setters are
 * not called then.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Install_appstore_state {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    /**
     * The state is free text; no set of allowed values is enforced here.
     */
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * A numeric code must be passed as text, for example -1 as "-1", and is written as a JSON
     * string.
     */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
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
     * Kept exactly as passed; no parsing or checking is done here.
     */
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("platform")
    @Expose
    private String platform;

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
     * Assigns and returns this, so withPkgName("p").withState("s") fills two fields of one object.
     */
    public Install_appstore_state withPkgName(String pkgName) {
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

    /**
     * Overwrites any earlier state, so only the last value in a chain is written.
     */
    public Install_appstore_state withState(String state) {
        this.state = state;
        return this;
    }

    /**
     * @return The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode The errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Install_appstore_state withErrorCode(String errorCode) {
        this.errorCode = errorCode;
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

    public Install_appstore_state withErrorMsg(String errorMsg) {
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

    public Install_appstore_state withVersion(String version) {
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

    public Install_appstore_state withAppName(String appName) {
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

    public Install_appstore_state withAppType(String appType) {
        this.appType = appType;
        return this;
    }

    /**
     * @return The downloadUrl
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * @param downloadUrl The downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Install_appstore_state withDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * @return The platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * @param platform The platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Last with-method in the class; any field skipped in a chain stays null and, with Gson
     * defaults, is absent from the JSON.
     */
    public Install_appstore_state withPlatform(String platform) {
        this.platform = platform;
        return this;
    }
}
