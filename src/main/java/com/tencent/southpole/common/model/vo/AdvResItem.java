/*
 * Flattens one PromotionResData delivered for an ad position into a mutable record with public
 * fields. promotionResDataTo copies the fields across, builds the composite key and turns the
 * times into milliseconds. The local counters are left untouched by the copy.
 */
package com.tencent.southpole.common.model.vo;

import jce.southpole.PromotionResData;

/**
 * One ad resource shown at an ad position, copied from a PromotionResData. adPosIdAndResId keys the
 * row, so the same resource at two positions is kept twice. showCount and isClicked are local
 * state; times are held in milliseconds.
 */
public class AdvResItem {
    public String adPosIdAndResId;
    public int adPosId;
    public long resId;
    public int resType;
    public String title;
    public String jumpUrl;
    public String pkgName;
    public String url;
    public long startTime;
    public long endTime;
    public int pos;
    public int countdown;
    public int showCount = 0;
    public int isClicked = 0;
    public String funcUrl;
    public String appName;
    public int betaSubStatus;
    public String iconUrl;
    public String editorIntro;
    public String resName;
    public int installConfig;
    public int downloadConfig;
    public int bookConfig;
    public int resNum;
    public String url1;
    public String url2;
    public String content;

    /**
     * Fills this item from res for the given position and overwrites every copied field, so
     * calling it again on the same object refreshes it.
     */
    public void promotionResDataTo(int adPosId, PromotionResData res) {
        this.adPosId = adPosId;
        // For ad position 5 and resource 42 the key is "5_42".
        adPosIdAndResId = adPosId + "_" + res.resId;
        resId = res.resId;
        resType = res.resType;
        title = res.title;
        jumpUrl = res.jumpUrl;
        pkgName = res.pkgName;
        url = res.url;
        // The source times are in seconds; an end time of zero means no end.
        startTime = res.startTime * 1000;
        // For example an endTime of 1,000 s becomes 1,000,000 ms, while 0 becomes Long.MAX_VALUE,
        // which is greater than any real millisecond time.
        if (res.endTime == 0) {
            endTime = Long.MAX_VALUE;
        } else {
            endTime = res.endTime * 1000;
        }
        pos = res.pos;
        countdown = res.countdown;
        funcUrl = res.funcUrl;
        appName = res.appName;
        betaSubStatus = res.betaSubStatus;
        iconUrl = res.iconUrl;
        editorIntro = res.editorIntro;
        resName = res.resName;
        installConfig = res.installConfig;
        downloadConfig = res.downloadConfig;
        bookConfig = res.bookConfig;
        resNum = res.resNum;
        url1 = res.url1;
        url2 = res.url2;
        content = res.content;
    }
}
