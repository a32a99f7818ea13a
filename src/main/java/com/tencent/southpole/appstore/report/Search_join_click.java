/*
 * Gson-mapped record of three strings for a search join click: name, position and source. The
 * setters return nothing, while the with variants return this, so the two styles differ only in
 * chaining. No method validates its argument.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_join_click {

    @SerializedName("searchJoinName")
    @Expose
    private String searchJoinName;
    /**
     * The position is a String, so a position of 3 has to be passed as "3" and is serialized as
     * the JSON string "3", not the number 3.
     */
    @SerializedName("searchJoinPosition")
    @Expose
    private String searchJoinPosition;
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * 
     * @return
     *     The searchJoinName
     */
    public String getSearchJoinName() {
        return searchJoinName;
    }

    /**
     * 
     * @param searchJoinName
     *     The searchJoinName
     */
    public void setSearchJoinName(String searchJoinName) {
        this.searchJoinName = searchJoinName;
    }

    /**
     * Mutates and returns this rather than a copy, so the change is seen by every holder of this
     * instance.
     */
    public Search_join_click withSearchJoinName(String searchJoinName) {
        this.searchJoinName = searchJoinName;
        return this;
    }

    /**
     * 
     * @return
     *     The searchJoinPosition
     */
    public String getSearchJoinPosition() {
        return searchJoinPosition;
    }

    /**
     * 
     * @param searchJoinPosition
     *     The searchJoinPosition
     */
    public void setSearchJoinPosition(String searchJoinPosition) {
        this.searchJoinPosition = searchJoinPosition;
    }

    public Search_join_click withSearchJoinPosition(String searchJoinPosition) {
        this.searchJoinPosition = searchJoinPosition;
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

    public Search_join_click withSource(String source) {
        this.source = source;
        return this;
    }

}
