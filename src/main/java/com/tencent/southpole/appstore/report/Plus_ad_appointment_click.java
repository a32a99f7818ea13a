/*
 * Holds six string values that Gson writes under "account_state_type", "account_login_type",
 * "game_title", "dest_URL", "ad_title" and "position". Each has a getter, a void setter and a
 * with-method that assigns and returns this for chaining. The key set is the same as
 * Plus_ad_download_click and one key wider than Plus_ad_banner_click and Plus_ad_yaobutu_click,
 * which lack "position".
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plus_ad_appointment_click {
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
     * JSON keys are case-sensitive, so the uppercase URL is part of the key "dest_URL". The value
     * is stored as a plain string without any parsing.
     */
    @SerializedName("dest_URL")
    @Expose
    private String dest_URL;
    @SerializedName("ad_title")
    @Expose
    private String ad_title;
    /**
     * position is a String, so any numeric index must be converted by the caller before it is set.
     */
    @SerializedName("position")
    @Expose
    private String position;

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

    public Plus_ad_appointment_click withAccount_state_type(String account_state_type) {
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

    public Plus_ad_appointment_click withAccount_login_type(String account_login_type) {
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

    public Plus_ad_appointment_click withGame_title(String game_title) {
        this.game_title = game_title;
        return this;
    }

    /**
     * @return The dest_URL
     */
    public String getDest_URL() {
        return dest_URL;
    }

    /**
     * @param dest_URL The dest_URL
     */
    public void setDest_URL(String dest_URL) {
        this.dest_URL = dest_URL;
    }

    public Plus_ad_appointment_click withDest_URL(String dest_URL) {
        this.dest_URL = dest_URL;
        return this;
    }

    /**
     * @return The ad_title
     */
    public String getAd_title() {
        return ad_title;
    }

    /**
     * @param ad_title The ad_title
     */
    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public Plus_ad_appointment_click withAd_title(String ad_title) {
        this.ad_title = ad_title;
        return this;
    }

    /**
     * @return The position
     */
    public String getPosition() {
        return position;
    }

    /**
     * @param position The position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public Plus_ad_appointment_click withPosition(String position) {
        this.position = position;
        return this;
    }
}
