// Stand-in for the app store server's appstore/v1, appstore/v2 and recharge/v1 endpoints (the
// app's AppStoreService): each answer is computed from the request and the catalog; comments,
// likes, marks, bookings, personal settings, synced apps and reports are kept in memory; a signed-in
// account reviews an app once (a repeat is refused with 102), under its account's nickname.
// Payment (recharge/*) answers "not bound, nothing paid".
package com.tencent.southpole.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jce.southpole.AccountBindData;
import jce.southpole.AccountInfo;
import jce.southpole.AllCategoryData;
import jce.southpole.ApkDownUrl;
import jce.southpole.AppAtmosphereCardData;
import jce.southpole.AppCardMoreData;
import jce.southpole.AppInfo;
import jce.southpole.AppInfoByCategory;
import jce.southpole.AppInfoForPreDownload;
import jce.southpole.AppInformData;
import jce.southpole.AppSrcResult;
import jce.southpole.AppTopCategoryData;
import jce.southpole.AppTopCategoryMap;
import jce.southpole.AppTypeInfo;
import jce.southpole.AppUpdateInfoList;
import jce.southpole.BindAccountInfo;
import jce.southpole.BookingGameListData;
import jce.southpole.BookingGamePublic;
import jce.southpole.BookingGameReq;
import jce.southpole.CheckAppSrcReq;
import jce.southpole.ChildCategoryInfo;
import jce.southpole.CollData;
import jce.southpole.CollDataList;
import jce.southpole.CommentReply;
import jce.southpole.CommunityCardData;
import jce.southpole.ConfigItemList;
import jce.southpole.ContentDetail;
import jce.southpole.ConverCheckResult;
import jce.southpole.CoverInstallCheckReq;
import jce.southpole.DetailPageExtraData;
import jce.southpole.DetailPageExtraInfo;
import jce.southpole.ENM_COLLECTION_RES_TYPE;
import jce.southpole.EnmSyncAppType;
import jce.southpole.EssentialAppList;
import jce.southpole.FifthTab;
import jce.southpole.FolderRecommandApp;
import jce.southpole.FolderRecommendData;
import jce.southpole.GetAppCardMoreDataReq;
import jce.southpole.GetAppDetailPageInfoReq;
import jce.southpole.GetAppInfoByCategoryReq;
import jce.southpole.GetAppRankListInfoReq;
import jce.southpole.GetAppTopCategoryReq;
import jce.southpole.GetAppTypeInfoReq;
import jce.southpole.GetAppUpdateInfoReq;
import jce.southpole.GetBatchRecommendInstallAppsReq;
import jce.southpole.GetClientAppInstallRecordData;
import jce.southpole.GetClientAppInstallRecordReq;
import jce.southpole.GetCollectionCardDetailReq;
import jce.southpole.GetCommentListV2Req;
import jce.southpole.GetCommentListV2RespBody;
import jce.southpole.GetCommunityListBody;
import jce.southpole.GetCommunityListReq;
import jce.southpole.GetContentDetailReq;
import jce.southpole.GetDetailPageExtraDataReq;
import jce.southpole.GetFolderRecommendReq;
import jce.southpole.GetHistoryReq;
import jce.southpole.GetInnerAppCardMoreDataReq;
import jce.southpole.GetInnerTestAppListReq;
import jce.southpole.GetMarkGameBody;
import jce.southpole.GetMsgAppInfoReq;
import jce.southpole.GetMsgAppInfoRsp;
import jce.southpole.GetPersonalConfigReq;
import jce.southpole.GetPreDownloadAppDetailsReq;
import jce.southpole.GetPreDownloadMsgTemplateRsp;
import jce.southpole.GetPublicAppByPkgNameListReq;
import jce.southpole.GetRecommendInstallAppsReq;
import jce.southpole.GetSearchBoxHotWordsReq;
import jce.southpole.GetSearchHotWordsInfoReq;
import jce.southpole.GetSearchInfoReq;
import jce.southpole.GetSearchInstallRecomMoreDataReq;
import jce.southpole.GetSuggestWordsReq;
import jce.southpole.GetTopPageReq;
import jce.southpole.GetUnreadMsgReq;
import jce.southpole.GetUnreadMsgRsp;
import jce.southpole.GetValidPreDownloadPkgsReq;
import jce.southpole.HistoryInfo;
import jce.southpole.Historys;
import jce.southpole.HotWordsDef;
import jce.southpole.InnerAppCardMoreData;
import jce.southpole.InnerAppInfo;
import jce.southpole.InnerTestAppCardMoreData;
import jce.southpole.InstallRecord;
import jce.southpole.MustInstallAppList;
import jce.southpole.OperateAppDetail;
import jce.southpole.OperateAppInfo;
import jce.southpole.PageContent;
import jce.southpole.ParentCategoryInfo;
import jce.southpole.PersonalConfigData;
import jce.southpole.PicInfo;
import jce.southpole.PopupMessage;
import jce.southpole.PopupMessageReportRequest;
import jce.southpole.PopupMessageReportResponse;
import jce.southpole.PreDownloadAppDetailData;
import jce.southpole.PreDownloadData;
import jce.southpole.PreDownloadDetail;
import jce.southpole.PreDownloadForDetail;
import jce.southpole.PreDownloadMsgTemplate;
import jce.southpole.PreDownloadResData;
import jce.southpole.PublicAppData;
import jce.southpole.RankListData;
import jce.southpole.RechargeHomeInfo;
import jce.southpole.RecommendInfo;
import jce.southpole.RecommendInstallAppsData;
import jce.southpole.RecommendInstallType;
import jce.southpole.ReplaceAppData;
import jce.southpole.ReplaceYybUrlReq;
import jce.southpole.SearchAppInfo;
import jce.southpole.SearchBoxHotWordsData;
import jce.southpole.SearchData;
import jce.southpole.SearchHotWordsInfo;
import jce.southpole.SearchSuggestWordsData;
import jce.southpole.SendCommentLikeReq;
import jce.southpole.SendCommentLikeRespBody;
import jce.southpole.SendCommentReq;
import jce.southpole.SetCommunityLikeBody;
import jce.southpole.SetCommunityLikeReq;
import jce.southpole.SetCommunityMarkBody;
import jce.southpole.SetCommunityMarkReq;
import jce.southpole.SetPersonalConfigReq;
import jce.southpole.SimpleAppInfo;
import jce.southpole.SimpleAppInfoList;
import jce.southpole.SouthAppDetail;
import jce.southpole.SouthAppUpdateInfo;
import jce.southpole.SouthUpdateInfo;
import jce.southpole.SpCommentDetail;
import jce.southpole.SyncAppInfo;
import jce.southpole.SyncAppReq;
import jce.southpole.TencentAppInfoList;
import jce.southpole.UnreadMsgInfo;
import jce.southpole.ValidPreDownloadPkgsData;
import jce.southpole.ViewCardData;
import jce.southpole.ViewEntry;
import jce.southpole.cnst.EC_REJECT_DUPLICATE_DATA;
import jce.southpole.cnst.EC_STATUS_NOT_BOOKING;

final class StoreApi {

    private static final int CARDS_PER_PAGE = 4;
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final StoreServer server;
    private final Catalog catalog;
    private final Views views;

    private final Map<String, List<SpCommentDetail>> comments = new HashMap<>();
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    private final Map<String, Set<String>> postLikes = new HashMap<>();
    private final Map<String, Set<String>> postMarks = new HashMap<>();
    private final Map<String, Integer> postReads = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> personalConfig = new HashMap<>();
    private final Map<String, Set<Integer>> popupsShown = new HashMap<>();
    /** When the server started (seconds): the catalog's messages are dated from it. */
    private final long startedAt = System.currentTimeMillis() / 1000;
    private int commentSeq = 0;

    StoreApi(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog;
        this.views = server.views;
        for (Catalog.Comment c : catalog.comments) {
            SpCommentDetail d = new SpCommentDetail();
            d.commentId = c.id;
            d.nickName = c.nick;
            d.score = c.score;
            d.content = c.content;
            d.createdTime = c.time;
            d.likeCount = c.likes;
            d.uin = Math.abs((long) c.nick.hashCode());
            d.ownerId = String.valueOf(d.uin);
            d.userIconUrl = server.image("user-" + c.nick, 64, 64);
            d.deviceInfo = "";
            d.brand = c.brand == null ? "" : c.brand;
            d.commentReplyList = new ArrayList<CommentReply>();
            Catalog.App a = catalog.app(c.pkg);
            d.versionCode = a == null ? 0 : a.versionCode;
            commentsOf(c.pkg).add(d);
        }
    }

