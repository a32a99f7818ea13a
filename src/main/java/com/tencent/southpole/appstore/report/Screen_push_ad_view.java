/*
 * Holds three string values for a screen push ad as a JSON object mapped by Gson, each field bound
 * to the key given in its @SerializedName. Callers fill it through the void setters or through the
 * with methods, which can be chained. Gson reads the fields directly by reflection rather than
 * through the getters. No field is checked or defaulted, so any field left unset stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Screen_push_ad_view {

    @SerializedName("resourceName")
    @Expose
    private String resourceName;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("screenPushAdPosition")
    @Expose
    private String screenPushAdPosition;

    /**
     * 
     * @return
     *     The resourceName
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * 
     * @param resourceName
     *     The resourceName
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Changes this object in place and returns the same instance, so new
     * Screen_push_ad_view().withResourceId("12").withResourceName("x") builds one object.
     */
    public Screen_push_ad_view withResourceName(String resourceName) {
        this.resourceName = resourceName;
        return this;
    }

    /**
     * 
     * @return
     *     The resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * 
     * @param resourceId
     *     The resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Screen_push_ad_view withResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * 
     * @return
     *     The screenPushAdPosition
     */
    public String getScreenPushAdPosition() {
        return screenPushAdPosition;
    }

    /**
     * 
     * @param screenPushAdPosition
     *     The screenPushAdPosition
     */
    public void setScreenPushAdPosition(String screenPushAdPosition) {
        this.screenPushAdPosition = screenPushAdPosition;
    }

    public Screen_push_ad_view withScreenPushAdPosition(String screenPushAdPosition) {
        this.screenPushAdPosition = screenPushAdPosition;
        return this;
    }

}
