/*
 * Holds the result of one ad request: the originating AdRequest, the video, channel and ad ids,
 * the type, the returned ad items and several flags. The constructor copies vid and cid from the
 * request when one is given. Other code reads these values and may overwrite them through the
 * setters.
 */
package com.tencent.ads.service;

import com.tencent.ads.data.AdItem;
import com.tencent.ads.view.AdRequest;

public class AdResponse {

    private String vid;
    private String cid;
    private String aid;
    private int type;
    private String oaid;
    private AdItem[] adItemArray;
    private int videoDuration;
    private boolean isPreload = false;

    /**
     * Source request; getRequestId reads through it.
     */
    private AdRequest req;

    private String isVip;

    private String adFlag;

    private String tpid;

    public AdResponse(AdRequest adRequest, String aid, String oaid, int type) {
        this.req = adRequest;
        if (adRequest != null) {
            this.vid = adRequest.getVid();
            this.cid = adRequest.getCid();
        }
        this.aid = aid;
        this.oaid = oaid;
        this.type = type;
        this.req = adRequest;
    }

    public AdRequest getAdRequest() {
        return req;
    }

    /**
     * Replaces only the request. The vid and cid copied by the constructor stay as they were.
     */
    public void setAdRequest(AdRequest adRequest) {
        this.req = adRequest;
    }

    public String getRequestId() {
        // Returns null when there is no request.
        if (req != null) {
            return req.getRequestId();
        }
        return null;
    }

    public String getVid() {
        return vid;
    }

    public String getCid() {
        return cid;
    }

    public String getAid() {
        return aid;
    }

    public String getOaid() {
        return oaid;
    }

    public AdItem[] getAdItemArray() {
        // A null array is replaced once by an empty one and stored, so callers can iterate without
        // checking for null.
        if (adItemArray == null) {
            adItemArray = new AdItem[0];
        }
        return adItemArray;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getType() {
        return type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAdItemArray(AdItem[] adItemArray) {
        this.adItemArray = adItemArray;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public boolean isPreload() {
        return isPreload;
    }

    /**
     * AdService's preload listener sets this to true before handing the response to AdStore.
     */
    public void setPreload(boolean isPreload) {
        this.isPreload = isPreload;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
