/*
 * Wraps a single string that Gson reads and writes under the JSON key source; withSource sets it
 * and returns this, so it can be filled inline while the object is built.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Search_come_source {
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * @return The source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    public Search_come_source withSource(String source) {
        this.source = source;
        return this;
    }
}
