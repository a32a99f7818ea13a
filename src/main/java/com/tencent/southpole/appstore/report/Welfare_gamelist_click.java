/*
 * Holds enter_time and pid as a two-key Gson JSON object. The keys match those of Welfare_enter,
 * but there is no enter_from.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_gamelist_click {

    @SerializedName("enter_time")
    @Expose
    private String enter_time;
    @SerializedName("pid")
    @Expose
    private String pid;

    /**
     * 
     * @return
     *     The enter_time
     */
    public String getEnter_time() {
        return enter_time;
    }

    /**
     * 
     * @param enter_time
     *     The enter_time
     */
    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    /**
     * Assigns and returns this for chaining; no time is generated here, so a caller that skips
     * this call leaves enter_time null.
     */
    public Welfare_gamelist_click withEnter_time(String enter_time) {
        this.enter_time = enter_time;
        return this;
    }

    /**
     * 
     * @return
     *     The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * 
     * @param pid
     *     The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns the same instance, not a copy.
     */
    public Welfare_gamelist_click withPid(String pid) {
        this.pid = pid;
        return this;

    }

}
