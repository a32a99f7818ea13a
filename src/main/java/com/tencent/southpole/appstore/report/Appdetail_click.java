/*
 * Report payload of eight string fields for one click event, each written by Gson under its
 * @SerializedName key. Every field is a String, cardPosition included. Each has a getter, a setter
 * and a with method that sets it and returns this, so a full event can be built in one chained
 * expression.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appdetail_click {
    /**
     * A default Gson omits any field left null, so a partly filled event sends only the keys that
     * were set.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    /**
     * Held as a String, so position 3 must be passed as "3" and is serialized quoted, not as a
     * number.
     */
    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;
    @SerializedName("pageName")
    @Expose
    private String pageName;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    @SerializedName("appName")
    @Expose
    private String appName;
    /**
     * Like the other fields it starts null, and nothing here checks what value it gets.
     */
    @SerializedName("appType")
    @Expose
    private String appType;

    /**
     * @return The pkgName
     */
    public String getPkgName() {
        return pkgName;
    }

    /**
     * @param pkgName The pkgName
     */
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Returns this after setting, so withPkgName(p).withCardType(t) fills two fields on one
     * object.
     */
    public Appdetail_click withPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public Appdetail_click withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    /**
     * @return The cardPosition
     */
    public String getCardPosition() {
        return cardPosition;
    }

    /**
     * @param cardPosition The cardPosition
     */
    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Appdetail_click withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    /**
     * @return The pageName
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * @param pageName The pageName
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Appdetail_click withPageName(String pageName) {
        this.pageName = pageName;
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

    public Appdetail_click withCardId(String cardId) {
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

    public Appdetail_click withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @param appName The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Appdetail_click withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * @return The appType
     */
    public String getAppType() {
        return appType;
    }

    /**
     * @param appType The appType
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Ends a chain; the same object comes back, never a new one.
     */
    public Appdetail_click withAppType(String appType) {
        this.appType = appType;
        return this;
    }
}
