// Stand-in for the app store server's view layer: turns catalog entries into the jce.southpole
// payload structs (and the string maps of the smart cards) that StoreServer sends to the app.
package com.tencent.southpole.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jce.southpole.AppIdent;
import jce.southpole.AppIdentList;
import jce.southpole.AppInfo;
import jce.southpole.GameInfo;
import jce.southpole.GiftInfo;
import jce.southpole.InnerAppInfo;
import jce.southpole.RatingInfo;
import jce.southpole.SearchAppInfo;
import jce.southpole.SimpleAppInfo;
import jce.southpole.SnapshotsPic;
import jce.southpole.SouthAppDetail;
import jce.southpole.SouthVideo;
import jce.southpole.TagMap;
import jce.southpole.Video;
import jce.southpole.ViewCardData;

final class Views {

    private final StoreServer server;
    private final Catalog catalog;

    Views(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    // ---- catalog helpers ----

    String icon(Catalog.App a) {
        return server.image(a.pkg, 96, 96);
    }

    String apkUrl(Catalog.App a) {
        return server.downloadUrl() + "apk/" + a.pkg + "-" + a.versionCode + ".apk";
    }

    static String md5(String text) {
        return md5Of(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Of(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String apkMd5(Catalog.App a) {
        return md5(a.pkg + ":" + a.versionCode);
    }

    String signatureMd5(Catalog.App a) {
        return md5("signer:" + a.author);
    }

    String rc(Catalog.App a) {
        return "rc-" + a.appId;
    }

    /** 2 for a game that can only be booked (or is in beta), 0 for an app on sale. */
    static int betaSubStatus(Catalog.App a) {
        if (a.beta != null || (a.booking != null && !a.booking.released)) {
            return 2;
        }
        return 0;
    }

    static int isBeta(Catalog.App a) {
        return a.beta != null ? 1 : 0;
    }

    static boolean bookable(Catalog.App a) {
        return a.booking != null && !a.booking.released;
    }

    int booked(Catalog.App a, String user) {
        return server.bookingsOf(user).contains(a.pkg) ? 1 : 0;
    }

    String categoryName(Catalog.App a) {
        Catalog.Category c = catalog.child(a.category);
        return c == null ? "" : c.name;
    }

    int parentCategoryId(Catalog.App a) {
        Catalog.Category p = catalog.parentOf(a.category);
        return p == null ? 0 : p.id;
    }

    static String sizeText(long bytes) {
        if (bytes >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fGB", bytes / (1024.0 * 1024 * 1024));
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }

    /** Row texts of a list item: name; category and size; one-line intro. */
    String rowVal(Catalog.App a) {
        return rowHead(a) + a.shortDesc + ";";
    }

    /**
     * Row texts of the app an article names, as the collection page's floating bar shows them:
     * name; category and size; its stars (RowValUtil reads "STAR~##~", one separator, then the
     * rating); one-line intro.
     */
    String starRowVal(Catalog.App a) {
        return rowHead(a) + "STAR~##~ " + a.rating + ";" + a.shortDesc;
    }

    /** The name, category and size (or release date) texts that every row starts with. */
    private String rowHead(Catalog.App a) {
        String second = bookable(a) ? "Release " + a.booking.predictPubDate : sizeText(a.size);
        return a.name + ";" + categoryName(a) + ";" + second + ";";
    }

    static Comparator<Catalog.App> order(String sort) {
        if ("rating".equals(sort)) {
            return Comparator.comparingDouble((Catalog.App a) -> a.rating).reversed();
        }
        if ("publishTime".equals(sort)) {
            return Comparator.comparingLong((Catalog.App a) -> a.publishTime).reversed();
        }
        if ("weeklyDownloads".equals(sort)) {
            return Comparator.comparingLong((Catalog.App a) -> a.weeklyDownloads).reversed();
        }
        if ("rising".equals(sort)) {
            return Comparator.comparingDouble((Catalog.App a) -> a.weeklyDownloads / (double) Math.max(1L, a.downloads)).reversed();
        }
        return Comparator.comparingLong((Catalog.App a) -> a.downloads).reversed();
    }

    ArrayList<SnapshotsPic> snapshots(Catalog.App a) {
        ArrayList<SnapshotsPic> list = new ArrayList<>();
        for (int i = 0; i < a.screenshots; i++) {
            String seed = a.pkg + "-shot" + i;
            SnapshotsPic p = new SnapshotsPic();
            p.originalUrl = server.image(seed, 540, 960);
            p.size180Url = server.image(seed, 180, 320);
            p.size330Url = server.image(seed, 330, 586);
            p.size480Url = server.image(seed, 480, 853);
            p.size550Url = server.image(seed, 550, 978);
            list.add(p);
        }
        return list;
    }

    ArrayList<TagMap> tags(Catalog.App a) {
        ArrayList<TagMap> list = new ArrayList<>();
        int id = 1;
        for (String t : a.tags) {
            TagMap m = new TagMap();
            m.tagId = id++;
            m.tagName = t;
            list.add(m);
        }
        return list;
    }

    /** The gift entries shown on an app page: one per catalog gift pack of the game. */
    ArrayList<GiftInfo> giftInfos(Catalog.App a) {
        ArrayList<GiftInfo> list = new ArrayList<>();
        for (Catalog.GiftGame g : catalog.giftGames) {
            if (g.pkg.equals(a.pkg)) {
                for (Catalog.Gift gift : g.gifts) {
                    GiftInfo info = new GiftInfo();
                    info.name = gift.title;
                    info.url = "sppage://welfare_app_home?gid=" + g.gid + "&package=" + g.pkg + "&source=" + gameInfo(g).source;
                    info.giftCount = gift.items.size();
                    list.add(info);
                }
            }
        }
        return list;
    }

    static RatingInfo rating(Catalog.App a) {
        RatingInfo r = new RatingInfo();
        r.averageRating = a.rating;
        r.ratingCount = a.ratingCount;
        return r;
    }

    // ---- payload structs ----

    AppInfo appInfo(Catalog.App a, String user) {
        AppInfo i = new AppInfo();
        i.name = a.name;
        i.pkgName = a.pkg;
        i.shortDesc = a.shortDesc;
        i.downloadTimes = a.downloads;
        i.appId = a.appId;
        i.iconUrl = icon(a);
        i.apkUrl = apkUrl(a);
        i.fileSize = a.size;
        i.snapshotsUrl = snapshots(a);
        i.videoList = new ArrayList<SouthVideo>();
        i.categoryName = categoryName(a);
        i.categoryId = a.category;
        i.extrSnapShortsUrl = new ArrayList<SnapshotsPic>();
        i.extrVideosUrl = new ArrayList<Video>();
        i.tagMap = tags(a);
        i.editorIntro = a.shortDesc;
        i.versionCode = a.versionCode;
        i.versionName = a.versionName;
        i.apkId = String.valueOf(a.appId * 1000 + a.versionCode % 1000);
        i.channelId = "";
        i.rc = rc(a);
        i.publishtime = a.publishTime;
        i.rowVal = rowVal(a);
        i.jumpUrl = "sppage://appdetail?pkgName=" + a.pkg;
        i.bookingCount = a.booking == null ? 0 : a.booking.bookingCount;
        i.betaSubStatus = betaSubStatus(a);
        i.isBooking = booked(a, user);
        i.isInstall = server.installedOn(user).containsKey(a.pkg) ? 1 : 0;
        i.predictPubDate = a.booking == null ? "" : a.booking.predictPubDate;
        i.betaAppActionType = 2;
        i.gifts = giftInfos(a);
        AppIdent ident = new AppIdent();
        ident.url = "";
        i.appIdent = ident;
        i.avgRating = a.rating;
        i.apkMd5 = apkMd5(a);
        i.betaStartDate = a.beta == null ? 0 : a.beta.startDate;
        i.isBeta = isBeta(a);
        i.betaEndDate = a.beta == null ? 0 : a.beta.endDate;
        // places left in the beta test: the test's places less the devices that installed the app
        i.limitCount = a.beta == null ? 0 : Math.max(0, a.beta.places - server.devicesWith(a.pkg));
        i.palette = "";
        i.amsAdJsonStr = "";
        return i;
    }

    SouthAppDetail detail(Catalog.App a, String user) {
        SouthAppDetail d = new SouthAppDetail();
        d.appName = a.name;
        d.appDownCount = a.downloads;
        d.appDownCountPure = a.downloads;
        d.appRating = rating(a);
        d.apkRating = rating(a);
        d.appId = a.appId;
        d.appPublishTime = a.publishTime;
        d.apkPublishTime = a.publishTime;
        d.authorName = a.author;
        d.authorId = Math.abs((long) a.author.hashCode());
        d.tagMap = tags(a);
        d.channelId = "";
        d.rc = rc(a);
        d.betaSubStatus = betaSubStatus(a);
        d.isBooking = booked(a, user);
        d.bookingCount = a.booking == null ? 0 : a.booking.bookingCount;
        d.predictPubDate = a.booking == null ? "" : a.booking.predictPubDate;
        d.betaStartDate = a.beta == null ? 0 : a.beta.startDate;
        d.gifts = giftInfos(a);
        d.headImgUrl = "";
        d.footImgUrl = "";
        AppIdentList idents = new AppIdentList();
        idents.appIdents = new ArrayList<AppIdent>();
        d.appIdentList = idents;
        d.njId = "";
        d.parentCategoryID = parentCategoryId(a);
        d.pkgName = a.pkg;
        d.iconUrl = icon(a);
        d.apkUrl = apkUrl(a);
        d.fileSize = a.size;
        d.versionCode = a.versionCode;
        d.versionName = a.versionName;
        d.minSdkVersion = 21;
        d.description = a.description;
        d.newFeature = a.newFeature;
        d.permissions = new ArrayList<>(a.permissions);
        d.editorIntro = a.shortDesc;
        d.snapshotsUrl = snapshots(a);
        d.videoList = new ArrayList<SouthVideo>();
        if (a.video != null) {
            // the clip has no picture: its cover is a 16:9 picture
            d.videoList.add(new SouthVideo(server.image(a.video.clip, 640, 360), server.clipUrl(a.video), 16.0 / 9,
                    StoreServer.clipSize(a.video.seconds)));
        }
        d.apkId = a.appId * 1000 + a.versionCode % 1000;
        d.categoryId = a.category;
        d.categoryName = categoryName(a);
        d.englishName = a.name;
        d.signatureMd5 = signatureMd5(a);
        d.apkMd5 = apkMd5(a);
        d.signatureMd5Molo = "";
        d.privacyAgreement = "";
        d.isBeta = isBeta(a);
        d.betaEndDate = a.beta == null ? 0 : a.beta.endDate;
        return d;
    }

    SearchAppInfo searchInfo(Catalog.App a, String user) {
        SearchAppInfo s = new SearchAppInfo();
        s.pkgName = a.pkg;
        s.appName = a.name;
        s.apkUrl = apkUrl(a);
        s.fileSize = a.size;
        s.iconUrl = icon(a);
        s.channelId = "";
        s.appId = a.appId;
        s.editorIntro = a.shortDesc;
        s.downCount = a.downloads;
        s.rating = a.rating;
        s.rc = rc(a);
        s.authorName = a.author;
        s.categoryName = categoryName(a);
        s.versionCode = a.versionCode;
        s.versionName = a.versionName;
        s.apkMd5 = apkMd5(a);
        s.betaSubStatus = betaSubStatus(a);
        s.isBooking = booked(a, user);
        s.apkId = a.appId * 1000 + a.versionCode % 1000;
        s.bookingCount = a.booking == null ? 0 : a.booking.bookingCount;
        s.njId = "";
        s.isBeta = isBeta(a);
        s.amsAdJsonStr = "";
        return s;
    }

    InnerAppInfo innerInfo(Catalog.App a, String user) {
        InnerAppInfo i = new InnerAppInfo();
        i.pkgName = a.pkg;
        i.betaSubStatus = betaSubStatus(a);
        i.gameYYBID = a.appId;
        i.apkUrl = apkUrl(a);
        i.fileSize = a.size;
        i.gameName = a.name;
        i.gameDesc = a.description;
        i.versionCode = a.versionCode;
        i.versionName = a.versionName;
        i.gameOnewordSummary = a.shortDesc;
        i.categoryName = categoryName(a);
        ArrayList<String> screens = new ArrayList<>();
        for (SnapshotsPic p : snapshots(a)) {
            screens.add(p.size480Url);
        }
        i.screens = screens;
        i.gameVideoUrl = "";
        i.gameVideoPic = "";
        Map<String, String> icons = new LinkedHashMap<>();
        icons.put("96", icon(a));
        icons.put("256", server.image(a.pkg, 256, 256));
        i.icons = icons;
        i.isBooking = booked(a, user);
        i.bookingCount = a.booking == null ? 0 : a.booking.bookingCount;
        i.predictPubDate = a.publishTime;
        i.spredictPubDate = a.booking == null ? "" : a.booking.predictPubDate;
        i.betaStartDate = a.beta == null ? 0 : a.beta.startDate;
        i.gifts = giftInfos(a);
        i.isInstall = server.installedOn(user).containsKey(a.pkg) ? 1 : 0;
        i.rowVal = rowVal(a);
        i.njId = "";
        i.isBeta = isBeta(a);
        return i;
    }

    SimpleAppInfo simpleInfo(Catalog.App a) {
        SimpleAppInfo s = new SimpleAppInfo();
        s.apkMd5 = apkMd5(a);
        s.apkId = a.appId * 1000 + a.versionCode % 1000;
        s.apkUrl = apkUrl(a);
        s.appId = a.appId;
        s.channelId = "";
        s.checked = 1;
        s.editoIntro = a.shortDesc;
        s.downloadTimes = a.downloads;
        s.fileSize = a.size;
        s.iconUrl = icon(a);
        s.name = a.name;
        s.pkgName = a.pkg;
        s.rc = rc(a);
        s.versionCode = a.versionCode;
        s.versionName = a.versionName;
        return s;
    }

    GameInfo gameInfo(Catalog.GiftGame g) {
        Catalog.App a = catalog.app(g.pkg);
        GameInfo info = new GameInfo();
        info.gid = g.gid;
        info.name = a == null ? g.pkg : a.name;
        info.iconUrl = a == null ? server.image(g.pkg, 96, 96) : icon(a);
        info.bannerUrl = server.image(g.banner, 720, 360);
        info.packagename = g.pkg;
        info.version = a == null ? "" : a.versionName;
        info.fileSize = a == null ? 0 : a.size;
        info.downloadUrl = a == null ? "" : apkUrl(a);
        info.bookNum = a == null || a.booking == null ? 0 : a.booking.bookingCount;
        info.schemeUrl = "";
        info.apkMd5 = a == null ? "" : apkMd5(a);
        info.gpassUrl = catalog.gpass.games.contains(g.gid) ? "sppage://gpassgamezone?gid=" + g.gid : "";
        info.desc = a == null ? "" : a.shortDesc;
        info.giftNum = g.gifts.size();
        info.isGpass = catalog.gpass.games.contains(g.gid);
        info.levelTag = "";
        info.sortTag = a == null ? "" : categoryName(a);
        info.betaSubStatus = a == null ? 0 : betaSubStatus(a);
        info.palette = "";
        return info;
    }

    // ---- smart cards (string maps read by the app's card delegates) ----

    /** The per-item keys of an app list card (CardUtil.getSoftCoreInfoIndex reads them). */
    void putApp(Map<String, String> m, int i, Catalog.App a, String user) {
        m.put("name" + i, a.name);
        m.put("apkUrl" + i, apkUrl(a));
        m.put("iconUrl" + i, icon(a));
        m.put("pkgName" + i, a.pkg);
        m.put("versionName" + i, a.versionName);
        m.put("versionCode" + i, String.valueOf(a.versionCode));
        m.put("fileSize" + i, String.valueOf(a.size));
        m.put("categoryName" + i, categoryName(a));
        m.put("downCount" + i, String.valueOf(a.downloads));
        m.put("flag" + i, "0");
        m.put("editorIntro" + i, a.shortDesc);
        m.put("appId" + i, String.valueOf(a.appId));
        m.put("channelId" + i, "");
        m.put("rc" + i, rc(a));
        m.put("rowVal" + i, rowVal(a));
        m.put("betaSubStatus" + i, String.valueOf(betaSubStatus(a)));
        m.put("isBeta" + i, String.valueOf(isBeta(a)));
        m.put("isBooking" + i, String.valueOf(booked(a, user)));
        m.put("apkMd5" + i, apkMd5(a));
        m.put("publishTime" + i, String.valueOf(a.publishTime));
        m.put("tagString" + i, String.join(",", a.tags));
        m.put("apkId" + i, String.valueOf(a.appId * 1000 + a.versionCode % 1000));
    }

    Map<String, String> appListCard(String title, String moreUrl, List<Catalog.App> apps, String user) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", title == null ? "" : title);
        m.put("moreUrl", moreUrl == null ? "" : moreUrl);
        m.put("showNumber", String.valueOf(apps.size()));
        for (int i = 0; i < apps.size(); i++) {
            putApp(m, i, apps.get(i), user);
        }
        return m;
    }

    /**
     * An article row of a collection (card 80001 shows its rich text); the app it names is item 0,
     * which the collection page's floating bar offers.
     */
    Map<String, String> articleCard(String title, String text, Catalog.App a, String user) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", title == null ? "" : title);
        m.put("text", text == null ? "" : text);
        m.put("showNumber", a == null ? "0" : "1");
        if (a != null) {
            putApp(m, 0, a, user);
            m.put("rowVal0", starRowVal(a));
        }
        return m;
    }

    /** A video row of a collection (card 80002): its cover, clip, width to height and size. */
    Map<String, String> videoCard(String title, String image, Catalog.Video v) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", title == null ? "" : title);
        // the clip has no picture: its cover is a 16:9 picture
        m.put("picUrl", server.image(image, 640, 360));
        m.put("vid", server.clipUrl(v));
        m.put("aspect", String.valueOf(16.0 / 9));
        m.put("videoSize", String.valueOf(StoreServer.clipSize(v.seconds)));
        return m;
    }

    static ViewCardData viewCard(int viewCardId, int cardId, String title, Map<String, String> data) {
        ViewCardData v = new ViewCardData();
        v.viewCardId = viewCardId;
        v.cardId = cardId;
        v.title = title == null ? "" : title;
        v.data = data;
        return v;
    }

    Map<String, String> postCard(Catalog.Post p, int likes) {
        Catalog.App a = catalog.app(p.pkg);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", p.title);
        m.put("docId", p.docId);
        m.put("title", p.title);
        m.put("tag", p.tag == null ? "" : p.tag);
        m.put("tagBgColor", p.tagBgColor == null ? "" : p.tagBgColor);
        m.put("img", server.image(p.image, 640, 360));
        m.put("likeNum", String.valueOf(likes));
        m.put("readNum", String.valueOf(p.reads));
        m.put("pkgName", p.pkg);
        m.put("appName", a == null ? "" : a.name);
        if (p.video != null) {
            m.put("vid", server.clipUrl(p.video));
        }
        return m;
    }

    /** The mini games of a card 90001 (CardUtil.mapToMiniAppItem reads them; it shows those of releaseState 2). */
    Map<String, String> miniGameCard(String title, List<Catalog.MiniGame> games) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", title == null ? "" : title);
        m.put("showNumber", String.valueOf(games.size()));
        for (int i = 0; i < games.size(); i++) {
            m.put("appId" + i, games.get(i).appId);
            m.put("appName" + i, games.get(i).name);
            m.put("appIcon" + i, server.image("mini-" + games.get(i).appId, 96, 96));
            m.put("releaseState" + i, "2");
        }
        return m;
    }

    Map<String, String> bannerCard(String title, String subTitle, String image, String detailUrl) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mainTitle", title == null ? "" : title);
        m.put("title", title == null ? "" : title);
        m.put("subTitle", subTitle == null ? "" : subTitle);
        m.put("imageUrl", server.image(image, 720, 360));
        m.put("detailUrl", detailUrl == null ? "" : detailUrl);
        m.put("textPos", "0");
        return m;
    }
}
