/*
 * Holds three strings that Gson maps to the JSON keys enter, topicName and type. Each field is
 * filled by its setter or by its with-method, which assigns and returns the same instance for
 * chaining, and any field never set stays null. With Gson's default settings a null field is left
 * out of the written JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boot_necessary_select_all_option {
    @SerializedName("enter")
    @Expose
    private String enter;
    @SerializedName("topicName")
    @Expose
    private String topicName;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * @return The enter
     */
    public String getEnter() {
        return enter;
    }

    /**
     * @param enter The enter
     */
    public void setEnter(String enter) {
        this.enter = enter;
    }

    /**
     * Later calls overwrite earlier ones: withEnter("x").withEnter("y") leaves enter as "y".
     */
    public Boot_necessary_select_all_option withEnter(String enter) {
        this.enter = enter;
        return this;
    }

    /**
     * @return The topicName
     */
    public String getTopicName() {
        return topicName;
    }

    /**
     * @param topicName The topicName
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Boot_necessary_select_all_option withTopicName(String topicName) {
        this.topicName = topicName;
        return this;
    }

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

    public Boot_necessary_select_all_option withType(String type) {
        this.type = type;
        return this;
    }
}
