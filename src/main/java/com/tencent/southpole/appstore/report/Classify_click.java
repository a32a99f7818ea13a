/*
 * Holds three strings that Gson maps to the JSON keys category, mode and title. Values go in
 * through the void setters or the chaining with-methods, which both assign the same field. Unset
 * fields stay null, and Gson's default settings omit them from written JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Classify_click {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("mode")
    @Expose
    private String mode;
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
     * Assigns and returns this, so withCategory("a").withTitle("b") fills two fields of one object
     * and leaves mode null.
     */
    public Classify_click withCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * @return The mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param mode The mode
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public Classify_click withMode(String mode) {
        this.mode = mode;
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

    public Classify_click withTitle(String title) {
        this.title = title;
        return this;
    }
}