    void register() {
        server.route("appstore/v1/getAppDetailPageInfo", this::appDetailPage);
        server.route("appstore/v1/bookingGame", this::bookingGame);
        server.route("appstore/v1/getAppUpdateInfo", this::updates);
        server.route("appstore/v1/getAllCategory", c -> allCategory());
        server.route("appstore/v1/communityReport", this::keepReport);
        server.route("appstore/v1/justVerifyUserToken", this::verifyToken);
        server.route("appstore/v1/reportAfterInstallBookingGame", this::keepReport);
        server.route("appstore/v1/getUserBookingGameList", this::bookingList);
        server.route("appstore/v1/getBookingGamePublic", this::bookingPublic);
        server.route("appstore/v1/getGameConfig", c -> communityGames());
        // appstore/v1/getAdData, ad/v1/getShowAd and ad/v1/reportAd: AdApi.
        server.route("appstore/v1/getCollectionCardDetail", this::collection);
        server.route("appstore/v1/getAppTopCategory", this::topCategory);
        server.route("appstore/v1/getAppInfoByCategory", this::appsByCategory);
        server.route("appstore/v1/getAppRankListInfo", this::rankList);
        server.route("appstore/v1/getContentDetail", this::contentDetail);
        server.route("appstore/v1/getAppCardMoreData", this::cardMore);
        server.route("appstore/v1/getSuggestWords", this::suggest);
        server.route("appstore/v1/appInform", this::appInform);
        server.route("appstore/v1/getSearchInfo", this::search);
        server.route("appstore/v1/getSearchBoxHotWords", this::searchBoxHotWords);
        server.route("appstore/v1/getAppType", this::appType);
        server.route("appstore/v1/sendComment", this::sendComment);
        server.route("appstore/v1/sendCommentLike", this::sendCommentLike);
        server.route("appstore/v2/getCommentListV2", this::commentList);
        server.route("appstore/v1/setPersonalConfig", this::setPersonalConfig);
        server.route("appstore/v1/getPersonalConfig", this::getPersonalConfig);
        server.route("appstore/v1/getValidPreDownloadPkgs", this::validPreDownload);
        server.route("appstore/v1/getPreDownloadAppDetails", this::preDownloadDetails);
        server.route("appstore/v1/getRecommendInstallApps", this::recommendInstall);
        server.route("appstore/v1/getBatchRecommendInstallApps", this::batchRecommendInstall);
        server.route("appstore/v1/getInnerTestAppList", this::innerTestApps);
        server.route("appstore/v1/getDetailPageExtraData", this::detailExtra);
        server.route("appstore/v1/getNewMustInstallApp", c -> mustInstall());
        server.route("appstore/v1/getPopupMessage", this::popup);
        server.route("appstore/v1/reportPopupMessage", this::reportPopup);
        server.route("appstore/v1/getTopPage", this::topPage);
        server.route("appstore/v1/getMarkGame", this::markGames);
        server.route("appstore/v1/getMsgAppInfo", this::msgAppInfo);
        server.route("appstore/v1/getUnreadMsg", this::unread);
        server.route("appstore/v1/getSearchHotWordsInfo", this::searchHotWords);
        server.route("appstore/v1/getConfigItemData", c -> configItems());
        server.route("appstore/v1/pushAppReport", this::keepCountedReport);
        server.route("appstore/v1/pushDownLoadReport", this::keepCountedReport);
        server.route("appstore/v1/getTencentAppInfo", this::houseApps);
        server.route("appstore/v1/getEssentialApp", this::essentials);
        server.route("appstore/v1/getPreDownloadTemplate", c -> preDownloadTemplate());
        server.route("appstore/v1/getInnerAppCardMoreData", this::innerCardMore);
        server.route("appstore/v1/checkAppSrc", this::checkAppSrc);
        server.route("appstore/v1/reportYYB", this::keepReport);
        server.route("recharge/v1/getRechargeHome", c -> rechargeHome());
        server.route("recharge/v1/getHistory", this::rechargeHistory);
        server.route("appstore/v1/getPublicAppByPkgNameList", this::publicApps);
        server.route("recharge/v1/AccountBind", c -> {
            throw new StoreServer.Refusal(55004, "account binding is not available");
        });
        server.route("recharge/v1/AccountRead", c -> accountRead());
        server.route("appstore/v1/getFifthTab", c -> fifthTab());
        server.route("appstore/v1/coverInstallCheck", this::coverInstallCheck);
        server.route("appstore/v1/setCommunityLike", this::setCommunityLike);
        server.route("appstore/v1/setCommunityMark", this::setCommunityMark);
        server.route("appstore/v1/getCommunityList", this::communityList);
        server.route("appstore/v1/syncApp", this::syncApp);
        server.route("appstore/v1/getClientInstallRecords", this::installRecords);
        server.route("appstore/v1/getSearchInstallRecommendMore", this::searchInstallRecommendMore);
        server.route("appstore/v1/getDirRecommendApp", this::folderRecommend);
        server.route("appstore/v1/sendToMiniPlatform", c -> {
            throw new StoreServer.Refusal(1, "the mini program platform is not available");
        });
        server.route("appstore/v1/getReplaceUrl", this::replaceUrl);
    }

    // ---- helpers ----

    private Catalog.App app(String pkg) {
        Catalog.App a = pkg == null ? null : catalog.app(pkg);
        if (a == null) {
            throw new StoreServer.Refusal(1, "no app " + pkg);
        }
        return a;
    }

    /** Paging cursors are the offset of the next item, as ASCII digits. */
    static int offset(byte[] context) {
        if (context == null || context.length == 0) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(new String(context, StandardCharsets.US_ASCII).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static byte[] cursor(int next, int total) {
        return next < total ? String.valueOf(next).getBytes(StandardCharsets.US_ASCII) : new byte[0];
    }

    static <T> List<T> page(List<T> all, int from, int size) {
        int start = Math.min(from, all.size());
        int end = Math.min(all.size(), start + (size <= 0 ? DEFAULT_PAGE_SIZE : size));
        return new ArrayList<>(all.subList(start, end));
    }

    private List<Catalog.App> released() {
        List<Catalog.App> list = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            if (!Views.bookable(a)) {
                list.add(a);
            }
        }
        return list;
    }

    private List<Catalog.App> ofKind(String kind, List<Catalog.App> from) {
        List<Catalog.App> list = new ArrayList<>();
        for (Catalog.App a : from) {
            if (kind == null || ("game".equals(kind) == catalog.isGame(a))) {
                list.add(a);
            }
        }
        return list;
    }

    private List<Catalog.App> sorted(List<Catalog.App> list, String sort) {
        List<Catalog.App> copy = new ArrayList<>(list);
        copy.sort(Views.order(sort));
        return copy;
    }

    /** All apps a page card stands for, before its display limit. */
    private List<Catalog.App> cardApps(Catalog.Card card) {
        if (card.apps != null) {
            List<Catalog.App> list = new ArrayList<>();
            for (String pkg : card.apps) {
                Catalog.App a = catalog.app(pkg);
                if (a != null) {
                    list.add(a);
                }
            }
            return list;
        }
        List<Catalog.App> list = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            if (card.booking ? Views.bookable(a) : !Views.bookable(a)) {
                if ((!card.house || a.house) && (card.kind == null || "game".equals(card.kind) == catalog.isGame(a))) {
                    list.add(a);
                }
            }
        }
        return card.sort == null ? list : sorted(list, card.sort);
    }

    private List<AppInfo> appInfos(List<Catalog.App> apps, String user) {
        List<AppInfo> list = new ArrayList<>();
        for (Catalog.App a : apps) {
            list.add(views.appInfo(a, user));
        }
        return list;
    }

    private List<SouthAppDetail> details(List<Catalog.App> apps, String user) {
        List<SouthAppDetail> list = new ArrayList<>();
        for (Catalog.App a : apps) {
            list.add(views.detail(a, user));
        }
        return list;
    }

    private List<Catalog.App> similar(Catalog.App a) {
        List<Catalog.App> list = new ArrayList<>();
        int parent = views.parentCategoryId(a);
        for (Catalog.App b : released()) {
            if (b != a && views.parentCategoryId(b) == parent) {
                list.add(b);
            }
        }
        for (Catalog.App b : sorted(ofKind(catalog.isGame(a) ? "game" : "software", released()), "rating")) {
            if (b != a && !list.contains(b)) {
                list.add(b);
            }
        }
        return list;
    }

    private Object keepReport(StoreServer.Call call) {
        server.keepReport(call);
        return "";
    }

    private Object keepCountedReport(StoreServer.Call call) {
        server.keepReport(call);
        return 0;
    }

