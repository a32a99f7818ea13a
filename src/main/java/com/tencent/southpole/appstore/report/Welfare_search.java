/*
 * Holds a search keyword and a pid string that Gson maps to the JSON keys search_keyword and pid.
 * Each has a getter, a setter and a with-method that sets the value and returns this for chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_search {
    /**
     * The underscore in search_keyword is kept in the getter and setter names as well as in the
     * JSON key.
     */
    @SerializedName("search_keyword")
    @Expose
    private String search_keyword;
    @SerializedName("pid")
    @Expose
    private String pid;

    /**
     * @return The search_keyword
     */
    public String getSearch_keyword() {
        return search_keyword;
    }

    /**
     * @param search_keyword The search_keyword
     */
    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public Welfare_search withSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
        return this;
    }

    /**
     * @return The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param pid The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public Welfare_search withPid(String pid) {
        this.pid = pid;
        return this;
    }
}
