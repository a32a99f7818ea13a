/*
 * Stores three strings that Gson maps to the JSON keys pkgName, apkUrl and version. The
 * with-methods assign a field and return this, so one expression can fill the object, and the
 * getters return the stored values unchanged. Unassigned fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download_url_exception {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    /**
     * The address is kept exactly as passed; nothing parses or checks it.
     */
    @SerializedName("apkUrl")
    @Expose
    private String apkUrl;
    @SerializedName("version")
    @Expose
    private String version;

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
     * Mutates and returns the same instance instead of creating a copy.
     */
    public Download_url_exception withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    /**
     * @return The apkUrl
     */
    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * @param apkUrl The apkUrl
     */
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public Download_url_exception withApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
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

    public Download_url_exception withVersion(String version) {
        this.version = version;
        return this;
    }
}
