/*
 * Gson-mapped record of three strings for a logout: an account type, an account entrance and a
 * curTime value. Fields are written with setters or chained with methods, and read back by getters
 * or by Gson.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Taccount_logout {

    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("accountEntrance")
    @Expose
    private String accountEntrance;
    /**
     * curTime is a String with no format enforced here; a count such as 12345 must be passed as
     * "12345" and is emitted in quotes.
     */
    @SerializedName("curTime")
    @Expose
    private String curTime;

    /**
     * 
     * @return
     *     The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * 
     * @param accountType
     *     The accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns this, so withAccountType(...).withAccountEntrance(...) fills both fields on one
     * object.
     */
    public Taccount_logout withAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    /**
     * 
     * @return
     *     The accountEntrance
     */
    public String getAccountEntrance() {
        return accountEntrance;
    }

    /**
     * 
     * @param accountEntrance
     *     The accountEntrance
     */
    public void setAccountEntrance(String accountEntrance) {
        this.accountEntrance = accountEntrance;
    }

    public Taccount_logout withAccountEntrance(String accountEntrance) {
        this.accountEntrance = accountEntrance;
        return this;
    }

    /**
     * 
     * @return
     *     The curTime
     */
    public String getCurTime() {
        return curTime;
    }

    /**
     * 
     * @param curTime
     *     The curTime
     */
    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public Taccount_logout withCurTime(String curTime) {
        this.curTime = curTime;
        return this;
    }

}
