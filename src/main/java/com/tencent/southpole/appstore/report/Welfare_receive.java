/*
 * Holds five strings about receiving a pack: pack_id, pid, receive_time, receive_method and
 * package_name, each serialized by Gson under a key equal to its field name. Values come in
 * through void setters or with methods that return the same object, and go out through getters or
 * Gson reflection. Nothing here checks that the fields belong together, so a caller may send a
 * pack_id with no package_name.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_receive {

    @SerializedName("pack_id")
    @Expose
    private String pack_id;
    @SerializedName("pid")
    @Expose
    private String pid;
    /**
     * receive_time is stored as text; a caller with a numeric value must convert it, and Gson
     * writes it in quotes.
     */
    @SerializedName("receive_time")
    @Expose
    private String receive_time;
    /**
     * The key is spelled receive_method here, while Welfare_receive_cancel uses reveive_method, so
     * code that reads both must handle the two keys separately.
     */
    @SerializedName("receive_method")
    @Expose
    private String receive_method;
    @SerializedName("package_name")
    @Expose
    private String package_name;

    /**
     * 
     * @return
     *     The pack_id
     */
    public String getPack_id() {
        return pack_id;
    }

    /**
     * 
     * @param pack_id
     *     The pack_id
     */
    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    /**
     * Chain example: new Welfare_receive().withPack_id("p1").withPid("9") fills two fields and
     * leaves the other three null.
     */
    public Welfare_receive withPack_id(String pack_id) {
        this.pack_id = pack_id;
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

    public Welfare_receive withPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * 
     * @return
     *     The receive_time
     */
    public String getReceive_time() {
        return receive_time;
    }

    /**
     * 
     * @param receive_time
     *     The receive_time
     */
    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public Welfare_receive withReceive_time(String receive_time) {
        this.receive_time = receive_time;
        return this;
    }

    /**
     * 
     * @return
     *     The receive_method
     */
    public String getReceive_method() {
        return receive_method;
    }

    /**
     * 
     * @param receive_method
     *     The receive_method
     */
    public void setReceive_method(String receive_method) {
        this.receive_method = receive_method;
    }

    public Welfare_receive withReceive_method(String receive_method) {
        this.receive_method = receive_method;
        return this;
    }

    /**
     * 
     * @return
     *     The package_name
     */
    public String getPackage_name() {
        return package_name;
    }

    /**
     * 
     * @param package_name
     *     The package_name
     */
    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public Welfare_receive withPackage_name(String package_name) {
        this.package_name = package_name;
        return this;
    }

}
