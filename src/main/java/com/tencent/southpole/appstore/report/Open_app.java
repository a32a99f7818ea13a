/*
 * Holds four strings that Gson writes under the JSON keys appName, packageName, viewSource and
 * sourceStack. Each has a getter, a void setter and a with-method returning this for chaining, and
 * every value is stored and serialized as the caller supplies it.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Open_app {

    /**
     * Unset fields stay null and are omitted under Gson's default settings.
     */
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    /**
     * Held as one String; anything with more structure must be flattened into text by the caller,
     * since Gson writes it as a quoted string.
     */
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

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

    public Open_app withAppName(String appName) {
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

    public Open_app withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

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

    public Open_app withViewSource(String viewSource) {
        this.viewSource = viewSource;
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
     * Returns this, so the record can be completed in one expression and handed directly to a Gson
     * toJson call.
     */
    public Open_app withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }
}
