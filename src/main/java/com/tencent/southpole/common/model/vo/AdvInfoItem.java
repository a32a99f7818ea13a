/*
 * Holds one ad slot's schedule and display settings, filled from an AdResData by adResDataTo and
 * afterwards read or changed through the plain getters and setters. The copy scales both time
 * bounds by 1000 and turns a zero end time into an unbounded one.
 */
package com.tencent.southpole.common.model.vo;

import jce.southpole.AdResData;

public class AdvInfoItem {
    public int adPosId;
    public long startTime;
    public long endTime;
    public int showRate;
    public int showOrder;
    public int isCircle;
    public long showTime = 0;

    /**
     * Copies every field except showTime, which keeps its prior value (0 unless it was set). For
     * example, startTime 1700 becomes 1700000, and endTime 0 becomes Long.MAX_VALUE, so any
     * comparison against the end always passes.
     */
    public void adResDataTo(AdResData adRes) {
        adPosId = adRes.adPosId;
        startTime = adRes.startTime * 1000;
        if (adRes.endTime == 0) {
            endTime = Long.MAX_VALUE;
        } else {
            endTime = adRes.endTime * 1000;
        }
        showOrder = adRes.showOrder;
        showRate = adRes.showRate;
        isCircle = adRes.isCircle;
    }


    public int getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(int adPosId) {
        this.adPosId = adPosId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public int getShowRate() {
        return showRate;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public int getIsCircle() {
        return isCircle;
    }

    public void setIsCircle(int isCircle) {
        this.isCircle = isCircle;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
