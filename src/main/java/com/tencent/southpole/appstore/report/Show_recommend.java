/*
 * Groups four strings about one shown recommendation card, which Gson maps to JSON keys of the
 * same names. Values are set either with void setters or with with-methods that assign them and
 * return this instance for chaining, and are read back through getters. Nothing is validated or
 * derived.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Show_recommend {
    @SerializedName("recommendName")
    @Expose
    private String recommendName;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    /**
     * curTime is plain text: nothing here fills, formats or parses a time, so whatever string the
     * caller passes is what gets serialized.
     */
    @SerializedName("curTime")
    @Expose
    private String curTime;

    /**
     * @return The recommendName
     */
    public String getRecommendName() {
        return recommendName;
    }

    /**
     * @param recommendName The recommendName
     */
    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    /**
     * Changes this object in place and returns it, so the result and the receiver are the same
     * instance.
     */
    public Show_recommend withRecommendName(String recommendName) {
        this.recommendName = recommendName;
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

    public Show_recommend withCardId(String cardId) {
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

    public Show_recommend withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    /**
     * @return The curTime
     */
    public String getCurTime() {
        return curTime;
    }

    /**
     * @param curTime The curTime
     */
    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public Show_recommend withCurTime(String curTime) {
        this.curTime = curTime;
        return this;
    }
}
