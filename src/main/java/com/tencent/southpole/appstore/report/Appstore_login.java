/*
 * Carries the two account fields of a login report event for Gson to serialize under the keys
 * accountPath and accountType. Values are stored unchecked, and an unset field stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appstore_login {

    @SerializedName("accountPath")
    @Expose
    private String accountPath;
    @SerializedName("accountType")
    @Expose
    private String accountType;

    public String getAccountPath() {
        return accountPath;
    }

    public void setAccountPath(String accountPath) {
        this.accountPath = accountPath;
    }

    /**
     * Same assignment as setAccountPath, but returns this so it can open a chain.
     */
    public Appstore_login withAccountPath(String accountPath) {
        this.accountPath = accountPath;
        return this;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Appstore_login withAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

}
