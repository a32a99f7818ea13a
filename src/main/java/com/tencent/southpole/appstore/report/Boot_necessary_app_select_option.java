/*
 * Holds five string values that Gson writes and reads under the JSON keys enter, topicName, type,
 * appName and packageName, as spelled in each @SerializedName. Every field starts as null and is
 * filled either by its void setter or by its with-method, which stores the value and returns the
 * same object, so calls chain in any order. Nothing is checked or transformed, and the getters
 * hand back exactly what was last stored. Gson sets these fields directly by reflection when
 * reading JSON, so logic added to a setter would not run on deserialization.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boot_necessary_app_select_option {
    @SerializedName("enter")
    @Expose
    private String enter;
    @SerializedName("topicName")
    @Expose
    private String topicName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("packageName")
    @Expose
    private String packageName;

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
     * Changes this instance instead of making a new one, so withEnter("a").withType("b") leaves
     * both fields set on one object.
     */
    public Boot_necessary_app_select_option withEnter(String enter) {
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

    public Boot_necessary_app_select_option withTopicName(String topicName) {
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

    public Boot_necessary_app_select_option withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @param appName The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Boot_necessary_app_select_option withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @param packageName The packageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Boot_necessary_app_select_option withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }
}
