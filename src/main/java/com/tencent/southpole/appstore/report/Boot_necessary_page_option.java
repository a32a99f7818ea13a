/*
 * Carries a single string that Gson maps to the JSON key type; withType assigns it like setType
 * but returns this so it can end a chain.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boot_necessary_page_option {
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public Boot_necessary_page_option withType(String type) {
        this.type = type;
        return this;
    }
}
