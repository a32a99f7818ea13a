/*
 * Holds pushTaskId and apps as strings under JSON keys with the same names. apps is a single
 * string, so several apps must already be joined into one text value by the caller; a JSON array
 * under "apps" would make Gson's read fail.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_cancel_poll {
    @SerializedName("pushTaskId")
    @Expose
    private String pushTaskId;
    @SerializedName("apps")
    @Expose
    private String apps;

    /**
     * @return The pushTaskId
     */
    public String getPushTaskId() {
        return pushTaskId;
    }

    /**
     * @param pushTaskId The pushTaskId
     */
    public void setPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
    }

    /**
     * Returns the same instance after setting pushTaskId, so calls can chain.
     */
    public Order_download_cancel_poll withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }

    /**
     * @return The apps
     */
    public String getApps() {
        return apps;
    }

    /**
     * @param apps The apps
     */
    public void setApps(String apps) {
        this.apps = apps;
    }

    public Order_download_cancel_poll withApps(String apps) {
        this.apps = apps;
        return this;
    }
}
