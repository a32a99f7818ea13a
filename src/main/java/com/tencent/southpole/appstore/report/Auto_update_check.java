/*
 * Carries the two fields of an update-check report event, serialized by Gson under to_update and
 * ignore. Both are single Strings, so any list must be joined into one text value by the caller
 * before it is set.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自动更新检测事件
 */
public class Auto_update_check {

    // 需要自动更新
    @SerializedName("to_update")
    @Expose
    private String to_update;

    // 忽略的应用列表
    @SerializedName("ignore")
    @Expose
    private String ignore;

    public String getTo_update() {
        return to_update;
    }

    public void setTo_update(String to_update) {
        this.to_update = to_update;
    }

    /**
     * Returns this, so withTo_update(a).withIgnore(b) fills both fields in one expression.
     */
    public Auto_update_check withTo_update(String to_update) {
        this.to_update = to_update;
        return this;
    }

    public String getIgnore() {
        return ignore;
    }

    public void setIgnore(String ignore) {
        this.ignore = ignore;
    }

    public Auto_update_check withIgnore(String ignore) {
        this.ignore = ignore;
        return this;
    }

}
