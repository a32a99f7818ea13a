/*
 * Carries two strings that Gson maps to the JSON keys pkgName and version. Either field is filled
 * by its setter or by its with-method, which returns the same object, so new
 * Download_auto_book().withPkgName("p").withVersion("2") is one object with both keys set.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download_auto_book {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    /**
     * Version is held as text; a numeric version such as 2 must be passed as "2".
     */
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

    public Download_auto_book withPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public Download_auto_book withVersion(String version) {
        this.version = version;
        return this;
    }
}
