/*
 * Holds three strings that Gson writes and reads under the JSON keys pos, title and resourceId.
 * The with-methods assign a field and return this for chaining, the setters assign without
 * returning, and the getters return the stored value. The keys match those of Home_banner_click,
 * but the two types are separate.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home_banner_view {
    /**
     * A null position is, with Gson defaults, left out of the output rather than written as null.
     */
    @SerializedName("pos")
    @Expose
    private String pos;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;

    /**
     * @return The pos
     */
    public String getPos() {
        return pos;
    }

    /**
     * @param pos The pos
     */
    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * Mutates and returns the receiver, so repeated calls overwrite and the last value wins.
     */
    public Home_banner_view withPos(String pos) {
        this.pos = pos;
        return this;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Home_banner_view withTitle(String title) {
        this.title = title;
        return this;
    }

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

    public Home_banner_view withResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
