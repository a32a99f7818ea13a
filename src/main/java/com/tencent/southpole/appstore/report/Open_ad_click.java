/*
 * Pairs two strings, resourceId and resourceName, mapped by Gson to JSON keys of the same names.
 * Each field has a getter, a setter and a chainable with method.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Open_ad_click {
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("resourceName")
    @Expose
    private String resourceName;

    /**
     * @return The resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId The resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Open_ad_click withResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * @return The resourceName
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @param resourceName The resourceName
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public Open_ad_click withResourceName(String resourceName) {
        this.resourceName = resourceName;
        return this;
    }
}
