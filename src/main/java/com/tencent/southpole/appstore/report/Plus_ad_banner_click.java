/*
 * Holds five string values that Gson writes under "account_state_type", "account_login_type",
 * "game_title", "dest_URL" and "ad_title", the same keys as Plus_ad_yaobutu_click. Each field has
 * a getter, a setter and a with-method that assigns and returns this. No argument is checked, so a
 * null or empty string is stored as given, and its output follows Gson's null handling.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plus_ad_banner_click {
    /**
     * Unlike Plus_ad_appointment_click and Plus_ad_download_click, this class has no "position"
     * key. Adding one means a new annotated field plus its three accessors.
     */
    @SerializedName("account_state_type")
    @Expose
    private String account_state_type;
    @SerializedName("account_login_type")
    @Expose
    private String account_login_type;
    @SerializedName("game_title")
    @Expose
    private String game_title;
    @SerializedName("dest_URL")
    @Expose
    private String dest_URL;
    @SerializedName("ad_title")
    @Expose
    private String ad_title;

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

    public Plus_ad_banner_click withAccount_state_type(String account_state_type) {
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

    public Plus_ad_banner_click withAccount_login_type(String account_login_type) {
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

    public Plus_ad_banner_click withGame_title(String game_title) {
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

    /**
     * JSON keys are case-sensitive, so "dest_URL" differs from "dest_url". The string is stored
     * unparsed.
     */
    public Plus_ad_banner_click withDest_URL(String dest_URL) {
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

    /**
     * Returns this so the object can be built inline, e.g. new
     * Plus_ad_banner_click().withGame_title(g).withAd_title(a).
     */
    public Plus_ad_banner_click withAd_title(String ad_title) {
        this.ad_title = ad_title;
        return this;
    }
}
