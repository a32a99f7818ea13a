/*
 * Holds three strings, pushTaskId, reason and msg, that Gson writes and reads under the same JSON
 * keys. Each value can be set with a void setter or with a with-method that assigns it and returns
 * this same object, so calls chain, e.g. new Order_download_quit().withReason(r).withMsg(m).
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_quit {
    /**
     * Every field starts as null; with Gson's default settings a null field is left out of the
     * JSON, so a key appears only once its value is set.
     */
    @SerializedName("pushTaskId")
    @Expose
    private String pushTaskId;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("msg")
    @Expose
    private String msg;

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

    public Order_download_quit withPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
        return this;
    }

    /**
     * @return The reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * @param reason The reason
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public Order_download_quit withReason(String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * @return The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Order_download_quit withMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
