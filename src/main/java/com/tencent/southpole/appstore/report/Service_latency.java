/*
 * Stores sIp, sCmd and latency as strings in a Gson-mapped object whose JSON keys equal the field
 * names. The accessor names keep the lowercase s after get, set and with, as in getsIp and
 * withsCmd.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service_latency {

    @SerializedName("sIp")
    @Expose
    private String sIp;
    @SerializedName("sCmd")
    @Expose
    private String sCmd;
    /**
     * latency is text, not a number: setting "250" serializes as "latency":"250", so any
     * arithmetic on it must parse it first.
     */
    @SerializedName("latency")
    @Expose
    private String latency;

    /**
     * 
     * @return
     *     The sIp
     */
    public String getsIp() {
        return sIp;
    }

    /**
     * 
     * @param sIp
     *     The sIp
     */
    public void setsIp(String sIp) {
        this.sIp = sIp;
    }

    /**
     * Assigns and returns this for chaining; passing null clears the field.
     */
    public Service_latency withsIp(String sIp) {
        this.sIp = sIp;
        return this;
    }

    /**
     * 
     * @return
     *     The sCmd
     */
    public String getsCmd() {
        return sCmd;
    }

    /**
     * 
     * @param sCmd
     *     The sCmd
     */
    public void setsCmd(String sCmd) {
        this.sCmd = sCmd;
    }

    public Service_latency withsCmd(String sCmd) {
        this.sCmd = sCmd;
        return this;
    }

    /**
     * 
     * @return
     *     The latency
     */
    public String getLatency() {
        return latency;
    }

    /**
     * 
     * @param latency
     *     The latency
     */
    public void setLatency(String latency) {
        this.latency = latency;
    }

    public Service_latency withLatency(String latency) {
        this.latency = latency;
        return this;
    }

}
