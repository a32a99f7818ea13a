/*
 * Holds one search-box input as two String fields mapped to JSON keys by Gson annotations, set
 * through setters or chainable with-methods and read through getters.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 福利页面搜索框输入时触发
 */
public class Fuli_search_word_input {

    @SerializedName("searchWord")
    @Expose
    private String searchWord;
    /**
     * Stored separately from the search word, so nothing here relates the two values.
     */
    @SerializedName("searchWordStart")
    @Expose
    private String searchWordStart;

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public Fuli_search_word_input withSearchWord(String searchWord) {
        this.searchWord = searchWord;
        return this;
    }

    public String getSearchWordStart() {
        return searchWordStart;
    }

    public void setSearchWordStart(String searchWordStart) {
        this.searchWordStart = searchWordStart;
    }

    public Fuli_search_word_input withSearchWordStart(String searchWordStart) {
        this.searchWordStart = searchWordStart;
        return this;
    }

}
