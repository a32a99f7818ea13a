/*
 * Holds five strings that Gson writes under the JSON keys pkgName, clickType, resId, buttonState
 * and resName, forming one flat JSON object per instance. Each field has a getter, a void setter
 * and a with-method that returns this for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Launch_search_adv_click {

    @SerializedName("pkgName")
    @Expose
    private String pkgName;

    @SerializedName("clickType")
    @Expose
    private String clickType;

    @SerializedName("resId")
    @Expose
    private String resId;

    /**
     * Any value is accepted here; the class does no checking, so the set of button states is
     * whatever callers pass.
     */
    @SerializedName("buttonState")
    @Expose
    private String buttonState;

    /**
     * Fields left unset stay null and, under Gson's default settings, are omitted from the output
     * instead of appearing as null.
     */
    @SerializedName("resName")
    @Expose
    private String resName;


    public String getPkgName() {
        return pkgName;
    }


    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }


    public Launch_search_adv_click withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getClickType() {
        return clickType;
    }


    public void setClickType(String clickType) {
        this.clickType = clickType;
    }


    /**
     * Assigns and returns the same object; no copy is made, so a chained call changes the instance
     * it started from.
     */
    public Launch_search_adv_click withClickType(String clickType) {
        this.clickType = clickType;
        return this;
    }


    public String getResId() {
        return resId;
    }


    public void setResId(String resId) {
        this.resId = resId;
    }


    public Launch_search_adv_click withResId(String resId) {
        this.resId = resId;
        return this;
    }


    public String getButtonState() {
        return buttonState;
    }


    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }


    public Launch_search_adv_click withButtonState(String buttonState) {
        this.buttonState = buttonState;
        return this;
    }


    public String getResName() {
        return resName;
    }


    public void setResName(String resName) {
        this.resName = resName;
    }


    public Launch_search_adv_click withResName(String resName) {
        this.resName = resName;
        return this;
    }

}
