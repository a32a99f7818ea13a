/*
 * Holds five string fields of a report event, each serialized by Gson under its @SerializedName
 * key. The card fields other than cardSource also appear in Calling_video_sdk under the same keys.
 * Fields are set with void setters or with the with* methods, which return this for chaining;
 * unset fields stay null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 卡片的展现量
 */
public class Card_show {

    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("cardSource")
    @Expose
    private String cardSource;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    /**
     * Stored as text, so a caller with an int index must convert it, e.g. position 0 becomes "0".
     */
    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;
    @SerializedName("cardName")
    @Expose
    private String cardName;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns this, so one instance can be filled with a single chained expression.
     */
    public Card_show withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardSource() {
        return cardSource;
    }

    public void setCardSource(String cardSource) {
        this.cardSource = cardSource;
    }

    public Card_show withCardSource(String cardSource) {
        this.cardSource = cardSource;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Card_show withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Card_show withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Card_show withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

}
