/*
 * Groups the report events into one JSON document, holding one nested object per event type under
 * its own key. Gson maps each field by its @SerializedName key, so a document carrying only some
 * keys deserializes with the other fields left null. Serializing with Gson's default settings
 * leaves null fields out. Each of the fourteen fields follows the same get, set and with pattern,
 * where the with-method assigns the field and returns this so several events can be attached in a
 * single chain. Nested values are held by reference, so later changes to an attached event object
 * show up in this schema.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Welfare_schema {

    /**
     * Keys here must match those of the JSON being read or written. A mismatch leaves the field
     * null on input and writes an unexpected key on output.
     */
    @SerializedName("welfare_enter")
    @Expose
    private Welfare_enter welfare_enter;
    @SerializedName("welfare_banner_click")
    @Expose
    private Welfare_banner_click welfare_banner_click;
    @SerializedName("welfare_search")
    @Expose
    private Welfare_search welfare_search;
    /**
     * Keys starting with gpass sit beside the welfare ones in the same flat set of keys. Each is a
     * separate field, so filling one never clears another.
     */
    @SerializedName("gpass_enter")
    @Expose
    private Gpass_enter gpass_enter;
    @SerializedName("welfare_home_button_click")
    @Expose
    private Welfare_home_button_click welfare_home_button_click;
    @SerializedName("welfare_enter_purchase_gift")
    @Expose
    private Welfare_enter_purchase_gift welfare_enter_purchase_gift;
    @SerializedName("welfare_enter_game")
    @Expose
    private Welfare_enter_game welfare_enter_game;
    @SerializedName("gpass_home_gamelist_click")
    @Expose
    private Gpass_home_gamelist_click gpass_home_gamelist_click;
    @SerializedName("gpass_game_enter")
    @Expose
    private Gpass_game_enter gpass_game_enter;
    @SerializedName("welfare_receive")
    @Expose
    private Welfare_receive welfare_receive;
    @SerializedName("gpass_receive")
    @Expose
    private Gpass_receive gpass_receive;
    @SerializedName("welfare_gamelist_click")
    @Expose
    private Welfare_gamelist_click welfare_gamelist_click;
    /**
     * Holds a Welfare_receive_confirm, whose eight String properties are written as a nested JSON
     * object under this key.
     */
    @SerializedName("welfare_receive_confirm")
    @Expose
    private Welfare_receive_confirm welfare_receive_confirm;
    @SerializedName("welfare_receive_cancel")
    @Expose
    private Welfare_receive_cancel welfare_receive_cancel;

    /**
     * Returns null when the key was absent from parsed JSON or was never set, so callers reading
     * one event must check for null first.
     */
    public Welfare_enter getWelfare_enter() {
        return welfare_enter;
    }

    /**
     * Setting null removes this event from serialized output under Gson's default settings,
     * because null fields are skipped.
     */
    public void setWelfare_enter(Welfare_enter welfare_enter) {
        this.welfare_enter = welfare_enter;
    }

    /**
     * Chaining example: new Welfare_schema().withWelfare_enter(e).withWelfare_search(s) sets two
     * fields on one instance, returns that same instance, and leaves the other twelve fields null.
     */
    public Welfare_schema withWelfare_enter(Welfare_enter welfare_enter) {
        this.welfare_enter = welfare_enter;
        return this;
    }

    public Welfare_banner_click getWelfare_banner_click() {
        return welfare_banner_click;
    }

    public void setWelfare_banner_click(Welfare_banner_click welfare_banner_click) {
        this.welfare_banner_click = welfare_banner_click;
    }

    public Welfare_schema withWelfare_banner_click(Welfare_banner_click welfare_banner_click) {
        this.welfare_banner_click = welfare_banner_click;
        return this;
    }

    public Welfare_search getWelfare_search() {
        return welfare_search;
    }

    public void setWelfare_search(Welfare_search welfare_search) {
        this.welfare_search = welfare_search;
    }

    public Welfare_schema withWelfare_search(Welfare_search welfare_search) {
        this.welfare_search = welfare_search;
        return this;
    }

    /**
     * Null unless set directly or read from a document that contains the gpass_enter key.
     */
    public Gpass_enter getGpass_enter() {
        return gpass_enter;
    }

    public void setGpass_enter(Gpass_enter gpass_enter) {
        this.gpass_enter = gpass_enter;
    }

    public Welfare_schema withGpass_enter(Gpass_enter gpass_enter) {
        this.gpass_enter = gpass_enter;
        return this;
    }

    public Welfare_home_button_click getWelfare_home_button_click() {
        return welfare_home_button_click;
    }

    public void setWelfare_home_button_click(Welfare_home_button_click welfare_home_button_click) {
        this.welfare_home_button_click = welfare_home_button_click;
    }

    public Welfare_schema withWelfare_home_button_click(Welfare_home_button_click welfare_home_button_click) {
        this.welfare_home_button_click = welfare_home_button_click;
        return this;
    }

    public Welfare_enter_purchase_gift getWelfare_enter_purchase_gift() {
        return welfare_enter_purchase_gift;
    }

    public void setWelfare_enter_purchase_gift(Welfare_enter_purchase_gift welfare_enter_purchase_gift) {
        this.welfare_enter_purchase_gift = welfare_enter_purchase_gift;
    }

    public Welfare_schema withWelfare_enter_purchase_gift(Welfare_enter_purchase_gift welfare_enter_purchase_gift) {
        this.welfare_enter_purchase_gift = welfare_enter_purchase_gift;
        return this;
    }

    public Welfare_enter_game getWelfare_enter_game() {
        return welfare_enter_game;
    }

    public void setWelfare_enter_game(Welfare_enter_game welfare_enter_game) {
        this.welfare_enter_game = welfare_enter_game;
    }

    public Welfare_schema withWelfare_enter_game(Welfare_enter_game welfare_enter_game) {
        this.welfare_enter_game = welfare_enter_game;
        return this;
    }

    public Gpass_home_gamelist_click getGpass_home_gamelist_click() {
        return gpass_home_gamelist_click;
    }

    public void setGpass_home_gamelist_click(Gpass_home_gamelist_click gpass_home_gamelist_click) {
        this.gpass_home_gamelist_click = gpass_home_gamelist_click;
    }

    public Welfare_schema withGpass_home_gamelist_click(Gpass_home_gamelist_click gpass_home_gamelist_click) {
        this.gpass_home_gamelist_click = gpass_home_gamelist_click;
        return this;
    }

    public Gpass_game_enter getGpass_game_enter() {
        return gpass_game_enter;
    }

    public void setGpass_game_enter(Gpass_game_enter gpass_game_enter) {
        this.gpass_game_enter = gpass_game_enter;
    }

    public Welfare_schema withGpass_game_enter(Gpass_game_enter gpass_game_enter) {
        this.gpass_game_enter = gpass_game_enter;
        return this;
    }

    /**
     * Welfare_receive and Welfare_receive_confirm are held in separate fields under separate keys,
     * so a schema may carry both, either or neither.
     */
    public Welfare_receive getWelfare_receive() {
        return welfare_receive;
    }

    public void setWelfare_receive(Welfare_receive welfare_receive) {
        this.welfare_receive = welfare_receive;
    }

    public Welfare_schema withWelfare_receive(Welfare_receive welfare_receive) {
        this.welfare_receive = welfare_receive;
        return this;
    }

    public Gpass_receive getGpass_receive() {
        return gpass_receive;
    }

    public void setGpass_receive(Gpass_receive gpass_receive) {
        this.gpass_receive = gpass_receive;
    }

    public Welfare_schema withGpass_receive(Gpass_receive gpass_receive) {
        this.gpass_receive = gpass_receive;
        return this;
    }

    public Welfare_gamelist_click getWelfare_gamelist_click() {
        return welfare_gamelist_click;
    }

    public void setWelfare_gamelist_click(Welfare_gamelist_click welfare_gamelist_click) {
        this.welfare_gamelist_click = welfare_gamelist_click;
    }

    public Welfare_schema withWelfare_gamelist_click(Welfare_gamelist_click welfare_gamelist_click) {
        this.welfare_gamelist_click = welfare_gamelist_click;
        return this;
    }

    /**
     * Returns the nested object itself, not a copy, so edits made through it change what this
     * schema serializes.
     */
    public Welfare_receive_confirm getWelfare_receive_confirm() {
        return welfare_receive_confirm;
    }

    public void setWelfare_receive_confirm(Welfare_receive_confirm welfare_receive_confirm) {
        this.welfare_receive_confirm = welfare_receive_confirm;
    }

    /**
     * Like every with-method here, it overwrites any object already set for this key, so calling
     * it twice keeps only the second value.
     */
    public Welfare_schema withWelfare_receive_confirm(Welfare_receive_confirm welfare_receive_confirm) {
        this.welfare_receive_confirm = welfare_receive_confirm;
        return this;
    }

    public Welfare_receive_cancel getWelfare_receive_cancel() {
        return welfare_receive_cancel;
    }

    public void setWelfare_receive_cancel(Welfare_receive_cancel welfare_receive_cancel) {
        this.welfare_receive_cancel = welfare_receive_cancel;
    }

    /**
     * Adding an event type means a new annotated field plus matching get, set and with methods.
     * Gson reads the fields directly, and the accessors serve only Java callers.
     */
    public Welfare_schema withWelfare_receive_cancel(Welfare_receive_cancel welfare_receive_cancel) {
        this.welfare_receive_cancel = welfare_receive_cancel;
        return this;
    }

}
