/*
 * Holds one suggestion-entry click as three String fields mapped to JSON keys by Gson annotations.
 * Values are written through void setters or the with-methods, which return this for chaining, and
 * read through getters; unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 福利页面搜索联想词条目点击时触发
 */
public class Fuli_search_join_click {

    @SerializedName("searchJoinName")
    @Expose
    private String searchJoinName;
    @SerializedName("searchJoinPosition")
    @Expose
    private String searchJoinPosition;
    /**
     * Despite the flag-like name this is a String, so Gson writes the caller's text, such as
     * "true", quoted instead of as a JSON boolean.
     */
    @SerializedName("isClickSearchButton")
    @Expose
    private String isClickSearchButton;

    public String getSearchJoinName() {
        return searchJoinName;
    }

    public void setSearchJoinName(String searchJoinName) {
        this.searchJoinName = searchJoinName;
    }

    public Fuli_search_join_click withSearchJoinName(String searchJoinName) {
        this.searchJoinName = searchJoinName;
        return this;
    }

    public String getSearchJoinPosition() {
        return searchJoinPosition;
    }

    public void setSearchJoinPosition(String searchJoinPosition) {
        this.searchJoinPosition = searchJoinPosition;
    }

    /**
     * Like every with-method here it mutates and returns this instance, with no copy made.
     */
    public Fuli_search_join_click withSearchJoinPosition(String searchJoinPosition) {
        this.searchJoinPosition = searchJoinPosition;
        return this;
    }

    public String getIsClickSearchButton() {
        return isClickSearchButton;
    }

    public void setIsClickSearchButton(String isClickSearchButton) {
        this.isClickSearchButton = isClickSearchButton;
    }

    public Fuli_search_join_click withIsClickSearchButton(String isClickSearchButton) {
        this.isClickSearchButton = isClickSearchButton;
        return this;
    }

}
