/*
 * Holds two strings that Gson writes and reads under the JSON keys resId and jumpUrl. Each has a
 * getter, a void setter and a with-method that assigns and returns this for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fifth_tab_click {
    @SerializedName("resId")
    @Expose
    private String resId;
    /**
     * Stored as plain text; nothing here parses or checks the address.
     */
    @SerializedName("jumpUrl")
    @Expose
    private String jumpUrl;

    /**
     * @return The resId
     */
    public String getResId() {
        return resId;
    }

    /**
     * @param resId The resId
     */
    public void setResId(String resId) {
        this.resId = resId;
    }

    /**
     * Returns this, so withResId("r").withJumpUrl("u") fills both fields of one object.
     */
    public Fifth_tab_click withResId(String resId) {
        this.resId = resId;
        return this;
    }

    /**
     * @return The jumpUrl
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * @param jumpUrl The jumpUrl
     */
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Fifth_tab_click withJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
    }
}
