/*
 * Pairs an enter_purchase_gift_time string with a pid in a Gson-mapped JSON object; both are set
 * by setters or chained with methods and read by getters.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_enter_purchase_gift {

    @SerializedName("enter_purchase_gift_time")
    @Expose
    private String enter_purchase_gift_time;
    @SerializedName("pid")
    @Expose
    private String pid;

    /**
     * 
     * @return
     *     The enter_purchase_gift_time
     */
    public String getEnter_purchase_gift_time() {
        return enter_purchase_gift_time;
    }

    /**
     * 
     * @param enter_purchase_gift_time
     *     The enter_purchase_gift_time
     */
    public void setEnter_purchase_gift_time(String enter_purchase_gift_time) {
        this.enter_purchase_gift_time = enter_purchase_gift_time;
    }

    public Welfare_enter_purchase_gift withEnter_purchase_gift_time(String enter_purchase_gift_time) {
        this.enter_purchase_gift_time = enter_purchase_gift_time;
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
     * Returns this after assigning pid, so it can follow withEnter_purchase_gift_time in a chain.
     */
    public Welfare_enter_purchase_gift withPid(String pid) {
        this.pid = pid;
        return this;
    }

}
