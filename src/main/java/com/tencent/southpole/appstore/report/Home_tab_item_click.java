/*
 * Wraps a single string that Gson writes under the JSON key tab_name; the with-method sets it and
 * returns the same instance for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home_tab_item_click {

    @SerializedName("tab_name")
    @Expose
    private String tab_name;


    public String getTab_name() {
        return tab_name;
    }


    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }


    public Home_tab_item_click withTab_name(String tab_name) {
        this.tab_name = tab_name;
        return this;
    }

}
