/*
 * Holds one string that Gson maps to the JSON key pid, settable through setPid or the chaining
 * withPid.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gpass_home_gamelist_click {
    /**
     * Kept as text, so a numeric value must be turned into a string first.
     */
    @SerializedName("pid")
    @Expose
    private String pid;

    /**
     * @return The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param pid The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public Gpass_home_gamelist_click withPid(String pid) {
        this.pid = pid;
        return this;
    }
}
