/*
 * Records one successful claim as four String fields with the same names and JSON keys as
 * Fuli_get_click, so both events produce the same JSON shape. Values go in through setters or
 * chainable with-methods and come out through getters; nothing is validated and unset fields stay
 * null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 福利页面领取成功时触发
 */
public class Fuli_get_success {

    @SerializedName("getButtonType")
    @Expose
    private String getButtonType;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("viewSource")
    @Expose
    private String viewSource;

    public String getGetButtonType() {
        return getButtonType;
    }

    public void setGetButtonType(String getButtonType) {
        this.getButtonType = getButtonType;
    }

    /**
     * Returns this instead of a new object, so a chain such as withPkgName(p).withAppName(n) fills
     * one instance.
     */
    public Fuli_get_success withGetButtonType(String getButtonType) {
        this.getButtonType = getButtonType;
        return this;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Fuli_get_success withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Fuli_get_success withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Fuli_get_success withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }
}
