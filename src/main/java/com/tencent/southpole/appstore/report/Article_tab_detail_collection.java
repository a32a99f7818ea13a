/*
 * Holds the six string fields of a report event, each written by Gson under the key in its
 * @SerializedName. Each field has a getter, a void setter and a with* method that sets the field
 * and returns this. A chain such as withAppName(a).withContentId(c).withOptionType(t) therefore
 * builds the event in one expression. Nothing is validated, and a field never set stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article_tab_detail_collection {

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
     * Free-form text: no set of allowed values is enforced here, so whatever string the caller
     * passes is what gets reported.
     */
    @SerializedName("optionType")
    @Expose
    private String optionType;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    /**
     * Declared apart from the other fields but handled the same way. Its JSON key is pkgName, not
     * the pkg used by App_search_recommend_download_click and Boot_necessary_app_download.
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

    public Article_tab_detail_collection withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Article_tab_detail_collection withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Article_tab_detail_collection withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Article_tab_detail_collection withContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public Article_tab_detail_collection withOptionType(String optionType) {
        this.optionType = optionType;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Article_tab_detail_collection withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
