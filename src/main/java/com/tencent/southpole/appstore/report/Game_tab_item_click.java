/*
 * Holds the name of one tab entry click in a single String field under the JSON key tab_name, set
 * through a setter or a chainable with-method and read through a getter.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏页 tab 入口点击
 */
public class Game_tab_item_click {

    @SerializedName("tab_name")
    @Expose
    private String tab_name;

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public Game_tab_item_click withTab_name(String tab_name) {
        this.tab_name = tab_name;
        return this;
    }

}
