/*
 * Holds four strings, a time, a pid, an origin and a game id, each bound by Gson to a JSON key
 * equal to its underscore field name. Getters, void setters and with methods give three ways to
 * reach each field. The with forms return the same instance, so a full record can be built in one
 * expression. No field is derived from another.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_enter_game {

    /**
     * Like enter_time in Welfare_enter, this time value is a String and is emitted exactly as set.
     */
    @SerializedName("enter_game_time")
    @Expose
    private String enter_game_time;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("enter_game_from")
    @Expose
    private String enter_game_from;
    /**
     * An id passed as "42" is serialized as the string "42"; the String type does not allow a
     * numeric JSON value.
     */
    @SerializedName("enter_game_id")
    @Expose
    private String enter_game_id;

    /**
     * 
     * @return
     *     The enter_game_time
     */
    public String getEnter_game_time() {
        return enter_game_time;
    }

    /**
     * 
     * @param enter_game_time
     *     The enter_game_time
     */
    public void setEnter_game_time(String enter_game_time) {
        this.enter_game_time = enter_game_time;
    }

    public Welfare_enter_game withEnter_game_time(String enter_game_time) {
        this.enter_game_time = enter_game_time;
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

    public Welfare_enter_game withPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * 
     * @return
     *     The enter_game_from
     */
    public String getEnter_game_from() {
        return enter_game_from;
    }

    /**
     * 
     * @param enter_game_from
     *     The enter_game_from
     */
    public void setEnter_game_from(String enter_game_from) {
        this.enter_game_from = enter_game_from;
    }

    public Welfare_enter_game withEnter_game_from(String enter_game_from) {
        this.enter_game_from = enter_game_from;
        return this;
    }

    /**
     * 
     * @return
     *     The enter_game_id
     */
    public String getEnter_game_id() {
        return enter_game_id;
    }

    /**
     * 
     * @param enter_game_id
     *     The enter_game_id
     */
    public void setEnter_game_id(String enter_game_id) {
        this.enter_game_id = enter_game_id;
    }

    /**
     * Returns this so the caller keeps the built object at the end of a chain.
     */
    public Welfare_enter_game withEnter_game_id(String enter_game_id) {
        this.enter_game_id = enter_game_id;
        return this;
    }

}
