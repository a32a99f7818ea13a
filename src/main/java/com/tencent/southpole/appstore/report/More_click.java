/*
 * Carries five strings, viewSource, cardType, cardId, cardName and jumpUrl, that Gson maps to JSON
 * keys with the same names. Nothing here checks or links the fields: each is independent, starts
 * null and is set either by Gson on read or by the setters and with methods. The with methods
 * return this, so a caller can fill all five in one chained expression before handing the object
 * to Gson.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class More_click {
    /**
     * Every field is a String, so a JSON number such as 12 under "cardId" is read by Gson as "12"
     * and written back as the quoted string "12".
     */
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

    public More_click withViewSource(String viewSource) {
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

    public More_click withCardType(String cardType) {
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

    public More_click withCardId(String cardId) {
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

    public More_click withCardName(String cardName) {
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

    /**
     * jumpUrl is stored exactly as given, and nothing here parses or checks the text.
     */
    public More_click withJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
    }
}
