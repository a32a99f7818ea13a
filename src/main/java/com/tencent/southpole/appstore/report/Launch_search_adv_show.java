/*
 * Holds the three strings pkgName, resId and resName under matching JSON keys; the click and
 * filter records in this package carry the same three keys plus others.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Launch_search_adv_show {

    /**
     * Unset values stay null and are omitted from Gson output under default settings.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("resId")
    @Expose
    private String resId;
    @SerializedName("resName")
    @Expose
    private String resName;


    public String getPkgName() {
        return pkgName;
    }


    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }


    /**
     * Sets the field and returns this, allowing new
     * Launch_search_adv_show().withPkgName(p).withResId(r).withResName(n) in one expression.
     */
    public Launch_search_adv_show withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getResId() {
        return resId;
    }


    public void setResId(String resId) {
        this.resId = resId;
    }


    public Launch_search_adv_show withResId(String resId) {
        this.resId = resId;
        return this;
    }


    public String getResName() {
        return resName;
    }


    public void setResName(String resName) {
        this.resName = resName;
    }


    public Launch_search_adv_show withResName(String resName) {
        this.resName = resName;
        return this;
    }

}
