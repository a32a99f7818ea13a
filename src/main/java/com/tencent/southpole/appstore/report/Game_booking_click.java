/*
 * Describes one booking click as nine String fields, each bound by Gson annotations to its JSON
 * key. A caller fills the instance through the void setters or by chaining the with-methods, which
 * assign the same field and return this object, and reads it back through the getters. The card,
 * app and source fields match Game_booking_interrupt by name and key, so the two events share most
 * of their JSON shape. Nothing is validated, and an unset field stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏预约点击
 */
public class Game_booking_click {

    /**
     * The key here is the short pkg, not the package keys used by the download events, so joins
     * across events must map them.
     */
    @SerializedName("pkg")
    @Expose
    private String pkg;
    /**
     * This type field exists only on the click event; Game_booking_interrupt has no matching key.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Returns this, so new Game_booking_click().withPkg(p).withCardId(c) builds one object with
     * both fields set.
     */
    public Game_booking_click withPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Game_booking_click withType(String type) {
        this.type = type;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Game_booking_click withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Game_booking_click withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Game_booking_click withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Game_booking_click withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Game_booking_click withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Game_booking_click withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Game_booking_click withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
