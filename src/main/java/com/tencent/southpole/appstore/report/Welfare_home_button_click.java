/*
 * Wraps a single button_title string as a one-key Gson JSON object; the with method assigns it and
 * returns this, while the setter assigns without returning.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_home_button_click {

    @SerializedName("button_title")
    @Expose
    private String button_title;

    /**
     * 
     * @return
     *     The button_title
     */
    public String getButton_title() {
        return button_title;
    }

    /**
     * 
     * @param button_title
     *     The button_title
     */
    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }

    /**
     * Passing null clears the title; no check prevents it.
     */
    public Welfare_home_button_click withButton_title(String button_title) {
        this.button_title = button_title;
        return this;
    }

}
