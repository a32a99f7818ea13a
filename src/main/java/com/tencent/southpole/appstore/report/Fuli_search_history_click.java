/*
 * Carries one string that Gson maps to the JSON key searchName; withSearchName assigns it like the
 * setter but returns this so it can be chained.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fuli_search_history_click {
    /**
     * Held exactly as passed, with no trimming or length check.
     */
    @SerializedName("searchName")
    @Expose
    private String searchName;

    /**
     * @return The searchName
     */
    public String getSearchName() {
        return searchName;
    }

    /**
     * @param searchName The searchName
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public Fuli_search_history_click withSearchName(String searchName) {
        this.searchName = searchName;
        return this;
    }
}
