/*
 * Holds eight strings that Gson maps to the JSON keys packageName, appName, version, localMd5,
 * serverMd5, url, errorMsg and fakeUrl. Each field is set through a void setter or a with-method
 * that assigns and returns the same object for chaining. The two MD5 values are stored as given:
 * nothing here computes, compares or normalises them, so case and format are up to the caller.
 * Unset fields stay null and, with Gson's default settings, are left out of written JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Install_error_for_reason_md5 {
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
     * Stored verbatim; two digests that differ only in letter case are kept as different strings.
     */
    @SerializedName("localMd5")
    @Expose
    private String localMd5;
    @SerializedName("serverMd5")
    @Expose
    private String serverMd5;
    /**
     * url and fakeUrl are independent fields, and nothing here derives one from the other.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("fakeUrl")
    @Expose
    private String fakeUrl;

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

    public Install_error_for_reason_md5 withPackageName(String packageName) {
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

    public Install_error_for_reason_md5 withAppName(String appName) {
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

    public Install_error_for_reason_md5 withVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * @return The localMd5
     */
    public String getLocalMd5() {
        return localMd5;
    }

    /**
     * @param localMd5 The localMd5
     */
    public void setLocalMd5(String localMd5) {
        this.localMd5 = localMd5;
    }

    /**
     * Assigns and returns this, so withLocalMd5(a).withServerMd5(b) sets both digests on one
     * object.
     */
    public Install_error_for_reason_md5 withLocalMd5(String localMd5) {
        this.localMd5 = localMd5;
        return this;
    }

    /**
     * @return The serverMd5
     */
    public String getServerMd5() {
        return serverMd5;
    }

    /**
     * @param serverMd5 The serverMd5
     */
    public void setServerMd5(String serverMd5) {
        this.serverMd5 = serverMd5;
    }

    public Install_error_for_reason_md5 withServerMd5(String serverMd5) {
        this.serverMd5 = serverMd5;
        return this;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Install_error_for_reason_md5 withUrl(String url) {
        this.url = url;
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

    public Install_error_for_reason_md5 withErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * @return The fakeUrl
     */
    public String getFakeUrl() {
        return fakeUrl;
    }

    /**
     * @param fakeUrl The fakeUrl
     */
    public void setFakeUrl(String fakeUrl) {
        this.fakeUrl = fakeUrl;
    }

    /**
     * Returns the filled object; a later call on the same instance overwrites fakeUrl again.
     */
    public Install_error_for_reason_md5 withFakeUrl(String fakeUrl) {
        this.fakeUrl = fakeUrl;
        return this;
    }
}
