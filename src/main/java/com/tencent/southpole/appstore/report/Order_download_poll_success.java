/*
 * Carries a single "pushTaskId" string for Gson, set either through setPushTaskId or through
 * withPushTaskId, which assigns and returns this for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_poll_success {
    @SerializedName("pushTaskId")
    @Expose
    private String pushTaskId;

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
     * Returns this, not a new object.
     */
    public Order_download_poll_success withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }
}
