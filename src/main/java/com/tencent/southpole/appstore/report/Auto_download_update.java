/*
 * Report payload of package name, version and status, all strings that Gson reads and writes under
 * those key names. Setters return nothing, while the matching with methods return this for
 * chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auto_download_update {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Free text: nothing here limits its values. It stays null, and out of default Gson output,
     * until set.
     */
    @SerializedName("status")
    @Expose
    private String status;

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

    public Auto_download_update withPkgName(String pkgName) {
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

    public Auto_download_update withVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Auto_download_update withStatus(String status) {
        this.status = status;
        return this;
    }
}
