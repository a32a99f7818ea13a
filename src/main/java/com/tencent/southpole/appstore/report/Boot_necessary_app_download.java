/*
 * Holds four string fields of a download report event, serialized by Gson under pkg, name, enter
 * and topicName. The with* methods set a field and return this, so one expression can fill the
 * whole event, e.g. withPkg(p).withName(n).withEnter(e).withTopicName(t). The void setters do the
 * same assignment without returning anything.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boot_necessary_app_download {

    @SerializedName("pkg")
    @Expose
    private String pkg;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * No check ties enter to topicName, so either can be null independently of the other.
     */
    @SerializedName("enter")
    @Expose
    private String enter;
    @SerializedName("topicName")
    @Expose
    private String topicName;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public Boot_necessary_app_download withPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boot_necessary_app_download withName(String name) {
        this.name = name;
        return this;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public Boot_necessary_app_download withEnter(String enter) {
        this.enter = enter;
        return this;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Boot_necessary_app_download withTopicName(String topicName) {
        this.topicName = topicName;
        return this;
    }

}
