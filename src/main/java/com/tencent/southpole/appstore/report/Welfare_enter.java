/*
 * Records three strings, enter_time, pid and enter_from, in a Gson-mapped object whose JSON keys
 * keep the underscore field names. Each field is set through a void setter or a with method that
 * returns this, and read through a getter.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_enter {

    /**
     * The time is kept as a String in whatever form the caller supplies; nothing here parses it.
     */
    @SerializedName("enter_time")
    @Expose
    private String enter_time;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("enter_from")
    @Expose
    private String enter_from;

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
     * Chaining example: new Welfare_enter().withPid("7").withEnter_from("home") leaves enter_time
     * null.
     */
    public Welfare_enter withEnter_time(String enter_time) {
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

    public Welfare_enter withPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * 
     * @return
     *     The enter_from
     */
    public String getEnter_from() {
        return enter_from;
    }

    /**
     * 
     * @param enter_from
     *     The enter_from
     */
    public void setEnter_from(String enter_from) {
        this.enter_from = enter_from;
    }

    public Welfare_enter withEnter_from(String enter_from) {
        this.enter_from = enter_from;
        return this;
    }

}
