// Stand-in for the store's own ad server (appstore/v1/getAdData, which both the store and the
// app's ad SDK call, and ad/v1/getShowAd of app.ad.net.AdApiService): the ad positions and their
// promotions come from the catalog's "ads"; a position the catalog has no promotion for answers
// "no ad" (status 0). ad/v1/reportAd is kept as a report; a type 5 one (the person ticked "don't
// remind me again") stops getShowAd serving that promotion to the device.
package com.tencent.southpole.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jce.adv.southpole.AdData;
import jce.adv.southpole.AdReportType;
import jce.adv.southpole.AdResData;
import jce.adv.southpole.EnmPromotionResType;
import jce.adv.southpole.GetAdDataReq;
import jce.adv.southpole.GetShowAdReq;
import jce.adv.southpole.PromotionResData;
import jce.adv.southpole.ReportAdReq;
import jce.adv.southpole.ShowAdData;

final class AdApi {

    private final StoreServer server;
    private final Catalog catalog;
    /** Per device, the promotions ("adPosId-resId") it reported disabled. */
    private final Map<String, Set<String>> disabled = new HashMap<>();

    AdApi(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register() {
        server.route("appstore/v1/getAdData", this::adData);
        server.route("ad/v1/getShowAd", this::showAd);
        server.route("ad/v1/reportAd", this::reportAd);
    }

    /** Kept as a report; type 5 (disabled) also notes the promotion for the device. */
    private Object reportAd(StoreServer.Call call) {
        server.keepReport(call);
        ReportAdReq req = call.body(ReportAdReq.class);
        if (req.type == AdReportType._AD_REPORT_TYPE_CLOSE_FOREVER && req.promData != null) {
            disabled.computeIfAbsent(call.device(), k -> new HashSet<>()).add(req.adPosId + "-" + req.promData.resId);
        }
        return "";
    }

    /** The asked positions (all when none are named) with their promotions. */
    private Object adData(StoreServer.Call call) {
        GetAdDataReq req = call.body(GetAdDataReq.class);
        AdData data = new AdData(new ArrayList<AdResData>());
        for (Catalog.AdPosition p : catalog.ads) {
            if (req.adPosIds == null || req.adPosIds.isEmpty() || req.adPosIds.contains(p.adPosId)) {
                AdResData res = new AdResData();
                res.adPosId = p.adPosId;
                res.browserRule = p.browserRule;
                res.resourcesId = "";
                res.ver = 1;
                res.promResDatas = new ArrayList<PromotionResData>();
                for (Catalog.Promotion pr : p.promotions) {
                    res.promResDatas.add(promotion(p, pr));
                }
                data.adResDatas.add(res);
            }
        }
        return data;
    }

    /**
     * The promotion to show at the position: the first one, or, when the request lists the
     * resources the device already holds, the first of those; never one the device disabled.
     */
    private Object showAd(StoreServer.Call call) {
        GetShowAdReq req = call.body(GetShowAdReq.class);
        Set<String> off = disabled.getOrDefault(call.device(), new HashSet<>());
        ShowAdData show = new ShowAdData();
        show.adPosId = req.adPosId;
        for (Catalog.AdPosition p : catalog.ads) {
            if (p.adPosId != req.adPosId) {
                continue;
            }
            for (Catalog.Promotion pr : p.promotions) {
                if ((req.resIds == null || req.resIds.contains(pr.resId)) && !off.contains(p.adPosId + "-" + pr.resId)) {
                    show.status = 1;
                    show.browserRule = p.browserRule;
                    show.resId = pr.resId;
                    show.adctx = p.adPosId + "-" + pr.resId;
                    show.rid = show.adctx;
                    show.promResData = promotion(p, pr);
                    return show;
                }
            }
        }
        return show;
    }

    private PromotionResData promotion(Catalog.AdPosition p, Catalog.Promotion pr) {
        PromotionResData d = new PromotionResData();
        d.resId = pr.resId;
        d.resType = EnmPromotionResType._ENM_PROMOTION_RES_TYPE_PIC;
        d.resName = pr.resName;
        d.title = pr.resName;
        d.url = server.image(pr.image, pr.width, pr.height);
        d.countdown = pr.countdown;
        d.jumpUrl = pr.jumpUrl;
        d.pos = p.adPosId;
        d.resNum = 1;
        Catalog.App app = pr.pkg == null ? null : catalog.app(pr.pkg);
        if (app != null) {
            d.pkgName = app.pkg;
            d.appName = app.name;
            d.iconUrl = server.views.icon(app);
            d.editorIntro = app.shortDesc;
        }
        return d;
    }
}
