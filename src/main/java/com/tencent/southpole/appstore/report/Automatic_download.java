/*
 * Report payload of four strings, viewSource, packageName, appName and sourceStack, which Gson
 * maps to JSON keys of the same names. The fields start null and are filled through setters or
 * through chained with methods that return this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Automatic_download {
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("appName")
    @Expose
    private String appName;
    /**
     * A single string; any structure inside it is left to the caller.
     */
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    /**
     * @return The viewSource
     */
    public String getViewSource() {
        return viewSource;
    }

    /**
     * @param viewSource The viewSource
     */
    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Automatic_download withViewSource(String viewSource) {
        this.viewSource = viewSource;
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

    public Automatic_download withPackageName(String packageName) {
        this.packageName = packageName;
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

    public Automatic_download withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The sourceStack
     */
    public String getSourceStack() {
        return sourceStack;
    }

    /**
     * @param sourceStack The sourceStack
     */
    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    /**
     * Last of the chain methods; like the others, it changes this object and returns it.
     */
    public Automatic_download withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }
}
