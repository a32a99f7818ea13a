/*
 * Wraps a single tab_name string as a one-key Gson JSON object; the with method assigns it and
 * returns the same instance for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Software_tab_item_click {

    /**
     * The key tab_name uses an underscore, unlike the camelCase keys of most of the other classes
     * here.
     */
    @SerializedName("tab_name")
    @Expose
    private String tab_name;

    /**
     * 
     * @return
     *     The tab_name
     */
    public String getTab_name() {
        return tab_name;
    }

    /**
     * 
     * @param tab_name
     *     The tab_name
     */
    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public Software_tab_item_click withTab_name(String tab_name) {
        this.tab_name = tab_name;
        return this;
    }

}
