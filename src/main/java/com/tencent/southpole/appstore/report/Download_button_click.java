/*
 * Holds the values of one download-button click as ten String fields, each tied by Gson
 * annotations to a fixed JSON key. Callers fill an instance with the void setters or by chaining
 * the with-methods, which write the same field and return this same object; the getters read the
 * fields back. Nothing is checked or defaulted, so a field left unset stays null, and with Gson's
 * default settings a null field is left out of the JSON.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Download_button_click {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("viewSource")
    @Expose
    private String viewSource;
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
    /**
     * This key is package_name with an underscore, while Download_success uses packageName for its
     * package field, so renaming either one changes the key that readers of the JSON must match.
     */
    @SerializedName("package_name")
    @Expose
    private String package_name;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("sourceStack")
    @Expose
    private String sourceStack;

    public String getStatus() {
        return status;
    }

    /**
     * The setter and the matching with-method assign the same field, so mixing the two styles on
     * one instance is fine; the last call wins.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns this rather than a copy, so new Download_button_click().withStatus(a).withAppName(b)
     * yields one object with both fields set.
     */
    public Download_button_click withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public Download_button_click withViewSource(String viewSource) {
        this.viewSource = viewSource;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Download_button_click withCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Download_button_click withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Download_button_click withCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
        return this;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Download_button_click withCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public Download_button_click withPackage_name(String package_name) {
        this.package_name = package_name;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Download_button_click withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Download_button_click withAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public Download_button_click withSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
        return this;
    }

}
