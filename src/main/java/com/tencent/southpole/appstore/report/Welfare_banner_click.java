/*
 * Holds a banner_url and a pid as a two-key Gson JSON object, filled by setters or by chained with
 * calls that return this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_banner_click {

    /**
     * The URL is stored verbatim; no parsing or encoding happens before serialization.
     */
    @SerializedName("banner_url")
    @Expose
    private String banner_url;
    /**
     * The same pid key appears in the other Welfare classes, so one value can be reused across
     * them unchanged.
     */
    @SerializedName("pid")
    @Expose
    private String pid;

    /**
     * 
     * @return
     *     The banner_url
     */
    public String getBanner_url() {
        return banner_url;
    }

    /**
     * 
     * @param banner_url
     *     The banner_url
     */
    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public Welfare_banner_click withBanner_url(String banner_url) {
        this.banner_url = banner_url;
        return this;
    }

    /**
     * 
     * @return
     *     The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * 
     * @param pid
     *     The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public Welfare_banner_click withPid(String pid) {
        this.pid = pid;
        return this;
    }

}
