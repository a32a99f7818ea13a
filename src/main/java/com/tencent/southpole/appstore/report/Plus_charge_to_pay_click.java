/*
 * Holds three string values that Gson maps to the keys "account_state_type", "account_login_type"
 * and "game_title", matching the other Plus_charge_* classes field for field. Each has a getter, a
 * void setter and a with-method that returns this for chaining. Fields start null and are set only
 * by these methods.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plus_charge_to_pay_click {
    @SerializedName("account_state_type")
    @Expose
    private String account_state_type;
    @SerializedName("account_login_type")
    @Expose
    private String account_login_type;
    @SerializedName("game_title")
    @Expose
    private String game_title;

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

    public Plus_charge_to_pay_click withAccount_state_type(String account_state_type) {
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

    public Plus_charge_to_pay_click withAccount_login_type(String account_login_type) {
        this.account_login_type = account_login_type;
        return this;
    }

    /**
     * @return The game_title
     */
    public String getGame_title() {
        return game_title;
    }

    /**
     * @param game_title The game_title
     */
    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    /**
     * Does the same assignment as setGame_title but returns this instead of void, so calls can
     * chain.
     */
    public Plus_charge_to_pay_click withGame_title(String game_title) {
        this.game_title = game_title;
        return this;
    }
}