    private List<SpCommentDetail> commentsOf(String pkg) {
        return comments.computeIfAbsent(pkg, k -> new ArrayList<>());
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    // ---- app pages ----

    private Object appDetailPage(StoreServer.Call call) {
        GetAppDetailPageInfoReq req = call.body(GetAppDetailPageInfoReq.class);
        Catalog.App a = app(req.pkgName);
        OperateAppDetail d = new OperateAppDetail();
        d.appDetail = views.detail(a, call.user());
        if (req.rc != null && !req.rc.isEmpty()) {
            d.appDetail.rc = req.rc;
        }
        d.templateId = 0;
        d.detailCardData = new ArrayList<ViewCardData>();
        d.isBookingApp = Views.bookable(a) ? 1 : 0;
        d.bookingStatus = views.booked(a, call.user());
        d.communitySwitch = !postsOf(a.pkg).isEmpty();
        d.betaAppTypeStr = a.beta == null ? "" : a.beta.typeText;
        return d;
    }

    private Object detailExtra(StoreServer.Call call) {
        GetDetailPageExtraDataReq req = call.body(GetDetailPageExtraDataReq.class);
        Catalog.App a = app(req.pkgName);
        DetailPageExtraInfo info = new DetailPageExtraInfo();
        info.cards = new ArrayList<>();
        if (req.viewCardId == 0 || req.viewCardId == 10009) {
            // "Similar apps", four at a time; the cursor rotates through the list ("换一换").
            List<Catalog.App> all = similar(a);
            int from = all.isEmpty() ? 0 : offset(req.contextData) % all.size();
            List<Catalog.App> shown = new ArrayList<>();
            for (int i = 0; i < Math.min(4, all.size()); i++) {
                shown.add(all.get((from + i) % all.size()));
            }
            DetailPageExtraData extra = new DetailPageExtraData();
            extra.card = Views.viewCard(10009, 2001, "Similar apps", views.appListCard("Similar apps", "", shown, call.user()));
            extra.contextData = String.valueOf(all.isEmpty() ? 0 : (from + 4) % all.size()).getBytes(StandardCharsets.US_ASCII);
            info.cards.add(extra);
        }
        return info;
    }

    private Object updates(StoreServer.Call call) {
        GetAppUpdateInfoReq req = call.body(GetAppUpdateInfoReq.class);
        AppUpdateInfoList list = new AppUpdateInfoList();
        list.apps = new ArrayList<>();
        if (req.updateAppInfo == null) {
            return list;
        }
        for (SouthAppUpdateInfo local : req.updateAppInfo) {
            Catalog.App a = local.pkgName == null ? null : catalog.app(local.pkgName);
            if (a == null || Views.bookable(a) || a.versionCode <= local.versionCode) {
                continue;
            }
            SouthUpdateInfo u = new SouthUpdateInfo();
            u.packageName = a.pkg;
            u.appName = a.name;
            u.versionCode = a.versionCode;
            u.versionName = a.versionName;
            PicInfo icon = new PicInfo();
            icon.url = views.icon(a);
            u.iconUrl = icon;
            u.newFeature = a.newFeature;
            u.signatureMd5 = views.signatureMd5(a);
            u.apkMd5 = views.apkMd5(a);
            u.apkUrl = views.apkUrl(a);
            u.fileSize = a.size;
            u.diffApkMd5 = "";
            u.diffApkUrl = "";
            u.rating = Views.rating(a);
            u.downCount = a.downloads;
            u.appId = a.appId;
            u.recommendInfo = new RecommendInfo();
            u.apkId = a.appId * 1000 + a.versionCode % 1000;
            u.rc = views.rc(a);
            u.isBeta = Views.isBeta(a);
            u.betaSubStatus = Views.betaSubStatus(a);
            u.cutEocdMd5 = "";
            u.urlList = new ArrayList<ApkDownUrl>();
            list.apps.add(u);
        }
        return list;
    }

    private Object allCategory() {
        AllCategoryData data = new AllCategoryData();
        data.gameCategory = new ArrayList<>();
        data.softwareCategory = new ArrayList<>();
        for (Catalog.Category parent : catalog.categories) {
            ParentCategoryInfo p = new ParentCategoryInfo();
            p.categoryName = parent.name;
            p.categoryId = parent.id;
            p.parentCategoryId = 0;
            p.iconUrl = server.image("category-" + parent.id, 64, 64);
            p.reqType = 0;
            p.childCategoryList = new ArrayList<>();
            for (Catalog.Category child : parent.children) {
                ChildCategoryInfo c = new ChildCategoryInfo();
                c.categoryName = child.name;
                c.categoryId = child.id;
                c.parentCategoryId = parent.id;
                c.iconUrl = server.image("category-" + child.id, 64, 64);
                c.reqType = 0;
                p.childCategoryList.add(c);
            }
            ("game".equals(parent.kind) ? data.gameCategory : data.softwareCategory).add(p);
        }
        return data;
    }

    private Object appsByCategory(StoreServer.Call call) {
        GetAppInfoByCategoryReq req = call.body(GetAppInfoByCategoryReq.class);
        List<Catalog.App> all = new ArrayList<>();
        for (Catalog.App a : sorted(released(), "downloads")) {
            if (a.category == req.categoryId || views.parentCategoryId(a) == req.categoryId) {
                all.add(a);
            }
        }
        int from = offset(req.contextData);
        List<Catalog.App> shown = page(all, from, req.pageSize);
        AppInfoByCategory data = new AppInfoByCategory();
        data.appDetails = new ArrayList<>(details(shown, call.user()));
        data.contextData = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object topCategory(StoreServer.Call call) {
        GetAppTopCategoryReq req = call.body(GetAppTopCategoryReq.class);
        AppTopCategoryMap map = new AppTopCategoryMap();
        map.categorys = new LinkedHashMap<>();
        if (req.pkgNameList != null) {
            for (String pkg : req.pkgNameList) {
                Catalog.App a = catalog.app(pkg);
                if (a == null) {
                    continue;
                }
                Catalog.Category parent = catalog.parentOf(a.category);
                Catalog.Category child = catalog.child(a.category);
                AppTopCategoryData d = new AppTopCategoryData();
                d.firstLevelCategoryId = parent == null ? 0 : parent.id;
                d.firstLevelCategoryName = parent == null ? "" : parent.name;
                d.secondLevelCategoryId = child == null ? 0 : child.id;
                d.secondLevelCategoryName = child == null ? "" : child.name;
                map.categorys.put(pkg, d);
            }
        }
        return map;
    }

    private Object appType(StoreServer.Call call) {
        GetAppTypeInfoReq req = call.body(GetAppTypeInfoReq.class);
        AppTypeInfo info = new AppTypeInfo();
        info.types = new LinkedHashMap<>();
        info.atmosphereCardData = new ArrayList<AppAtmosphereCardData>();
        if (req.pkgNameList != null) {
            for (String pkg : req.pkgNameList) {
                Catalog.App a = catalog.app(pkg);
                // 1 game, 2 software, 0 not in the store
                info.types.put(pkg, a == null ? 0 : catalog.isGame(a) ? 1 : 2);
            }
        }
        return info;
    }

    /** Ranks: 0/4/7 popular (downloads), 2/9 best-selling (this week), 5 rising, 1/6/8 new. */
    private Object rankList(StoreServer.Call call) {
        GetAppRankListInfoReq req = call.body(GetAppRankListInfoReq.class);
        String sort;
        switch (req.rankType) {
            case 1:
            case 6:
            case 8:
                sort = "publishTime";
                break;
            case 2:
            case 9:
                sort = "weeklyDownloads";
                break;
            case 5:
                sort = "rising";
                break;
            default:
                sort = "downloads";
        }
        List<Catalog.App> pool;
        if (req.categoryId == -1) {
            pool = ofKind("software", released());
        } else if (req.categoryId == -2) {
            pool = ofKind("game", released());
        } else if (req.categoryId > 0) {
            pool = new ArrayList<>();
            for (Catalog.App a : released()) {
                if (a.category == req.categoryId || views.parentCategoryId(a) == req.categoryId) {
                    pool.add(a);
                }
            }
        } else {
            pool = released();
        }
        List<Catalog.App> all = sorted(pool, sort);
        int from = offset(req.pageContext);
        List<Catalog.App> shown = page(all, from, req.pageSize);
        RankListData data = new RankListData();
        data.appDetails = new ArrayList<>(details(shown, call.user()));
        data.pageContext = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object topPage(StoreServer.Call call) {
        GetTopPageReq req = call.body(GetTopPageReq.class);
        List<Catalog.Card> cards = catalog.pages.get(String.valueOf(req.pageId));
        if (cards == null) {
            throw new StoreServer.Refusal(1, "no page " + req.pageId);
        }
        int from = offset(req.contextData);
        List<Catalog.Card> shown = page(cards, from, CARDS_PER_PAGE);
        PageContent content = new PageContent();
        content.cardsData = new ArrayList<>();
        for (Catalog.Card card : shown) {
            content.cardsData.add(pageCard(card, call.user()));
        }
        content.contextData = cursor(from + shown.size(), cards.size());
        content.hasNext = from + shown.size() < cards.size() ? 1 : 0;
        return content;
    }

    private ViewCardData pageCard(Catalog.Card card, String user) {
        Map<String, String> data;
        String title = card.title;
        if (card.viewCardId == 70001) {
            data = views.bannerCard(card.title, card.subTitle, card.image, card.detailUrl);
        } else if (card.miniGames != null) {
            data = views.miniGameCard(card.title, card.miniGames);
        } else if (card.post != null) {
            Catalog.Post p = catalog.post(card.post);
            if (p == null) {
                throw new StoreServer.Refusal(1, "no post " + card.post);
            }
            title = p.title;
            data = views.postCard(p, likes(p));
        } else {
            List<Catalog.App> all = cardApps(card);
            List<Catalog.App> shown = card.limit > 0 ? page(all, 0, card.limit) : all;
            String more = shown.size() < all.size() ? "sppage://appcardmore?resourceId=" + card.cardId : "";
            data = views.appListCard(card.title, more, shown, user);
        }
        return Views.viewCard(card.viewCardId, card.cardId, title, data);
    }

    private Object cardMore(StoreServer.Call call) {
        GetAppCardMoreDataReq req = call.body(GetAppCardMoreDataReq.class);
        Catalog.Card card = catalog.card(req.resourceId);
        if (card == null || card.viewCardId == 70001 || card.post != null || card.miniGames != null) {
            throw new StoreServer.Refusal(1, "no app list " + req.resourceId);
        }
        List<Catalog.App> all = cardApps(card);
        int from = offset(req.contextData);
        List<Catalog.App> shown = page(all, from, req.pageSize);
        AppCardMoreData data = new AppCardMoreData();
        data.itemId = req.resourceId;
        data.appList = new ArrayList<>(appInfos(shown, call.user()));
        data.contextData = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object innerCardMore(StoreServer.Call call) {
        GetInnerAppCardMoreDataReq req = call.body(GetInnerAppCardMoreDataReq.class);
        List<Catalog.App> all = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            // type 1: games open for booking; otherwise games in beta test
            if (req.innerAppType == 1 ? Views.bookable(a) && a.beta == null : a.beta != null) {
                all.add(a);
            }
        }
        int from = offset(req.contextData);
        List<Catalog.App> shown = page(all, from, req.pageSize);
        InnerAppCardMoreData data = new InnerAppCardMoreData();
        data.itemId = req.resourceId;
        data.appList = new ArrayList<>();
        for (Catalog.App a : shown) {
            data.appList.add(views.innerInfo(a, call.user()));
        }
        data.contextData = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object innerTestApps(StoreServer.Call call) {
        GetInnerTestAppListReq req = call.body(GetInnerTestAppListReq.class);
        List<Catalog.App> all = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            if (a.beta != null) {
                all.add(a);
            }
        }
        int from = offset(req.contextData);
        List<Catalog.App> shown = page(all, from, DEFAULT_PAGE_SIZE);
        InnerTestAppCardMoreData data = new InnerTestAppCardMoreData();
        data.appList = new ArrayList<>(appInfos(shown, call.user()));
        data.contextData = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object collection(StoreServer.Call call) {
        GetCollectionCardDetailReq req = call.body(GetCollectionCardDetailReq.class);
        Catalog.Collection c = catalog.collection(req.dataSourceId);
        if (c == null) {
            throw new StoreServer.Refusal(1, "no collection " + req.dataSourceId);
        }
        CollDataList list = new CollDataList();
        list.resList = new ArrayList<>();
        CollData head = new CollData();
        head.type = ENM_COLLECTION_RES_TYPE._ENM_COLLECTION_RES_TYPE_HEAD_PIC;
        head.data = views.bannerCard(c.title, c.subTitle, c.image, null);
        head.data.remove("detailUrl");
        list.resList.add(head);
        for (Catalog.CollectionRow r : c.rows) {
            CollData row = new CollData();
            row.type = r.type;
            row.data = r.type == ENM_COLLECTION_RES_TYPE._ENM_COLLECTION_RES_TYPE_VIDEO ? views.videoCard(c.title, r.image, r.video)
                    : views.articleCard(c.title, r.text, catalog.app(r.pkg), call.user());
            list.resList.add(row);
        }
        List<Catalog.App> apps = new ArrayList<>();
        for (String pkg : c.apps) {
            Catalog.App a = catalog.app(pkg);
            if (a != null) {
                apps.add(a);
            }
        }
        CollData appList = new CollData();
        appList.type = ENM_COLLECTION_RES_TYPE._ENM_COLLECTION_RES_TYPE_APPLIST;
        appList.data = views.appListCard(c.title, "", apps, call.user());
        appList.data.put("title", c.title);
        list.resList.add(appList);
        return list;
    }

    private Object mustInstall() {
        MustInstallAppList list = new MustInstallAppList();
        list.appsInfo = new ArrayList<>();
        for (Catalog.Essentials group : catalog.essentials) {
            SimpleAppInfoList l = new SimpleAppInfoList();
            l.title = group.title;
            l.showType = group.showType;
            l.apps = new ArrayList<>();
            for (String pkg : group.apps) {
                Catalog.App a = catalog.app(pkg);
                if (a != null) {
                    SimpleAppInfo s = views.simpleInfo(a);
                    s.checked = group.showType == 0 ? 1 : 0;
                    l.apps.add(s);
                }
            }
            list.appsInfo.add(l);
        }
        return list;
    }

    private Object essentials(StoreServer.Call call) {
        EssentialAppList list = new EssentialAppList();
        list.apps = new ArrayList<>();
        int id = 1;
        for (Catalog.Essentials group : catalog.essentials) {
            OperateAppInfo info = new OperateAppInfo();
            info.categoryName = group.title;
            info.categoryId = id++;
            List<Catalog.App> apps = new ArrayList<>();
            for (String pkg : group.apps) {
                Catalog.App a = catalog.app(pkg);
                if (a != null) {
                    apps.add(a);
                }
            }
            info.appInfos = new ArrayList<>(appInfos(apps, call.user()));
            info.showNum = apps.size();
            list.apps.add(info);
        }
        return list;
    }

    /** The store's own (house) apps, grouped by top-level category. */
    private Object houseApps(StoreServer.Call call) {
        TencentAppInfoList list = new TencentAppInfoList();
        list.apps = new ArrayList<>();
        for (Catalog.Category parent : catalog.categories) {
            List<Catalog.App> apps = new ArrayList<>();
            for (Catalog.App a : released()) {
                if (a.house && views.parentCategoryId(a) == parent.id) {
                    apps.add(a);
                }
            }
            if (apps.isEmpty()) {
                continue;
            }
            OperateAppInfo info = new OperateAppInfo();
            info.categoryName = parent.name;
            info.categoryId = parent.id;
            info.showNum = apps.size();
            info.appInfos = new ArrayList<>(appInfos(apps, call.user()));
            list.apps.add(info);
        }
        return list;
    }

    // ---- search ----

    private static boolean matches(Catalog.App a, String key, String category) {
        String k = key.toLowerCase(Locale.ROOT);
        if (a.name.toLowerCase(Locale.ROOT).contains(k) || a.pkg.toLowerCase(Locale.ROOT).contains(k)
                || a.author.toLowerCase(Locale.ROOT).contains(k) || category.toLowerCase(Locale.ROOT).contains(k)) {
            return true;
        }
        for (String t : a.tags) {
            if (t.toLowerCase(Locale.ROOT).contains(k) || k.contains(t.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private List<Catalog.App> searchApps(String key) {
        List<Catalog.App> hits = new ArrayList<>();
        if (key == null || key.trim().isEmpty()) {
            return hits;
        }
        String k = key.trim();
        for (Catalog.App a : sorted(catalog.apps, "downloads")) {
            if (matches(a, k, views.categoryName(a))) {
                hits.add(a);
            }
        }
        // names starting with the keyword first, then the rest by downloads
        String lower = k.toLowerCase(Locale.ROOT);
        List<Catalog.App> ordered = new ArrayList<>();
        for (Catalog.App a : hits) {
            if (a.name.toLowerCase(Locale.ROOT).startsWith(lower)) {
                ordered.add(a);
            }
        }
        for (Catalog.App a : hits) {
            if (!ordered.contains(a)) {
                ordered.add(a);
            }
        }
        return ordered;
    }

    private Object search(StoreServer.Call call) {
        GetSearchInfoReq req = call.body(GetSearchInfoReq.class);
        List<Catalog.App> all = searchApps(req.keyWord);
        int from = offset(req.contextData);
        List<Catalog.App> shown = page(all, from, req.pageSize);
        SearchData data = new SearchData();
        data.appList = new ArrayList<>();
        for (Catalog.App a : shown) {
            data.appList.add(views.searchInfo(a, call.user()));
        }
        data.contextData = cursor(from + shown.size(), all.size());
        data.hasNext = from + shown.size() < all.size() ? 1 : 0;
        return data;
    }

    private Object suggest(StoreServer.Call call) {
        GetSuggestWordsReq req = call.body(GetSuggestWordsReq.class);
        SearchSuggestWordsData data = new SearchSuggestWordsData();
        data.keyWords = new ArrayList<>();
        data.appList = new ArrayList<SearchAppInfo>();
        String key = req.keyWord == null ? "" : req.keyWord.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return data;
        }
        Set<String> words = new LinkedHashSet<>();
        for (Catalog.App a : sorted(catalog.apps, "downloads")) {
            if (a.name.toLowerCase(Locale.ROOT).startsWith(key)) {
                if (data.appList.size() < 2) {
                    data.appList.add(views.searchInfo(a, call.user()));
                }
                words.add(a.name);
            }
            for (String t : a.tags) {
                if (t.toLowerCase(Locale.ROOT).startsWith(key)) {
                    words.add(t);
                }
            }
        }
        for (Catalog.HotWord w : catalog.hotWords) {
            if (w.word.toLowerCase(Locale.ROOT).startsWith(key)) {
                words.add(w.word);
            }
        }
        for (String w : words) {
            if (data.keyWords.size() < 8) {
                data.keyWords.add(w);
            }
        }
        return data;
    }

    /** Hot words of a search type: 1 all, 2 apps, 3 games. */
    private List<Catalog.HotWord> hotWords(int type) {
        List<Catalog.HotWord> list = new ArrayList<>();
        for (Catalog.HotWord w : catalog.hotWords) {
            Catalog.App a = w.pkg == null ? null : catalog.app(w.pkg);
            boolean game = a != null && catalog.isGame(a);
            if (type == 2 && (a == null || game) || type == 3 && !game) {
                continue;
            }
            list.add(w);
        }
        return list;
    }

    private Object searchBoxHotWords(StoreServer.Call call) {
        GetSearchBoxHotWordsReq req = call.body(GetSearchBoxHotWordsReq.class);
        SearchBoxHotWordsData data = new SearchBoxHotWordsData();
        data.hotWords = new ArrayList<>();
        for (Catalog.HotWord w : hotWords(req.type)) {
            data.hotWords.add(w.word);
        }
        data.timeGap = 5;
        return data;
    }

    private static HotWordsDef hotWord(Catalog.HotWord w) {
        HotWordsDef d = new HotWordsDef();
        d.word = w.word;
        d.mark = w.mark;
        d.pkgName = w.pkg == null ? "" : w.pkg;
        return d;
    }

    private Object searchHotWords(StoreServer.Call call) {
        GetSearchHotWordsInfoReq req = call.body(GetSearchHotWordsInfoReq.class);
        SearchHotWordsInfo info = new SearchHotWordsInfo();
        info.words = new ArrayList<>();
        info.gameHotWords = new ArrayList<>();
        info.appHotWords = new ArrayList<>();
        for (Catalog.HotWord w : hotWords(req.type)) {
            info.words.add(w.word);
        }
        if (req.type != 2) {
            for (Catalog.HotWord w : hotWords(3)) {
                info.gameHotWords.add(hotWord(w));
            }
        }
        if (req.type != 3) {
            for (Catalog.HotWord w : hotWords(2)) {
                info.appHotWords.add(hotWord(w));
            }
        }
        return info;
    }

    // ---- recommendations ----

    /** Recommendation types: 3/10/13 games, 2/11/12 apps, others everything; best rated first. */
    private RecommendInstallAppsData recommendation(int type, String exclude, String user) {
        String kind = null;
        String name = "You may also like";
        if (type == RecommendInstallType._GAME_SEARCH_TOP || type == RecommendInstallType._HOME_SEARCH_HOT_GAME
                || type == RecommendInstallType._GAME_SEARCH_HOT_GAME) {
            kind = "game";
            name = "Games you may like";
        } else if (type == RecommendInstallType._SOFTWARE_SEARCH_TOP || type == RecommendInstallType._HOME_SEARCH_HOT_APP
                || type == RecommendInstallType._SOFTWARE_SEARCH_HOT_APP) {
            kind = "software";
            name = "Apps you may like";
        }
        List<Catalog.App> apps = new ArrayList<>();
        for (Catalog.App a : sorted(ofKind(kind, released()), "rating")) {
            if (!a.pkg.equals(exclude) && !server.installedOn(user).containsKey(a.pkg)) {
                apps.add(a);
            }
        }
        apps = page(apps, 0, 8);
        RecommendInstallAppsData data = new RecommendInstallAppsData();
        data.appList = new ArrayList<>(appInfos(apps, user));
        Map<String, String> card = views.appListCard(name, "", apps, user);
        for (int i = 0; i < apps.size(); i++) {
            // each app's picture, which the lock-screen card shows
            card.put("gameVideoPic" + i, server.image(apps.get(i).pkg + "-video", 1280, 720));
        }
        data.cardData = Views.viewCard(10002, 3000 + type, name, card);
        data.type = type;
        data.name = name;
        data.styleId = 10002;
        data.contextData = new byte[0];
        data.strategyCtx = "";
        data.showRate = 0;
        data.startTime = 0;
        data.endTime = 0;
        return data;
    }

    private Object recommendInstall(StoreServer.Call call) {
        GetRecommendInstallAppsReq req = call.body(GetRecommendInstallAppsReq.class);
        return recommendation(req.type, req.pkgName, call.user());
    }

    private Object batchRecommendInstall(StoreServer.Call call) {
        GetBatchRecommendInstallAppsReq req = call.body(GetBatchRecommendInstallAppsReq.class);
        ArrayList<RecommendInstallAppsData> list = new ArrayList<>();
        if (req.types != null) {
            for (Integer type : req.types) {
                list.add(recommendation(type == null ? 0 : type, "", call.user()));
            }
        }
        return list;
    }

    private Object searchInstallRecommendMore(StoreServer.Call call) {
        GetSearchInstallRecomMoreDataReq req = call.body(GetSearchInstallRecomMoreDataReq.class);
        Catalog.App a = app(req.pkgName);
        List<Catalog.App> apps = page(similar(a), 0, 4);
        return Views.viewCard(10002, 4001, "People also install", views.appListCard("People also install", "", apps, call.user()));
    }

    /** Folder recommendations: type 1 games, 2 apps, otherwise everything; most downloaded first. */
    private Object folderRecommend(StoreServer.Call call) {
        GetFolderRecommendReq req = call.body(GetFolderRecommendReq.class);
        String kind = req.type == 1 ? "game" : req.type == 2 ? "software" : null;
        FolderRecommendData data = new FolderRecommendData();
        data.recommendAppList = new ArrayList<>();
        for (Catalog.App a : page(sorted(ofKind(kind, released()), "downloads"), 0, 8)) {
            FolderRecommandApp f = new FolderRecommandApp();
            f.appName = a.name;
            f.pkgName = a.pkg;
            f.iconUrl = views.icon(a);
            f.subscriptPic = "";
            f.label = a.shortDesc;
            f.category = views.categoryName(a);
            data.recommendAppList.add(f);
        }
        return data;
    }

    // ---- comments ----

    private Object commentList(StoreServer.Call call) {
        GetCommentListV2Req req = call.body(GetCommentListV2Req.class);
        List<SpCommentDetail> all = new ArrayList<>(commentsOf(req.packageName));
        all.sort((x, y) -> Long.compare(y.createdTime, x.createdTime));
        int from = 0;
        try {
            from = req.contextData == null || req.contextData.isEmpty() ? 0 : Integer.parseInt(req.contextData.trim());
        } catch (NumberFormatException ignored) {
            from = 0;
        }
        GetCommentListV2RespBody body = new GetCommentListV2RespBody();
        body.total = all.size();
        body.commentList = new ArrayList<>();
        for (SpCommentDetail d : page(all, from, 20)) {
            SpCommentDetail copy = copy(d);
            copy.liked = set(commentLikes, d.commentId).contains(call.user());
            body.commentList.add(copy);
        }
        return body;
    }

    private static SpCommentDetail copy(SpCommentDetail d) {
        SpCommentDetail c = new SpCommentDetail();
        c.createdTime = d.createdTime;
        c.score = d.score;
        c.uin = d.uin;
        c.nickName = d.nickName;
        c.versionCode = d.versionCode;
        c.deviceInfo = d.deviceInfo;
        c.brand = d.brand;
        c.content = d.content;
        c.commentId = d.commentId;
        c.commentReplyList = d.commentReplyList;
        c.ownerType = d.ownerType;
        c.ownerId = d.ownerId;
        c.userIconUrl = d.userIconUrl;
        c.isExcellentComment = d.isExcellentComment;
        c.likeCount = d.likeCount;
        return c;
    }

    private Object sendComment(StoreServer.Call call) {
        SendCommentReq req = call.body(SendCommentReq.class);
        Catalog.App a = app(req.pkgName);
        if (req.score < 1 || req.score > 5) {
            throw new StoreServer.Refusal(2, "score must be 1 to 5");
        }
        if (req.commentContent == null || req.commentContent.trim().isEmpty()) {
            throw new StoreServer.Refusal(3, "empty comment");
        }
        String userId = call.headString("userId");
        String owner = call.user();
        if (!userId.isEmpty()) {
            for (SpCommentDetail c : commentsOf(a.pkg)) {
                if (c.ownerId.equals(owner)) {
                    throw new StoreServer.Refusal(EC_REJECT_DUPLICATE_DATA.value, "already commented");
                }
            }
        }
        SpCommentDetail d = new SpCommentDetail();
        d.commentId = "u-" + (++commentSeq);
        String nickname = server.accounts.nickname(userId);
        d.nickName = userId.isEmpty() ? "Guest" : nickname == null ? userId : nickname;
        d.ownerId = owner;
        d.score = req.score;
        d.content = req.commentContent.trim();
        d.createdTime = System.currentTimeMillis() / 1000;
        d.versionCode = a.versionCode;
        d.deviceInfo = call.headString("mode");
        d.brand = call.headString("manufacture");
        d.userIconUrl = server.image("user-" + d.nickName, 64, 64);
        d.commentReplyList = new ArrayList<CommentReply>();
        commentsOf(a.pkg).add(d);
        return "";
    }

    private Object sendCommentLike(StoreServer.Call call) {
        SendCommentLikeReq req = call.body(SendCommentLikeReq.class);
        SpCommentDetail found = null;
        for (List<SpCommentDetail> list : comments.values()) {
            for (SpCommentDetail d : list) {
                if (d.commentId.equals(req.commentId)) {
                    found = d;
                }
            }
        }
        if (found == null) {
            throw new StoreServer.Refusal(1, "no comment " + req.commentId);
        }
        Set<String> likers = set(commentLikes, found.commentId);
        boolean changed = req.like ? likers.add(call.user()) : likers.remove(call.user());
        if (changed) {
            found.likeCount += req.like ? 1 : -1;
        }
        SendCommentLikeRespBody body = new SendCommentLikeRespBody();
        body.commentId = found.commentId;
        body.likeCount = found.likeCount;
        body.liked = likers.contains(call.user());
        return body;
    }

    // ---- community posts ----

    private List<Catalog.Post> postsOf(String pkg) {
        List<Catalog.Post> list = new ArrayList<>();
        for (Catalog.Post p : catalog.posts) {
            if (pkg == null || pkg.isEmpty() || p.pkg.equals(pkg)) {
                list.add(p);
            }
        }
        return list;
    }

    private int likes(Catalog.Post p) {
        return p.likes + set(postLikes, p.docId).size();
    }

    private Object communityGames() {
        Set<String> pkgs = new LinkedHashSet<>();
        for (Catalog.Post p : catalog.posts) {
            pkgs.add(p.pkg);
        }
        return new ArrayList<>(pkgs);
    }

    /** type 1: the posts the user marked (optionally of one app); otherwise the posts of an app, less docId. */
    private Object communityList(StoreServer.Call call) {
        GetCommunityListReq req = call.body(GetCommunityListReq.class);
        List<Catalog.Post> all = new ArrayList<>();
        for (Catalog.Post p : postsOf(req.pkg)) {
            if (req.type == 1 ? set(postMarks, p.docId).contains(call.user()) : !p.docId.equals(req.docId)) {
                all.add(p);
            }
        }
        all.sort((x, y) -> Long.compare(y.time, x.time));
        int index = Math.max(0, req.pageIndex);
        int size = req.pageSize <= 0 ? DEFAULT_PAGE_SIZE : req.pageSize;
        GetCommunityListBody body = new GetCommunityListBody();
        body.RecommendCardList = new ArrayList<>();
        for (Catalog.Post p : page(all, index * size, size)) {
            Catalog.App a = catalog.app(p.pkg);
            CommunityCardData card = new CommunityCardData();
            card.viewCardId = p.video == null ? 60001 : 60002;
            card.cardId = 5000 + Math.abs(p.docId.hashCode() % 1000);
            card.data = views.postCard(p, likes(p));
            card.appName = a == null ? "" : a.name;
            body.RecommendCardList.add(card);
        }
        body.nextIndex = (index + 1) * size < all.size() ? index + 1 : -1;
        body.type = req.type;
        return body;
    }

    private Object contentDetail(StoreServer.Call call) {
        GetContentDetailReq req = call.body(GetContentDetailReq.class);
        Catalog.Post p = catalog.post(req.docId);
        if (p == null) {
            throw new StoreServer.Refusal(1, "no post " + req.docId);
        }
        int reads = postReads.merge(p.docId, 1, Integer::sum);
        Catalog.App a = catalog.app(p.pkg);
        ContentDetail d = new ContentDetail();
        d.docId = p.docId;
        d.id = Math.abs(p.docId.hashCode());
        d.pkgName = p.pkg;
        d.appName = a == null ? "" : a.name;
        d.title = p.title;
        d.content = p.content;
        d.desc = p.title;
        d.author = p.author;
        d.authorId = String.valueOf(Math.abs((long) p.author.hashCode()));
        d.avatar = server.image("author-" + p.author.replace(' ', '-'), 64, 64);
        d.time = (int) p.time;
        d.created = String.valueOf(p.time);
        d.idxTime = String.valueOf(p.time);
        d.img = server.image(p.image, 640, 360);
        d.shareImg = d.img;
        d.shareUrl = "";
        d.url = "";
        d.vid = p.video == null ? "" : server.clipUrl(p.video);
        d.tagInfo = p.tag == null ? "" : p.tag;
        d.likeNum = likes(p);
        d.isLike = set(postLikes, p.docId).contains(call.user());
        d.markNum = p.marks + set(postMarks, p.docId).size();
        d.isMark = set(postMarks, p.docId).contains(call.user());
        d.readNum = p.reads + reads;
        d.coverList = new ArrayList<>();
        d.gifHead = new ArrayList<>();
        d.picSizes = new ArrayList<>();
        d.pics = new ArrayList<>();
        d.picType = new ArrayList<>();
        ArrayList<ContentDetail> list = new ArrayList<>();
        list.add(d);
        return list;
    }

    private Object setCommunityLike(StoreServer.Call call) {
        SetCommunityLikeReq req = call.body(SetCommunityLikeReq.class);
        Catalog.Post p = catalog.post(req.docId);
        if (p == null) {
            throw new StoreServer.Refusal(1, "no post " + req.docId);
        }
        Set<String> likers = set(postLikes, p.docId);
        if (req.like) {
            likers.add(call.user());
        } else {
            likers.remove(call.user());
        }
        SetCommunityLikeBody body = new SetCommunityLikeBody();
        body.likeNum = likes(p);
        body.liked = likers.contains(call.user());
        return body;
    }

    private Object setCommunityMark(StoreServer.Call call) {
        SetCommunityMarkReq req = call.body(SetCommunityMarkReq.class);
        if (catalog.post(req.docId) == null) {
            throw new StoreServer.Refusal(1, "no post " + req.docId);
        }
        Set<String> markers = set(postMarks, req.docId);
        if (req.mark) {
            markers.add(call.user());
        } else {
            markers.remove(call.user());
        }
        SetCommunityMarkBody body = new SetCommunityMarkBody();
        body.marked = markers.contains(call.user());
        return body;
    }

    private Object markGames(StoreServer.Call call) {
        GetMarkGameBody body = new GetMarkGameBody();
        body.pkg2Name = new LinkedHashMap<>();
        for (Catalog.Post p : catalog.posts) {
            if (set(postMarks, p.docId).contains(call.user())) {
                Catalog.App a = catalog.app(p.pkg);
                body.pkg2Name.put(p.pkg, a == null ? p.pkg : a.name);
            }
        }
        return body;
    }

    // ---- bookings ----

    private Object bookingGame(StoreServer.Call call) {
        BookingGameReq req = call.body(BookingGameReq.class);
        Catalog.App a = app(req.pkgName);
        // the app's rule (AppInfo.isAppCanBook): a game still to come or in beta can be booked
        int betaSubStatus = Views.betaSubStatus(a);
        if (betaSubStatus != 1 && betaSubStatus != 2) {
            throw new StoreServer.Refusal(EC_STATUS_NOT_BOOKING.value, a.name + " is not open for booking");
        }
        if (req.isBooking == 1) {
            server.bookingsOf(call.user()).add(a.pkg);
        } else {
            server.bookingsOf(call.user()).remove(a.pkg);
        }
        return "";
    }

    private Object bookingList(StoreServer.Call call) {
        Set<String> booked = server.bookingsOf(call.user());
        BookingGameListData data = new BookingGameListData();
        data.bookingList = new ArrayList<>();
        data.unbookingList = new ArrayList<>();
        data.publicList = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            if (a.booking == null) {
                // a game in beta, listed once booked
                if (booked.contains(a.pkg)) {
                    data.bookingList.add(views.innerInfo(a, call.user()));
                }
                continue;
            }
            InnerAppInfo info = views.innerInfo(a, call.user());
            if (!a.booking.released) {
                (booked.contains(a.pkg) ? data.bookingList : data.unbookingList).add(info);
            } else if (booked.contains(a.pkg)) {
                data.publicList.add(info);
            }
        }
        data.publicCount = data.publicList.size();
        return data;
    }

    private Object bookingPublic(StoreServer.Call call) {
        BookingGamePublic data = new BookingGamePublic();
        data.apps = new ArrayList<>();
        for (Catalog.App a : catalog.apps) {
            if (a.booking != null && a.booking.released) {
                data.apps.add(views.innerInfo(a, call.user()));
            }
        }
        return data;
    }

    private Object publicApps(StoreServer.Call call) {
        GetPublicAppByPkgNameListReq req = call.body(GetPublicAppByPkgNameListReq.class);
        PublicAppData data = new PublicAppData();
        data.mpRes = new LinkedHashMap<>();
        data.pubAppList = new ArrayList<>();
        // a poll that no push started names none: the server answers from the caller's bookings
        for (String pkg : req.pkgNameList != null ? req.pkgNameList : server.bookingsOf(call.user())) {
            Catalog.App a = catalog.app(pkg);
            if (a != null && a.booking != null && a.booking.released) {
                InnerAppInfo info = views.innerInfo(a, call.user());
                data.mpRes.put(pkg, info);
                data.pubAppList.add(info);
            }
        }
        return data;
    }

    // ---- account, settings, notices ----

    /** A signed-in user must come with a ticket; without one the token is refused (-6, expired). */
    private Object verifyToken(StoreServer.Call call) {
        if (!call.headString("userId").isEmpty() && call.headString("ticketId").isEmpty()) {
            throw new StoreServer.Refusal(-6, "login expired");
        }
        return "";
    }

    private Object setPersonalConfig(StoreServer.Call call) {
        SetPersonalConfigReq req = call.body(SetPersonalConfigReq.class);
        if (req.config != null) {
            personalConfig.computeIfAbsent(call.user(), k -> new LinkedHashMap<>()).putAll(req.config);
        }
        return "";
    }

    /** Each asked-for switch: what the user set, else on (1). */
    private Object getPersonalConfig(StoreServer.Call call) {
        GetPersonalConfigReq req = call.body(GetPersonalConfigReq.class);
        Map<Integer, Integer> mine = personalConfig.computeIfAbsent(call.user(), k -> new LinkedHashMap<>());
        PersonalConfigData data = new PersonalConfigData();
        data.config = new LinkedHashMap<>(mine);
        if (req.typeList != null) {
            for (Integer type : req.typeList) {
                if (type != null) {
                    data.config.put(type, mine.getOrDefault(type, 1));
                }
            }
        }
        return data;
    }

    private Object configItems() {
        ConfigItemList list = new ConfigItemList();
        list.items = new LinkedHashMap<>(catalog.config);
        return list;
    }

    /** The first catalog pop-up this user has not been shown yet; msgID 0 when none is left. */
    private Object popup(StoreServer.Call call) {
        Set<Integer> shown = popupsShown.computeIfAbsent(call.user(), k -> new LinkedHashSet<>());
        PopupMessage msg = new PopupMessage();
        for (Catalog.Popup p : catalog.popups) {
            if (!shown.contains(p.msgID)) {
                msg.msgID = p.msgID;
                msg.title = p.title;
                msg.content = p.content;
                msg.jumpUrl = p.jumpUrl == null ? "" : p.jumpUrl;
                msg.hasIcon = 0;
                msg.iconUrl = "";
                msg.showDuration = 5;
                return msg;
            }
        }
        msg.msgID = 0;
        msg.title = "";
        msg.content = "";
        msg.jumpUrl = "";
        msg.iconUrl = "";
        return msg;
    }

    private Object reportPopup(StoreServer.Call call) {
        PopupMessageReportRequest req = call.body(PopupMessageReportRequest.class);
        popupsShown.computeIfAbsent(call.user(), k -> new LinkedHashSet<>()).add(req.msgID);
        PopupMessageReportResponse rsp = new PopupMessageReportResponse();
        rsp.ret = 0;
        rsp.errorMsg = "";
        return rsp;
    }

    /** Five tabs (type 2) with the catalog's topic tab at index 3, or four (type 1) when it has none. */
    private Object fifthTab() {
        FifthTab tab = new FifthTab();
        tab.type = catalog.topicTab == null ? 1 : 2;
        tab.tabs = new LinkedHashMap<Integer, ViewEntry>();
        if (catalog.topicTab != null) {
            ViewEntry topic = new ViewEntry();
            topic.id = catalog.topicTab.id;
            topic.picUrl = server.image(catalog.topicTab.image, 96, 96);
            topic.jumpUrl = catalog.topicTab.jumpUrl;
            tab.tabs.put(3, topic);
        }
        return tab;
    }

    private Object msgAppInfo(StoreServer.Call call) {
        GetMsgAppInfoReq req = call.body(GetMsgAppInfoReq.class);
        GetMsgAppInfoRsp rsp = new GetMsgAppInfoRsp();
        rsp.ret = 0;
        rsp.errorMsg = "";
        rsp.appInfoList = new ArrayList<>();
        if (req.pkg_names != null) {
            for (String pkg : req.pkg_names) {
                Catalog.App a = catalog.app(pkg);
                if (a != null) {
                    rsp.appInfoList.add(views.appInfo(a, call.user()));
                }
            }
        }
        return rsp;
    }

    /** The catalog's messages published since the app's last pull; the next pull starts from now. */
    private Object unread(StoreServer.Call call) {
        GetUnreadMsgReq req = call.body(GetUnreadMsgReq.class);
        GetUnreadMsgRsp rsp = new GetUnreadMsgRsp();
        rsp.ret = 0;
        rsp.errorMsg = "";
        rsp.msgList = new ArrayList<UnreadMsgInfo>();
        for (Catalog.Message m : catalog.messages) {
            UnreadMsgInfo info = new UnreadMsgInfo();
            info.msgPubDate = startedAt - m.hoursAgo * 3600L;
            if (info.msgPubDate <= req.lastUpdateTimestamp) {
                continue;
            }
            info.msgId = m.msgId;
            info.msgType = m.type;
            info.msgTypeName = m.typeName;
            info.msgTypeIconUrl = server.image("msgtype-" + m.type, 48, 48);
            info.msgStyle = m.style;
            info.msgTitle = m.title;
            info.msgContent = m.content;
            info.msgJumpUrl = m.jumpUrl == null ? "" : m.jumpUrl;
            info.msgImgUrl = m.image == null ? "" : server.image(m.image, 720, 360);
            info.showRedDot = m.redDot;
            info.pkgName = m.pkg == null ? "" : m.pkg;
            rsp.msgList.add(info);
        }
        rsp.updateTimestamp = System.currentTimeMillis() / 1000;
        return rsp;
    }

    private Object appInform(StoreServer.Call call) {
        server.keepReport(call);
        AppInformData data = new AppInformData();
        data.empty = "";
        return data;
    }

    // ---- installed apps ----

    /** syncType 1 uninstall, 2 install, 3 the full list. */
    private Object syncApp(StoreServer.Call call) {
        SyncAppReq req = call.body(SyncAppReq.class);
        Map<String, SyncAppInfo> apps = server.installedOnDevice(call.device());
        if (req.syncType == EnmSyncAppType._ENM_SYNC_APP_TYPE_FULL) {
            apps.clear();
        }
        long now = System.currentTimeMillis() / 1000;
        if (req.appList != null) {
            for (SyncAppInfo info : req.appList) {
                if (req.syncType == EnmSyncAppType._ENM_SYNC_APP_TYPE_UNINSTALL) {
                    apps.remove(info.pkgName);
                } else {
                    if (info.installTm == 0) {
                        SyncAppInfo before = apps.get(info.pkgName);
                        info.installTm = before == null ? now : before.installTm;
                    }
                    apps.put(info.pkgName, info);
                }
            }
        }
        return 0;
    }

    private Object installRecords(StoreServer.Call call) {
        GetClientAppInstallRecordReq req = call.body(GetClientAppInstallRecordReq.class);
        String device = req.imei == null || req.imei.isEmpty() ? call.device() : req.imei;
        GetClientAppInstallRecordData data = new GetClientAppInstallRecordData();
        data.installRecords = new ArrayList<>();
        for (SyncAppInfo info : server.installedOnDevice(device).values()) {
            Catalog.App a = catalog.app(info.pkgName);
            if (a == null) {
                continue;
            }
            InstallRecord r = new InstallRecord();
            r.pkgName = a.pkg;
            r.appName = a.name;
            r.iconUrl = views.icon(a);
            r.installTM = info.installTm;
            r.unInstallFlag = 0;
            data.installRecords.add(r);
        }
        data.moreFlag = 0;
        return data;
    }

    /** 1 when the app is the store's (known package, and the signature matches when sent). */
    private Object checkAppSrc(StoreServer.Call call) {
        CheckAppSrcReq req = call.body(CheckAppSrcReq.class);
        Catalog.App a = req.pkgName == null ? null : catalog.app(req.pkgName);
        AppSrcResult r = new AppSrcResult();
        r.pkgName = req.pkgName == null ? "" : req.pkgName;
        boolean ours = a != null && (req.signatureMd5 == null || req.signatureMd5.isEmpty()
                || req.signatureMd5.equalsIgnoreCase(views.signatureMd5(a)));
        r.appSrc = ours ? 1 : 0;
        r.tips = ours ? "" : "This app was not installed from the store";
        return r;
    }

    /** 0 when the install may replace the local app (none installed, or same signature), 1 otherwise. */
    private Object coverInstallCheck(StoreServer.Call call) {
        CoverInstallCheckReq req = call.body(CoverInstallCheckReq.class);
        ConverCheckResult r = new ConverCheckResult();
        boolean noLocal = req.localPkgName == null || req.localPkgName.isEmpty();
        boolean sameSigner = req.localAppSignatureMd5 != null
                && req.localAppSignatureMd5.equalsIgnoreCase(req.installAppSignatureMd5);
        r.result = noLocal || sameSigner ? 0 : 1;
        return r;
    }

    /** An outside APK link naming a store package is swapped for the store's own download. */
    private Object replaceUrl(StoreServer.Call call) {
        ReplaceYybUrlReq req = call.body(ReplaceYybUrlReq.class);
        String url = req.url == null ? "" : req.url;
        for (Catalog.App a : released()) {
            if (url.contains(a.pkg)) {
                ReplaceAppData data = new ReplaceAppData();
                data.detail = views.detail(a, call.user());
                data.pkgName = a.pkg;
                data.versionCode = a.versionCode;
                data.outterUrl = url;
                data.url = views.apkUrl(a);
                data.sWording = "Downloading " + a.name + " from the store";
                return data;
            }
        }
        throw new StoreServer.Refusal(1, "not a store download: " + url);
    }

    // ---- game resource pre-download ----

    private Object validPreDownload(StoreServer.Call call) {
        GetValidPreDownloadPkgsReq req = call.body(GetValidPreDownloadPkgsReq.class);
        ValidPreDownloadPkgsData data = new ValidPreDownloadPkgsData();
        data.pkgNameList = new ArrayList<>();
        data.preDownloadDatas = new ArrayList<>();
        if (req.type == 0) {
            // booked games' resources: the server answers from the caller's bookings
            req.checkPkgs = new ArrayList<>();
            for (String pkg : server.bookingsOf(call.user())) {
                req.checkPkgs.add(new AppInfoForPreDownload(pkg, 0, "", 0));
            }
        }
        if (req.checkPkgs != null) {
            for (AppInfoForPreDownload p : req.checkPkgs) {
                Catalog.App a = p.pkgName == null ? null : catalog.app(p.pkgName);
                if (a != null && !a.resources.isEmpty()) {
                    data.pkgNameList.add(a.pkg);
                    PreDownloadData d = new PreDownloadData();
                    d.pkgName = a.pkg;
                    d.betaSubStatus = Views.betaSubStatus(a);
                    data.preDownloadDatas.add(d);
                }
            }
        }
        return data;
    }

    private Object preDownloadDetails(StoreServer.Call call) {
        GetPreDownloadAppDetailsReq req = call.body(GetPreDownloadAppDetailsReq.class);
        PreDownloadAppDetailData data = new PreDownloadAppDetailData();
        data.details = new LinkedHashMap<>();
        if (req.reqDetails == null) {
            return data;
        }
        for (PreDownloadForDetail ask : req.reqDetails) {
            Catalog.App a = ask.pkgName == null ? null : catalog.app(ask.pkgName);
            if (a == null || a.resources.isEmpty()) {
                continue;
            }
            PreDownloadDetail detail = new PreDownloadDetail();
            detail.pkgName = a.pkg;
            detail.resDatas = new ArrayList<>();
            int index = 0;
            for (Catalog.Resource r : a.resources) {
                if (ask.resNameList != null && !ask.resNameList.isEmpty() && !ask.resNameList.contains(r.name)) {
                    continue;
                }
                PreDownloadResData res = new PreDownloadResData();
                res.resName = r.name;
                res.resIndex = index++;
                res.resUrl = server.resourceUrl(a, r);
                res.resMd5 = Views.md5Of(server.resourceBytes(a, r));
                res.resVersion = r.version;
                res.pkgVersionCode = a.versionCode;
                res.type = 0;
                detail.resDatas.add(res);
            }
            data.details.put(a.pkg, detail);
        }
        return data;
    }

    private Object preDownloadTemplate() {
        boolean any = false;
        for (Catalog.App a : catalog.apps) {
            any |= !a.resources.isEmpty();
        }
        GetPreDownloadMsgTemplateRsp rsp = new GetPreDownloadMsgTemplateRsp();
        rsp.ret = 0;
        rsp.errorMsg = "";
        rsp.preDownloadswitch = any;
        rsp.newGameTemplate = template(1);
        rsp.oldGameTemplate = template(2);
        return rsp;
    }

    private PreDownloadMsgTemplate template(int type) {
        PreDownloadMsgTemplate t = new PreDownloadMsgTemplate();
        t.title = catalog.preDownloadTemplate.title == null ? "" : catalog.preDownloadTemplate.title;
        t.content = catalog.preDownloadTemplate.content == null ? "" : catalog.preDownloadTemplate.content;
        t.msgType = type;
        return t;
    }

    // ---- payment: never bound, nothing paid ----

    private Object rechargeHome() {
        RechargeHomeInfo info = new RechargeHomeInfo();
        info.status = 0;
        info.currAmount = 0;
        info.desc = "No payment account is bound";
        info.currDiscName = "";
        info.totalQuota = "0";
        info.validDesc = "";
        info.unBind = "This account is not bound yet";
        return info;
    }

    private Object rechargeHistory(StoreServer.Call call) {
        call.body(GetHistoryReq.class);
        Historys h = new Historys();
        h.infos = new ArrayList<HistoryInfo>();
        h.nextIndex = -1;
        return h;
    }

    private Object accountRead() {
        AccountBindData data = new AccountBindData();
        data.qqBindAccountInfo = unbound();
        data.wxBindAccountInfo = unbound();
        data.iBindNum = 0;
        return data;
    }

    private static BindAccountInfo unbound() {
        BindAccountInfo info = new BindAccountInfo();
        info.iCanBind = 0;
        info.iChangeBind = 0;
        info.iCurUserIsBinded = 0;
        info.sShowMsg = "Not bound";
        info.vecAccountInfo = new ArrayList<AccountInfo>();
        return info;
    }
}
