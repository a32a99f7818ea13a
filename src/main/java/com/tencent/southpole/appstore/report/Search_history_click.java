/*
 * Carries a search name and its source as a two-key JSON object for Gson, set through plain
 * setters or through chained with methods that return the same instance.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_history_click {

    @SerializedName("searchName")
    @Expose
    private String searchName;
    /**
     * Stored and serialized as text; a null source stays null, and a Gson instance with default
     * settings leaves it out of the output.
     */
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * 
     * @return
     *     The searchName
     */
    public String getSearchName() {
        return searchName;
    }

    /**
     * 
     * @param searchName
     *     The searchName
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public Search_history_click withSearchName(String searchName) {
        this.searchName = searchName;
        return this;
    }

    /**
     * 
     * @return
     *     The source
     */
    public String getSource() {
        return source;
    }

    /**
     * 
     * @param source
     *     The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    public Search_history_click withSource(String source) {
        this.source = source;
        return this;
    }

}
