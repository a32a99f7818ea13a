/*
 * Holds six strings that Gson maps to the JSON keys pkgName, appName, contentId, contentName,
 * contentPosition and listType. Each field has a getter, a void setter and a with-method that
 * assigns and returns the same object for chaining. Nothing is checked or converted, so callers
 * must turn numbers into text first. Gson fills the fields by reflection when reading JSON,
 * bypassing the setters.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Community_list_item_click {
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("contentName")
    @Expose
    private String contentName;
    @SerializedName("contentPosition")
    @Expose
    private String contentPosition;
    @SerializedName("listType")
    @Expose
    private String listType;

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
     * Mutates and returns this instance; repeated calls overwrite, so the last value passed is the
     * one written.
     */
    public Community_list_item_click withPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public Community_list_item_click withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * @param contentId The contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Community_list_item_click withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    /**
     * @return The contentName
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * @param contentName The contentName
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Community_list_item_click withContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    /**
     * @return The contentPosition
     */
    public String getContentPosition() {
        return contentPosition;
    }

    /**
     * @param contentPosition The contentPosition
     */
    public void setContentPosition(String contentPosition) {
        this.contentPosition = contentPosition;
    }

    /**
     * The position is kept as text, so a position of 3 must be passed as "3" and is written as the
     * JSON string "3", not a number.
     */
    public Community_list_item_click withContentPosition(String contentPosition) {
        this.contentPosition = contentPosition;
        return this;
    }

    /**
     * @return The listType
     */
    public String getListType() {
        return listType;
    }

    /**
     * @param listType The listType
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * Ends a typical chain; any field skipped in the chain remains null and, with Gson defaults,
     * is absent from the output.
     */
    public Community_list_item_click withListType(String listType) {
        this.listType = listType;
        return this;
    }
}
