/*
 * Carries the three string values of a report event, each written by Gson under its
 * @SerializedName key. Setters and the chaining with* methods write the same fields on this one
 * mutable object, so a chain like withTriggerApp(a).withPageName(b) returns the instance it
 * started from.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_search_recommend_show {

    @SerializedName("triggerApp")
    @Expose
    private String triggerApp;
    @SerializedName("pageName")
    @Expose
    private String pageName;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    public String getTriggerApp() {
        return triggerApp;
    }

    public void setTriggerApp(String triggerApp) {
        this.triggerApp = triggerApp;
    }

    /**
     * Returns this rather than a copy, so chained calls all edit the same event.
     */
    public App_search_recommend_show withTriggerApp(String triggerApp) {
        this.triggerApp = triggerApp;
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public App_search_recommend_show withPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public App_search_recommend_show withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
