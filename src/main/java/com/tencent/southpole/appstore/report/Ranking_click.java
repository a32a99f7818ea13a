/*
 * Pairs a category string with a title string for one report, serialized by Gson under the keys
 * category and title; the with-methods set a value and return this, so both can be filled in one
 * chained expression.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ranking_click {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the same instance, not a copy.
     */
    public Ranking_click withCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Ranking_click withTitle(String title) {
        this.title = title;
        return this;
    }
}
