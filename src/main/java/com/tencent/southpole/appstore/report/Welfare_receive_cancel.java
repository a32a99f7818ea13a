/*
 * Holds seven strings about a receive cancel: pack id, role id, server id, method, package name,
 * pid and a view source, each mapped by Gson to its own JSON key. Every field has a getter, a void
 * setter and a with method that assigns and returns the same instance. It shares the pack_id, pid
 * and package_name keys with Welfare_receive and adds role_id, server_id and viewSource. The
 * fields are independent: none is derived, validated or defaulted, so unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_receive_cancel {

    /**
     * Same key as in Welfare_receive, so one pack identifier can fill both objects unchanged.
     */
    @SerializedName("pack_id")
    @Expose
    private String pack_id;
    @SerializedName("role_id")
    @Expose
    private String role_id;
    @SerializedName("server_id")
    @Expose
    private String server_id;
    @SerializedName("reveive_method")
    @Expose
    private String reveive_method;
    @SerializedName("package_name")
    @Expose
    private String package_name;
    @SerializedName("pid")
    @Expose
    private String pid;
    /**
     * viewSource uses camelCase while the other six keys use underscores; consumers must match the
     * key exactly as written.
     */
    @SerializedName("viewSource")
    @Expose
    private String viewSource;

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

    public Welfare_receive_cancel withPack_id(String pack_id) {
        this.pack_id = pack_id;
        return this;
    }

    /**
     * 
     * @return
     *     The role_id
     */
    public String getRole_id() {
        return role_id;
    }

    /**
     * 
     * @param role_id
     *     The role_id
     */
    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    /**
     * Returns this, so withRole_id("r").withServer_id("s") sets both fields on one instance.
     */
    public Welfare_receive_cancel withRole_id(String role_id) {
        this.role_id = role_id;
        return this;
    }

    /**
     * 
     * @return
     *     The server_id
     */
    public String getServer_id() {
        return server_id;
    }

    /**
     * 
     * @param server_id
     *     The server_id
     */
    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public Welfare_receive_cancel withServer_id(String server_id) {
        this.server_id = server_id;
        return this;
    }

    /**
     * 
     * @return
     *     The reveive_method
     */
    public String getReveive_method() {
        return reveive_method;
    }

    /**
     * 
     * @param reveive_method
     *     The reveive_method
     */
    public void setReveive_method(String reveive_method) {
        this.reveive_method = reveive_method;
    }

    public Welfare_receive_cancel withReveive_method(String reveive_method) {
        this.reveive_method = reveive_method;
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

    public Welfare_receive_cancel withPackage_name(String package_name) {
        this.package_name = package_name;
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

    public Welfare_receive_cancel withPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * 
     * @return
     *     The viewSource
     */
    public String getViewSource() {
        return viewSource;
    }

    /**
     * 
     * @param viewSource
     *     The viewSource
     */
    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    /**
     * Returns the same object, so the result of a chain is the filled record.
     */
    public Welfare_receive_cancel withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

}
