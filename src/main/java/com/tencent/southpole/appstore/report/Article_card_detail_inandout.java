/*
 * Holds the three fields of a report event for Gson, keyed by the names in @SerializedName.
 * Setters and the with* chain methods write the same fields, and each with* returns this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article_card_detail_inandout {

    @SerializedName("activityName")
    @Expose
    private String activityName;
    @SerializedName("dataSourceId")
    @Expose
    private String dataSourceId;
    /**
     * A String like every other field here, so any numeric value must be turned into text by the
     * caller and appears in the JSON as a string, not a number.
     */
    @SerializedName("stayTime")
    @Expose
    private String stayTime;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Article_card_detail_inandout withActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public Article_card_detail_inandout withDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
        return this;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public Article_card_detail_inandout withStayTime(String stayTime) {
        this.stayTime = stayTime;
        return this;
    }

}
