/*
 * Flat ad record filled from a ShowAdData response. fillFromShowAd copies the top-level
 * identifiers and, when a PromotionResData is attached, the resource fields too. The views in
 * view2 read posId, resType, url and jumpUrl from it to choose, load and report the ad.
 */
package app.ad.model;

import java.util.ArrayList;
import java.util.List;

import jce.adv.southpole.PromotionResData;
import jce.adv.southpole.ShowAdData;

public class AdItem {
    /**
     * 广告上下文
     */
    public String adContext;
    /**
     * 广告位编号
     */
    public int posId;
    public int browserRule;
    public String resourcesId;
    /**
     * 资源id
     */
    public long resId;
    /**
     * 资源类型（0-图片，1-gif）
     */
    public int resType;
    public int countdown;
    public String resName;
    /**
     * 资源的 url、iconUrl 和 funcUrl
     */
    public List<String> urls;
    /**
     * 图片的Url地址
     */
    public String url;
    /**
     * 点击广告跳转的URL地址
     */
    public String jumpUrl;

    public String extra;

    public int promoteTextType;
    public int colorIndex;
    public int promoteType;

    public int reason;

    /**
     * Without promResData only the six top-level fields change, and resType, url, jumpUrl, urls
     * and the other resource fields keep their earlier values. A null data throws
     * NullPointerException at the first read.
     */
    public void fillFromShowAd(ShowAdData data) {
        this.adContext = data.adctx;
        this.posId = data.adPosId;
        this.browserRule = data.browserRule;
        this.resourcesId = data.resourcesId;
        this.resId = data.resId;
        this.reason = data.reason;
        PromotionResData promotionResData = data.promResData;
        if (promotionResData != null) {
            this.resType = promotionResData.resType;
            this.jumpUrl = promotionResData.jumpUrl;
            this.countdown = promotionResData.countdown;
            // 图片
            this.url = promotionResData.url;
            this.resName = promotionResData.resName;
            this.promoteTextType = promotionResData.promoteTextType;
            this.colorIndex = promotionResData.promoteColor;
            this.promoteType = promotionResData.promoteType;
            // A fresh list replaces any earlier one and always holds three entries in this order:
            // 0 is the image url, 1 iconUrl and 2 funcUrl. Null values are added as they are.
            urls = new ArrayList<>();
            urls.clear();
            urls.add(data.promResData.url);
            urls.add(data.promResData.iconUrl);
            urls.add(data.promResData.funcUrl);
        }
    }
}
