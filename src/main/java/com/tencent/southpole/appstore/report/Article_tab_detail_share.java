/*
 * Holds the six string fields of a report event, written by Gson under the keys in
 * @SerializedName; its fields are those of Article_tab_detail_like plus shareTarget. Each field
 * can be set through a void setter or through a with* method that returns this. For example,
 * withContentId(c).withShareTarget(t) sets both fields and yields the original object.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article_tab_detail_share {

    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("contentName")
    @Expose
    private String contentName;
    /**
     * Stored as given, with no limit on which targets may be reported. An empty string is
     * serialized as an empty JSON string, whereas null is left out under Gson's defaults.
     */
    @SerializedName("shareTarget")
    @Expose
    private String shareTarget;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;
    /**
     * Same key name, pkgName, as in the like and collection events.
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

    public Article_tab_detail_share withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Article_tab_detail_share withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Article_tab_detail_share withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Article_tab_detail_share withContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public String getShareTarget() {
        return shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * Overwrites any earlier shareTarget on this object, so the last call in a chain wins.
     */
    public Article_tab_detail_share withShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Article_tab_detail_share withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
