/*
 * Holds the five string fields of a report event, each serialized by Gson under its
 * @SerializedName key. It has the same fields as Article_tab_detail_collection minus optionType.
 * Getters, void setters and chaining with* methods (which return this) all act on the one mutable
 * instance, and unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article_tab_detail_like {

    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("contentName")
    @Expose
    private String contentName;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;
    /**
     * Serialized under pkgName. With Gson's default settings, a null value here is omitted from
     * the JSON rather than written as null.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Article_tab_detail_like withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Because this returns the same object, reusing one instance for two events would carry over
     * fields from the first unless they are overwritten.
     */
    public Article_tab_detail_like withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Article_tab_detail_like withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Article_tab_detail_like withContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Article_tab_detail_like withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
