/*
 * Carries the fields of one report event as eight String properties that Gson maps to and from
 * JSON. Each field's @SerializedName fixes its JSON key, and @Expose keeps the field in output
 * when a Gson instance is built to skip unexposed fields. Every field has a plain getter, a
 * setter, and a with-method that assigns and returns this. That lets a record be built in one
 * chained expression and then nested inside Welfare_schema.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_receive_confirm {

    /**
     * Fields start as null. Gson leaves null fields out of its output unless serializeNulls is
     * enabled, so unset properties do not appear in the JSON.
     */
    @SerializedName("enter_time")
    @Expose
    private String enter_time;
    /**
     * The JSON key comes from the annotation, not from the field name, so the key stays
     * "reveive_method" exactly as written. Renaming the Java field alone changes only the accessor
     * names.
     */
    @SerializedName("reveive_method")
    @Expose
    private String reveive_method;
    @SerializedName("server_id")
    @Expose
    private String server_id;
    @SerializedName("role_id")
    @Expose
    private String role_id;
    @SerializedName("pack_id")
    @Expose
    private String pack_id;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    @SerializedName("package_name")
    @Expose
    private String package_name;

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    /**
     * Returns the same instance rather than a copy, so chained calls such as new
     * Welfare_receive_confirm().withPid(p).withPack_id(k) all change one object.
     */
    public Welfare_receive_confirm withEnter_time(String enter_time) {
        this.enter_time = enter_time;
        return this;
    }

    public String getReveive_method() {
        return reveive_method;
    }

    public void setReveive_method(String reveive_method) {
        this.reveive_method = reveive_method;
    }

    public Welfare_receive_confirm withReveive_method(String reveive_method) {
        this.reveive_method = reveive_method;
        return this;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public Welfare_receive_confirm withServer_id(String server_id) {
        this.server_id = server_id;
        return this;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public Welfare_receive_confirm withRole_id(String role_id) {
        this.role_id = role_id;
        return this;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public Welfare_receive_confirm withPack_id(String pack_id) {
        this.pack_id = pack_id;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Welfare_receive_confirm withPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Welfare_receive_confirm withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public Welfare_receive_confirm withPackage_name(String package_name) {
        this.package_name = package_name;
        return this;
    }

}
