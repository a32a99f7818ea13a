/*
 * Carries two strings, updateAppSum and updateBootStatus, as a Gson-mapped JSON object; the
 * setters and chainable with methods assign them without checks.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update_auto {

    /**
     * A count kept as text: a sum of 5 is set as "5" and serialized as "updateAppSum":"5", so
     * readers that expect a JSON number must parse it.
     */
    @SerializedName("updateAppSum")
    @Expose
    private String updateAppSum;
    @SerializedName("updateBootStatus")
    @Expose
    private String updateBootStatus;

    /**
     * 
     * @return
     *     The updateAppSum
     */
    public String getUpdateAppSum() {
        return updateAppSum;
    }

    /**
     * 
     * @param updateAppSum
     *     The updateAppSum
     */
    public void setUpdateAppSum(String updateAppSum) {
        this.updateAppSum = updateAppSum;
    }

    public Update_auto withUpdateAppSum(String updateAppSum) {
        this.updateAppSum = updateAppSum;
        return this;
    }

    /**
     * 
     * @return
     *     The updateBootStatus
     */
    public String getUpdateBootStatus() {
        return updateBootStatus;
    }

    /**
     * 
     * @param updateBootStatus
     *     The updateBootStatus
     */
    public void setUpdateBootStatus(String updateBootStatus) {
        this.updateBootStatus = updateBootStatus;
    }

    /**
     * Assigns and returns the same instance; null is accepted and clears the status.
     */
    public Update_auto withUpdateBootStatus(String updateBootStatus) {
        this.updateBootStatus = updateBootStatus;
        return this;
    }

}
