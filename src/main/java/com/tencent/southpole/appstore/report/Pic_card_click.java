/*
 * Carries five strings describing one card click, which Gson maps to JSON keys of the same names
 * given by @SerializedName. Values go in through setters or through with-methods that return this
 * same instance for chaining, and come back out through getters. No method checks or converts a
 * value, so any string, including an empty or null one, is stored as given.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pic_card_click {
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    @SerializedName("jumpUrl")
    @Expose
    private String jumpUrl;

    /**
     * @return The viewSource
     */
    public String getViewSource() {
        return viewSource;
    }

    /**
     * @param viewSource The viewSource
     */
    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    /**
     * Mutates this object rather than building a new one, so an instance shared between callers
     * sees the change.
     */
    public Pic_card_click withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    /**
     * @return The cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * @param cardType The cardType
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Pic_card_click withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    /**
     * @return The cardId
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * @param cardId The cardId
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Pic_card_click withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * @return The cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * @param cardName The cardName
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Pic_card_click withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    /**
     * @return The jumpUrl
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * @param jumpUrl The jumpUrl
     */
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Pic_card_click withJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
    }
}
