/*
 * Holds one hot-word click as two String fields bound by Gson annotations to JSON keys, filled by
 * setters or chainable with-methods and read by getters.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 福利页面搜索热词点击时触发
 */
public class Fuli_search_hotword_click {

    @SerializedName("hotWordName")
    @Expose
    private String hotWordName;
    /**
     * The position is a String, so an index must be converted by the caller and is written quoted.
     */
    @SerializedName("hotWordPosition")
    @Expose
    private String hotWordPosition;

    public String getHotWordName() {
        return hotWordName;
    }

    public void setHotWordName(String hotWordName) {
        this.hotWordName = hotWordName;
    }

    public Fuli_search_hotword_click withHotWordName(String hotWordName) {
        this.hotWordName = hotWordName;
        return this;
    }

    public String getHotWordPosition() {
        return hotWordPosition;
    }

    public void setHotWordPosition(String hotWordPosition) {
        this.hotWordPosition = hotWordPosition;
    }

    public Fuli_search_hotword_click withHotWordPosition(String hotWordPosition) {
        this.hotWordPosition = hotWordPosition;
        return this;
    }

}
