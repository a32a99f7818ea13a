/*
 * Holds one report event as five string fields that Gson writes out under the JSON keys given in
 * each @SerializedName. Callers fill it with either the void setters or the with* methods. Each
 * with* method sets the same field and returns this, so calls can be chained, e.g. new
 * App_search_recommend_download_click().withPkg(p).withName(n). Nothing is validated or defaulted,
 * so any field left unset stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_search_recommend_download_click {

    @SerializedName("pkg")
    @Expose
    private String pkg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("triggerApp")
    @Expose
    private String triggerApp;
    @SerializedName("pageName")
    @Expose
    private String pageName;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public App_search_recommend_download_click withPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public App_search_recommend_download_click withName(String name) {
        this.name = name;
        return this;
    }

    public String getTriggerApp() {
        return triggerApp;
    }

    public void setTriggerApp(String triggerApp) {
        this.triggerApp = triggerApp;
    }

    public App_search_recommend_download_click withTriggerApp(String triggerApp) {
        this.triggerApp = triggerApp;
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public App_search_recommend_download_click withPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public App_search_recommend_download_click withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
