/*
 * Records one entry into a game page as four String fields bound by Gson annotations to their JSON
 * keys. Values are set through void setters or the with-methods, which return this so calls can be
 * chained, and read through getters. The pid key matches Gpass_enter, while the time and source
 * keys carry a game prefix, so the two events stay distinct in the JSON. Unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * gpass游戏页面进入触发
 */
public class Gpass_game_enter {

    /**
     * Like the other time fields here it is a plain String, with no format or unit enforced by
     * this class.
     */
    @SerializedName("enter_gpass_game_time")
    @Expose
    private String enter_gpass_game_time;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("enter_gpass_game_from")
    @Expose
    private String enter_gpass_game_from;
    /**
     * The key is enter_gpass_gameid with no underscore before id, so readers must match that exact
     * spelling.
     */
    @SerializedName("enter_gpass_gameid")
    @Expose
    private String enter_gpass_gameid;

    public String getEnter_gpass_game_time() {
        return enter_gpass_game_time;
    }

    public void setEnter_gpass_game_time(String enter_gpass_game_time) {
        this.enter_gpass_game_time = enter_gpass_game_time;
    }

    public Gpass_game_enter withEnter_gpass_game_time(String enter_gpass_game_time) {
        this.enter_gpass_game_time = enter_gpass_game_time;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Gpass_game_enter withPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getEnter_gpass_game_from() {
        return enter_gpass_game_from;
    }

    public void setEnter_gpass_game_from(String enter_gpass_game_from) {
        this.enter_gpass_game_from = enter_gpass_game_from;
    }

    public Gpass_game_enter withEnter_gpass_game_from(String enter_gpass_game_from) {
        this.enter_gpass_game_from = enter_gpass_game_from;
        return this;
    }

    public String getEnter_gpass_gameid() {
        return enter_gpass_gameid;
    }

    public void setEnter_gpass_gameid(String enter_gpass_gameid) {
        this.enter_gpass_gameid = enter_gpass_gameid;
    }

    /**
     * Returns this, so withPid(p).withEnter_gpass_gameid(g) fills one instance.
     */
    public Gpass_game_enter withEnter_gpass_gameid(String enter_gpass_gameid) {
        this.enter_gpass_gameid = enter_gpass_gameid;
        return this;
    }

}
