/*
 * Holds a search word, a searchWordStart value and a source as a Gson-mapped JSON object whose
 * keys match the field names. Values come in through setters or chained with calls and go out
 * through getters or serialization, with no transformation on either path.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_word_input {

    @SerializedName("searchWord")
    @Expose
    private String searchWord;
    /**
     * Kept as an unparsed String; whatever format the caller chooses is emitted unchanged under
     * the key searchWordStart.
     */
    @SerializedName("searchWordStart")
    @Expose
    private String searchWordStart;
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * 
     * @return
     *     The searchWord
     */
    public String getSearchWord() {
        return searchWord;
    }

    /**
     * 
     * @param searchWord
     *     The searchWord
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * Returns this after assigning, so with calls can be chained, and the last call applied to a
     * field wins.
     */
    public Search_word_input withSearchWord(String searchWord) {
        this.searchWord = searchWord;
        return this;
    }

    /**
     * 
     * @return
     *     The searchWordStart
     */
    public String getSearchWordStart() {
        return searchWordStart;
    }

    /**
     * 
     * @param searchWordStart
     *     The searchWordStart
     */
    public void setSearchWordStart(String searchWordStart) {
        this.searchWordStart = searchWordStart;
    }

    public Search_word_input withSearchWordStart(String searchWordStart) {
        this.searchWordStart = searchWordStart;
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

    public Search_word_input withSource(String source) {
        this.source = source;
        return this;
    }

}
