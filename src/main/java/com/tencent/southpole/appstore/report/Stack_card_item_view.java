/*
 * Holds seven strings: a card's id, name, position and source, an item's position, and a package
 * name and app name. Gson annotations map each to a JSON key of the same name, and each has a
 * matching getter, setter and with method. The with methods return the same instance, so a caller
 * can fill the card-level and item-level fields in one chain. No field depends on another, and
 * none is validated.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stack_card_item_view {

    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cardName")
    @Expose
    private String cardName;
    /**
     * cardPosition and itemPosition are distinct keys; for an item at index 2 of a card at index 0
     * they would carry "0" and "2", both as JSON strings.
     */
    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;
    @SerializedName("cardSource")
    @Expose
    private String cardSource;
    @SerializedName("itemPosition")
    @Expose
    private String itemPosition;
    /**
     * pkgName and appName are stored independently; setting one does not fill in the other.
     */
    @SerializedName("pkgName")
    @Expose
    private String pkgName;
    @SerializedName("appName")
    @Expose
    private String appName;

    /**
     * 
     * @return
     *     The cardId
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * 
     * @param cardId
     *     The cardId
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Returns this after the assignment, so repeated calls on one instance overwrite the value
     * rather than add to it.
     */
    public Stack_card_item_view withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * 
     * @return
     *     The cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * 
     * @param cardName
     *     The cardName
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Stack_card_item_view withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    /**
     * 
     * @return
     *     The cardPosition
     */
    public String getCardPosition() {
        return cardPosition;
    }

    /**
     * 
     * @param cardPosition
     *     The cardPosition
     */
    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Stack_card_item_view withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The cardSource
     */
    public String getCardSource() {
        return cardSource;
    }

    /**
     * 
     * @param cardSource
     *     The cardSource
     */
    public void setCardSource(String cardSource) {
        this.cardSource = cardSource;
    }

    public Stack_card_item_view withCardSource(String cardSource) {
        this.cardSource = cardSource;
        return this;
    }

    /**
     * 
     * @return
     *     The itemPosition
     */
    public String getItemPosition() {
        return itemPosition;
    }

    /**
     * 
     * @param itemPosition
     *     The itemPosition
     */
    public void setItemPosition(String itemPosition) {
        this.itemPosition = itemPosition;
    }

    public Stack_card_item_view withItemPosition(String itemPosition) {
        this.itemPosition = itemPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The pkgName
     */
    public String getPkgName() {
        return pkgName;
    }

    /**
     * 
     * @param pkgName
     *     The pkgName
     */
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Stack_card_item_view withPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    /**
     * 
     * @return
     *     The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 
     * @param appName
     *     The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Ending a chain here still yields the same filled instance.
     */
    public Stack_card_item_view withAppName(String appName) {
        this.appName = appName;
        return this;
    }

}
