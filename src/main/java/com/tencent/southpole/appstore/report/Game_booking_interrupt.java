/*
 * Describes one interrupted booking as nine String fields mapped by Gson annotations to JSON keys.
 * It repeats the card, app and source fields of Game_booking_click with the same keys, drops the
 * type field and adds an interrupt reason. Values are set through void setters or chainable
 * with-methods that return this, and read through getters. Unset fields stay null, so a caller
 * copying values from a click event must copy each one.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏预约中途被打断
 */
public class Game_booking_interrupt {

    /**
     * Same pkg key as Game_booking_click, so both events can be matched on this value.
     */
    @SerializedName("pkg")
    @Expose
    private String pkg;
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
    /**
     * The only field not shared with Game_booking_click; it is free text with no set of allowed
     * values enforced here.
     */
    @SerializedName("interruptReason")
    @Expose
    private String interruptReason;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public Game_booking_interrupt withPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Game_booking_interrupt withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Game_booking_interrupt withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Game_booking_interrupt withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Game_booking_interrupt withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Game_booking_interrupt withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Game_booking_interrupt withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Game_booking_interrupt withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

    public String getInterruptReason() {
        return interruptReason;
    }

    public void setInterruptReason(String interruptReason) {
        this.interruptReason = interruptReason;
    }

    /**
     * Mutates and returns this instance, so a chain such as withPkg(p).withInterruptReason(r)
     * completes the event in one expression.
     */
    public Game_booking_interrupt withInterruptReason(String interruptReason) {
        this.interruptReason = interruptReason;
        return this;
    }

}
