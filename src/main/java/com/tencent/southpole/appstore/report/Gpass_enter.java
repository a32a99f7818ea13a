/*
 * Records one page entry as three String fields bound by Gson annotations to JSON keys with
 * underscores. They are filled through setters or with-methods that return this for chaining and
 * read through getters; unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * gpass页面进入触发
 */
public class Gpass_enter {

    /**
     * The time is a String with no format enforced, so the caller chooses its unit and layout.
     */
    @SerializedName("enter_time")
    @Expose
    private String enter_time;
    /**
     * The pid key also appears in Gpass_game_enter, so the two events can be joined on it.
     */
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("enter_gpass_from")
    @Expose
    private String enter_gpass_from;

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public Gpass_enter withEnter_time(String enter_time) {
        this.enter_time = enter_time;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Gpass_enter withPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getEnter_gpass_from() {
        return enter_gpass_from;
    }

    public void setEnter_gpass_from(String enter_gpass_from) {
        this.enter_gpass_from = enter_gpass_from;
    }

    public Gpass_enter withEnter_gpass_from(String enter_gpass_from) {
        this.enter_gpass_from = enter_gpass_from;
        return this;
    }

}
