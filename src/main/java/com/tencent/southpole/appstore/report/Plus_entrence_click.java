/*
 * Holds two string values that Gson writes under "account_state_type" and "account_login_type",
 * each with a getter, a setter and a with-method that assigns and returns this. It is the only
 * Plus_* class here without "game_title".
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plus_entrence_click {
    /**
     * The annotation, not the field name, fixes the key. With Gson's defaults, an unset field is
     * dropped from the JSON.
     */
    @SerializedName("account_state_type")
    @Expose
    private String account_state_type;
    @SerializedName("account_login_type")
    @Expose
    private String account_login_type;

    /**
     * @return The account_state_type
     */
    public String getAccount_state_type() {
        return account_state_type;
    }

    /**
     * @param account_state_type The account_state_type
     */
    public void setAccount_state_type(String account_state_type) {
        this.account_state_type = account_state_type;
    }

    public Plus_entrence_click withAccount_state_type(String account_state_type) {
        this.account_state_type = account_state_type;
        return this;
    }

    /**
     * @return The account_login_type
     */
    public String getAccount_login_type() {
        return account_login_type;
    }

    /**
     * @param account_login_type The account_login_type
     */
    public void setAccount_login_type(String account_login_type) {
        this.account_login_type = account_login_type;
    }

    public Plus_entrence_click withAccount_login_type(String account_login_type) {
        this.account_login_type = account_login_type;
        return this;
    }
}
