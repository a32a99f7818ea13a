/*
 * Carries only a "pushTaskId" string, the same shape as Order_download_poll_success, with a
 * getter, a setter and a chaining with-method.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_start_poll {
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
     * Sets the field and returns this, so it can start or end a chain.
     */
    public Order_download_start_poll withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }
}
