/*
 * Wraps a single string, tab, that Gson maps to the JSON key "tab"; withTab sets it and returns
 * the same instance for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Main_tab_visit {
    @SerializedName("tab")
    @Expose
    private String tab;

    /**
     * @return The tab
     */
    public String getTab() {
        return tab;
    }

    /**
     * @param tab The tab
     */
    public void setTab(String tab) {
        this.tab = tab;
    }

    public Main_tab_visit withTab(String tab) {
        this.tab = tab;
        return this;
    }
}
