// Stand-in for the app store server's gift/v1 endpoints (the app's WelfareService): game gift
// packs, gift codes handed out once per user, received-gift records, game roles, and the G-Pass
// membership (its page, games, zones, activation), all from catalog.json with per-user state kept
// in memory.
package com.tencent.southpole.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jce.southpole.ActivateGPass;
import jce.southpole.ActivateGPassReq;
import jce.southpole.ButtonInfo;
import jce.southpole.CommonCard;
import jce.southpole.CommonCardType;
import jce.southpole.EntranceItem;
import jce.southpole.GPassCardGameList;
import jce.southpole.GPassGameInfo;
import jce.southpole.GPassGameListCard;
import jce.southpole.GPassGameZoneGift;
import jce.southpole.GPassGameZoneIdentity;
import jce.southpole.GPassGames;
import jce.southpole.GameBanner;
import jce.southpole.GameButton;
import jce.southpole.GameGiftInfo;
import jce.southpole.GameInfo;
import jce.southpole.GameInfos;
import jce.southpole.GameWelfareRecord;
import jce.southpole.GameWelfareRecordData;
import jce.southpole.GetGPassPage;
import jce.southpole.GetGPassZone;
import jce.southpole.GetGPassZoneReq;
import jce.southpole.GetGamesReq;
import jce.southpole.GetGiftInfoReq;
import jce.southpole.GetMoreWelfareRecordReq;
import jce.southpole.GetPartitionsReq;
import jce.southpole.GetRecentRolesReq;
import jce.southpole.GetRolesReq;
import jce.southpole.GetWelfareRecordReq;
import jce.southpole.GetWelfareReq;
import jce.southpole.Gift;
import jce.southpole.GiftItem;
import jce.southpole.GpassLevelTab;
import jce.southpole.HomeInfo;
import jce.southpole.LinePackage;
import jce.southpole.Partition;
import jce.southpole.PartitionInfos;
import jce.southpole.QueryGPass;
import jce.southpole.QueryGPassReq;
import jce.southpole.Role;
import jce.southpole.RoleInfos;
import jce.southpole.WelfareInfo;
import jce.southpole.WelfareRecord;
import jce.southpole.WelfareRecordData;
import jce.southpole.WelfareRsp;
import jce.southpole.WelfareRspData;
import jce.southpole.XyGameInfo;
import jce.southpole.hotwordQueryData;
import jce.southpole.wordQueryData;
import jce.southpole.wordQueryReq;

/**
 * Answers each gift call by building reply objects from the catalog and from three per-user maps
 * held only in this instance, once register has bound the routes on the server. receive is the
 * only writer of received packs and last-used roles. It records a pack once under its packageId,
 * with a code hashed from user and packageId, and a later ask returns that same code; giftInfo,
 * home, records and moreRecords read those entries to mark packs received and to list them newest
 * first. The G-Pass flow runs through the activated map: activateGPass stamps each installed
 * G-Pass game once, and only after that will receive hand out the "gp-" zone gift that gpassZone
 * shows as unlocked. The number of activated games also picks the current level tab in gpassPage,
 * gpassGames and gpassZone.
 */
final class WelfareApi {

    /** A gift pack handed to a user: its code and when. */
    private static final class Received {
        final int gid;
        final String packageId;
        final String title;
        final String cdkey;
        final long time;

        Received(int gid, String packageId, String title, String cdkey, long time) {
            this.gid = gid;
            this.packageId = packageId;
            this.title = title;
            this.cdkey = cdkey;
            this.time = time;
        }
    }

    private final StoreServer server;
    private final Catalog catalog;
    private final Views views;

    /** user -> packageId -> what was handed out */
    private final Map<String, Map<String, Received>> received = new HashMap<>();
    /** user -> gid -> the role last used to receive a gift of that game */
    private final Map<String, Map<Integer, Role>> recentRoles = new HashMap<>();
    /** user -> gid -> activation time (seconds) of G-Pass games */
    private final Map<String, Map<Integer, Long>> activated = new HashMap<>();

    WelfareApi(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog;
        this.views = server.views;
    }

    void register() {
        server.route("gift/v1/getWelfare", this::receive);
        server.route("gift/v1/hotwordQuery", c -> hotWords());
        server.route("gift/v1/wordQuery", this::wordQuery);
        server.route("gift/v1/getGiftInfo", this::giftInfo);
        server.route("gift/v1/getHomeInfo", this::home);
        server.route("gift/v1/getWelfareRecord", this::records);
        server.route("gift/v1/getMoreWelfareRecord", this::moreRecords);
        server.route("gift/v1/getPartitions", this::partitions);
        server.route("gift/v1/getGames", this::games);
        server.route("gift/v1/getRoles", this::roles);
        server.route("gift/v1/getRecentRoles", this::recentRoles);
        server.route("gift/v1/getGPassPage", this::gpassPage);
        server.route("gift/v1/getGPassGames", this::gpassGames);
        server.route("gift/v1/getGPassZone", this::gpassZone);
        server.route("gift/v1/queryGPass", this::queryGPass);
        server.route("gift/v1/activateGPass", this::activateGPass);
    }

    private Map<String, Received> receivedBy(String user) {
        return received.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private Map<Integer, Long> activatedBy(String user) {
        return activated.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private Catalog.GiftGame giftGame(int gid, String pkg) {
        Catalog.GiftGame g = catalog.giftGame(gid, pkg);
        if (g == null) {
            throw new StoreServer.Refusal(1, "no gifts for game " + (gid != 0 ? String.valueOf(gid) : pkg));
        }
        return g;
    }

    private ArrayList<GiftItem> items(Catalog.Gift gift, int status) {
        ArrayList<GiftItem> list = new ArrayList<>();
        int i = 0;
        for (Catalog.GiftItem item : gift.items) {
            GiftItem g = new GiftItem();
            g.iconUrl = server.image("item-" + gift.packageId + "-" + i, 64, 64);
            // the app reads an item's amount from its name, after the last '*'
            g.name = item.name + "*" + item.count;
            g.giftStatus = status;
            g.giftItemId = gift.packageId + "-" + i++;
            g.linkUrl = "";
            g.type = 0;
            list.add(g);
        }
        return list;
    }

    /** A gift pack as this user sees it: 0 available, 1 already received (with its code). */
    private Gift gift(Catalog.Gift gift, String user) {
        Received r = receivedBy(user).get(gift.packageId);
        int status = r == null ? 0 : 1;
        Gift g = new Gift();
        g.costCredits = 0;
        g.rightTag = "";
        g.packageId = gift.packageId;
        g.packageType = 1;
        g.giftItems = items(gift, status);
        g.giftStatus = status;
        g.packageTitle = gift.title;
        g.btnDefaultStr = "Receive";
        g.btnUnavailableStr = "Received";
        g.intro = gift.intro;
        g.roleType = (byte) gift.roleType;
        g.cdkey = r == null ? "" : r.cdkey;
        g.validDate = gift.validDate;
        g.cycle = 0;
        g.isVip = false;
        g.source = 1;
        g.policyType = 0;
        g.notice = "";
        g.productInfo = "";
        g.platform = 0;
        return g;
    }

    private GameGiftInfo gameGifts(Catalog.GiftGame g, String user) {
        GameGiftInfo info = new GameGiftInfo();
        info.game = views.gameInfo(g);
        info.gifts = new ArrayList<>();
        for (Catalog.Gift gift : g.gifts) {
            info.gifts.add(gift(gift, user));
        }
        info.integral = 0;
        return info;
    }

    private Object giftInfo(StoreServer.Call call) {
        GetGiftInfoReq req = call.body(GetGiftInfoReq.class);
        return gameGifts(giftGame(req.gid, req.pkg), call.user());
    }

    /** Gift games installed on the user's device come under "my gifts", the others are recommended. */
    private Object home(StoreServer.Call call) {
        HomeInfo home = new HomeInfo();
        home.banners = new ArrayList<>();
        home.myGifts = new ArrayList<>();
        home.recommand = new ArrayList<>();
        Map<String, ?> installed = server.installedOn(call.user());
        for (Catalog.GiftGame g : catalog.giftGames) {
            GameInfo game = views.gameInfo(g);
            GameBanner banner = new GameBanner();
            banner.url = game.bannerUrl;
            banner.jump = "sppage://welfare_app_home?gid=" + g.gid + "&package=" + g.pkg + "&source=" + game.source;
            banner.title = game.name;
            banner.desc = g.gifts.size() + " gift packs";
            banner.id = g.gid;
            home.banners.add(banner);
            if (installed.containsKey(g.pkg)) {
                home.myGifts.add(gameGifts(g, call.user()));
            } else {
                home.recommand.add(game);
            }
        }
        home.buttons = new ArrayList<>();
        home.newbuttons = new ArrayList<>();
        for (Catalog.Button b : catalog.welfareButtons) {
            ButtonInfo info = new ButtonInfo();
            info.id = b.id;
            info.name = b.name;
            info.desc = b.desc;
            info.jump = b.jump;
            info.bgUrl = server.image("button-" + b.id, 160, 96);
            home.buttons.add(info);
            home.newbuttons.add(info);
        }
        home.totalSize = catalog.giftGames.size();
        return home;
    }

    private Object games(StoreServer.Call call) {
        GetGamesReq req = call.body(GetGamesReq.class);
        int size = req.pageSize <= 0 ? 20 : req.pageSize;
        GameInfos infos = new GameInfos();
        infos.games = new ArrayList<>();
        for (Catalog.GiftGame g : StoreApi.page(catalog.giftGames, Math.max(0, req.index), size)) {
            infos.games.add(views.gameInfo(g));
        }
        infos.iTotalSize = catalog.giftGames.size();
        infos.iPageSize = size;
        return infos;
    }

    private Object hotWords() {
        hotwordQueryData data = new hotwordQueryData();
        data.vctWords = new ArrayList<>();
        for (Catalog.GiftGame g : catalog.giftGames) {
            data.vctWords.add(views.gameInfo(g).name);
        }
        return data;
    }

    private Object wordQuery(StoreServer.Call call) {
        wordQueryReq req = call.body(wordQueryReq.class);
        String key = req.sQueryWord == null ? "" : req.sQueryWord.trim().toLowerCase(Locale.ROOT);
        wordQueryData data = new wordQueryData();
        data.vctGameInfo = new ArrayList<>();
        if (key.isEmpty()) {
            return data;
        }
        for (Catalog.GiftGame g : catalog.giftGames) {
            GameInfo game = views.gameInfo(g);
            if (game.name.toLowerCase(Locale.ROOT).contains(key) || g.pkg.toLowerCase(Locale.ROOT).contains(key)) {
                data.vctGameInfo.add(game);
            }
        }
        return data;
    }

    // ---- receiving ----

    private static String code(String user, String packageId) {
        return Views.md5(user + "|" + packageId).substring(0, 12).toUpperCase(Locale.ROOT);
    }

    /** Hands out each asked pack once per user; a second ask answers "already received". */
    private Object receive(StoreServer.Call call) {
        GetWelfareReq req = call.body(GetWelfareReq.class);
        String user = call.user();
        WelfareRspData data = new WelfareRspData();
        data.vecData = new ArrayList<>();
        if (req.welfareList == null) {
            return data;
        }
        if (req.roleId != null && !req.roleId.isEmpty()) {
            Role role = new Role();
            role.roleId = req.roleId;
            role.roleName = req.roleName;
            role.areaId = req.areaId;
            role.platId = req.platId;
            role.partitionId = req.partitionId;
            role.partitionName = req.partitionName;
            role.gameOpenId = req.gameOpenId;
            role.gameAppId = "";
            recentRoles.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(req.gameId, role);
        }
        for (WelfareInfo ask : req.welfareList) {
            WelfareRsp rsp = new WelfareRsp();
            rsp.packageId = ask.packageId;
            rsp.position = "";
            rsp.btnUnavailableStr = "Received";
            rsp.mrms = "";
            rsp.helpText = "";
            rsp.helpUrl = "";
            rsp.helpTitle = "";
            rsp.source = ask.source;
            String title;
            int gid;
            ArrayList<GiftItem> giftItems;
            Catalog.Gift gift = catalog.gift(ask.packageId);
            if (gift != null) {
                title = gift.title;
                gid = catalog.giftGameOfPackage(ask.packageId).gid;
                giftItems = items(gift, 1);
                // giftId names the one item a pack hands out; a pack of several hands out all of
                // them, which the app reads from an empty giftId and position. The G-Pass member
                // gift, which the app asks for without its items, keeps giftId empty.
                rsp.giftId = giftItems.size() == 1 ? giftItems.get(0).giftItemId : "";
            } else if (zoneGid(ask.packageId) != 0) {
                gid = zoneGid(ask.packageId);
                if (!activatedBy(user).containsKey(gid)) {
                    rsp.ret = 3;
                    rsp.msg = "Activate G-Pass for this game first";
                    rsp.cdkey = "";
                    rsp.giftItems = new ArrayList<>();
                    data.vecData.add(rsp);
                    continue;
                }
                Catalog.GiftGame g = catalog.giftGame(gid, null);
                title = "G-Pass member gift";
                giftItems = zoneItems(g, 1);
            } else {
                rsp.ret = 1;
                rsp.msg = "No such gift";
                rsp.cdkey = "";
                rsp.giftItems = new ArrayList<>();
                data.vecData.add(rsp);
                continue;
            }
            Received before = receivedBy(user).get(ask.packageId);
            if (before != null) {
                rsp.ret = 2;
                rsp.msg = "Already received";
                rsp.giftStatus = 1;
                rsp.cdkey = before.cdkey;
            } else {
                Received r = new Received(gid, ask.packageId, title, code(user, ask.packageId), System.currentTimeMillis() / 1000);
                receivedBy(user).put(ask.packageId, r);
                rsp.ret = 0;
                rsp.msg = "Received";
                rsp.giftStatus = 1;
                rsp.cdkey = r.cdkey;
            }
            rsp.giftItems = giftItems;
            data.vecData.add(rsp);
        }
        return data;
    }

    private List<Received> receivedOf(String user, int gid) {
        List<Received> list = new ArrayList<>();
        for (Received r : receivedBy(user).values()) {
            if (r.gid == gid) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private static WelfareRecord record(Received r, Catalog.Gift gift) {
        WelfareRecord w = new WelfareRecord();
        w.cdkey = r.cdkey;
        w.cdkeyDeadline = gift == null ? "" : gift.validDate;
        w.itemMsg = gift == null ? r.title : gift.intro;
        w.packageName = r.title;
        return w;
    }

    /** The games the user received gifts of, newest first, a page of games from gameIndex. */
    private Object records(StoreServer.Call call) {
        GetWelfareRecordReq req = call.body(GetWelfareRecordReq.class);
        List<Integer> gids = new ArrayList<>();
        List<Received> all = new ArrayList<>(receivedBy(call.user()).values());
        all.sort((a, b) -> Long.compare(b.time, a.time));
        for (Received r : all) {
            if (!gids.contains(r.gid)) {
                gids.add(r.gid);
            }
        }
        GameWelfareRecordData data = new GameWelfareRecordData();
        data.vecData = new ArrayList<>();
        for (Integer gid : StoreApi.page(gids, Math.max(0, req.gameIndex), req.count <= 0 ? 10 : req.count)) {
            Catalog.GiftGame g = catalog.giftGame(gid, null);
            if (g == null) {
                continue;
            }
            List<Received> mine = receivedOf(call.user(), gid);
            GameWelfareRecord rec = new GameWelfareRecord();
            rec.game = views.gameInfo(g);
            rec.recordList = new ArrayList<>();
            for (Received r : StoreApi.page(mine, 0, 3)) {
                rec.recordList.add(record(r, catalog.gift(r.packageId)));
            }
            rec.totalCount = mine.size();
            data.vecData.add(rec);
        }
        return data;
    }

    private Object moreRecords(StoreServer.Call call) {
        GetMoreWelfareRecordReq req = call.body(GetMoreWelfareRecordReq.class);
        Catalog.GiftGame g = giftGame(0, req.pkgName);
        WelfareRecordData data = new WelfareRecordData();
        data.vecData = new ArrayList<>();
        for (Received r : StoreApi.page(receivedOf(call.user(), g.gid), Math.max(0, req.recordIndex), req.count <= 0 ? 10 : req.count)) {
            data.vecData.add(record(r, catalog.gift(r.packageId)));
        }
        return data;
    }

    // ---- game servers and roles ----

    private Object partitions(StoreServer.Call call) {
        GetPartitionsReq req = call.body(GetPartitionsReq.class);
        Catalog.GiftGame g = giftGame(req.gid, req.pkg);
        PartitionInfos infos = new PartitionInfos();
        infos.partitions = new ArrayList<>();
        for (Catalog.Partition p : g.partitions) {
            Partition part = new Partition();
            part.id = p.id;
            part.name = p.name;
            infos.partitions.add(part);
        }
        return infos;
    }

    /** The user's character on a server of the game (one per user and server). */
    private Object roles(StoreServer.Call call) {
        GetRolesReq req = call.body(GetRolesReq.class);
        Catalog.GiftGame g = giftGame(req.gid, req.pkg);
        RoleInfos infos = new RoleInfos();
        infos.roles = new ArrayList<>();
        for (Catalog.Partition p : g.partitions) {
            if (req.partitionId != 0 && p.id != req.partitionId) {
                continue;
            }
            String hash = Views.md5(call.user() + "|" + g.gid + "|" + p.id);
            Role role = new Role();
            role.roleId = hash.substring(0, 10);
            role.roleName = "Player-" + hash.substring(0, 4).toUpperCase(Locale.ROOT);
            role.areaId = 1;
            role.platId = 1;
            role.gameOpenId = hash.substring(10, 22);
            role.partitionId = p.id;
            role.gameAppId = String.valueOf(g.gid);
            role.gameTitleId = g.gid;
            role.partitionName = p.name;
            infos.roles.add(role);
        }
        return infos;
    }

    private Object recentRoles(StoreServer.Call call) {
        GetRecentRolesReq req = call.body(GetRecentRolesReq.class);
        RoleInfos infos = new RoleInfos();
        infos.roles = new ArrayList<>();
        Role role = recentRoles.computeIfAbsent(call.user(), k -> new LinkedHashMap<>()).get(req.gid);
        if (role != null && (req.partitionId == 0 || role.partitionId == req.partitionId)) {
            infos.roles.add(role);
        }
        return infos;
    }

    // ---- G-Pass ----

    private static String zoneGiftId(int gid) {
        return "gp-" + gid;
    }

    private static int zoneGid(String packageId) {
        if (packageId == null || !packageId.startsWith("gp-")) {
            return 0;
        }
        try {
            return Integer.parseInt(packageId.substring(3));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private ArrayList<GiftItem> zoneItems(Catalog.GiftGame g, int status) {
        ArrayList<GiftItem> list = new ArrayList<>();
        if (g != null && !g.gifts.isEmpty()) {
            list.addAll(items(g.gifts.get(0), status));
        }
        return list;
    }

    private CommonCard card(int type, Object realCard) {
        CommonCard c = new CommonCard();
        c.type = type;
        c.cardData = Base64.getEncoder().encodeToString(server.gson.toJson(realCard).getBytes(StandardCharsets.UTF_8));
        return c;
    }

    private List<Catalog.GiftGame> gpassGameList() {
        List<Catalog.GiftGame> list = new ArrayList<>();
        for (Integer gid : catalog.gpass.games) {
            Catalog.GiftGame g = catalog.giftGame(gid, null);
            if (g != null) {
                list.add(g);
            }
        }
        return list;
    }

    private ArrayList<GpassLevelTab> levelTabs(String user) {
        int count = activatedBy(user).size();
        ArrayList<GpassLevelTab> tabs = new ArrayList<>();
        for (Catalog.Level l : catalog.gpass.levels) {
            GpassLevelTab t = new GpassLevelTab();
            t.level = l.level;
            t.title = l.title;
            t.subTitle = l.subTitle;
            t.isCurLevel = l.level == Math.max(1, Math.min(count, catalog.gpass.levels.size()));
            tabs.add(t);
        }
        return tabs;
    }

    private XyGameInfo xyGame(Catalog.GiftGame g) {
        GameInfo game = views.gameInfo(g);
        XyGameInfo x = new XyGameInfo();
        x.gid = game.gid;
        x.name = game.name;
        x.iconUrl = game.iconUrl;
        x.bannerUrl = game.bannerUrl;
        x.gameButtons = new ArrayList<GameButton>();
        x.gameType = 0;
        x.selectedBannerUrl = game.bannerUrl;
        x.rechargeUrl = "";
        x.packagename = game.packagename;
        x.version = game.version;
        x.channelId = "";
        x.downloadUrl = game.downloadUrl;
        x.bookNum = game.bookNum;
        x.schemeUrl = "";
        x.apkMd5 = game.apkMd5;
        x.gpassUrl = game.gpassUrl;
        x.desc = game.desc;
        x.levelTag = "";
        x.sortTag = game.sortTag;
        return x;
    }

    private Object gpassPage(StoreServer.Call call) {
        Catalog.GPass gp = catalog.gpass;
        LinePackage privileges = new LinePackage();
        privileges.packageType = 400;
        privileges.title = "Privileges";
        privileges.packageItems = new ArrayList<>();
        int i = 0;
        for (Catalog.Privilege p : gp.privileges) {
            EntranceItem item = new EntranceItem();
            item.itemId = "privilege-" + i;
            item.text = p.text;
            item.subText = p.subText;
            item.iconUrl = server.image("privilege-" + i++, 64, 64);
            item.scheme = "";
            item.businessId = "";
            privileges.packageItems.add(item);
        }
        GPassGameListCard games = new GPassGameListCard();
        games.name = "G-Pass games";
        games.subText = gp.subTitle;
        games.url = "sppage://gpassgamelist";
        games.gameItems = new ArrayList<>();
        for (Catalog.GiftGame g : gpassGameList()) {
            games.gameItems.add(xyGame(g));
        }
        games.levelGames = new ArrayList<>();
        for (GpassLevelTab tab : levelTabs(call.user())) {
            GPassCardGameList level = new GPassCardGameList();
            level.tab = tab;
            level.games = new ArrayList<>(games.gameItems);
            games.levelGames.add(level);
        }
        GetGPassPage page = new GetGPassPage();
        page.ret = 0;
        page.msg = "";
        page.pageTitle = gp.title;
        page.pageSubTitle = gp.subTitle;
        page.pageRule = gp.rule;
        page.tagIcon = server.image("gpass-tag", 48, 48);
        page.cards = new ArrayList<>();
        page.cards.add(card(CommonCardType._LinePackageType, privileges));
        page.cards.add(card(CommonCardType._GPassGameListCardType, games));
        page.context = new byte[0];
        page.isEnd = true;
        page.friendShareUrl = "";
        page.zoneShareUrl = "";
        return page;
    }

    private Object gpassGames(StoreServer.Call call) {
        GPassGames data = new GPassGames();
        data.games = new ArrayList<>();
        data.levelTabs = levelTabs(call.user());
        // every G-Pass game is in every level; its category is its sort tag
        List<String> levels = new ArrayList<>();
        for (GpassLevelTab tab : data.levelTabs) {
            levels.add(tab.title);
        }
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        for (Catalog.GiftGame g : gpassGameList()) {
            GameInfo game = views.gameInfo(g);
            game.levelTag = String.join("|", levels);
            tags.add(game.sortTag);
            data.games.add(game);
        }
        data.sortTags = String.join("|", tags);
        return data;
    }

    private Object gpassZone(StoreServer.Call call) {
        GetGPassZoneReq req = call.body(GetGPassZoneReq.class);
        if (!catalog.gpass.games.contains(req.gid)) {
            throw new StoreServer.Refusal(1, "game " + req.gid + " has no G-Pass zone");
        }
        Catalog.GiftGame g = giftGame(req.gid, null);
        boolean on = activatedBy(call.user()).containsKey(g.gid);
        boolean got = receivedBy(call.user()).containsKey(zoneGiftId(g.gid));
        GPassGameZoneGift common = new GPassGameZoneGift();
        common.playid = g.gid;
        common.icon = server.image("zone-" + g.gid, 64, 64);
        common.mainTitle = "G-Pass member gift";
        common.subTitle = on ? "For activated members" : "Activate G-Pass to unlock";
        common.giftGroupId = zoneGiftId(g.gid);
        // 0 can be received, 1 locked (not activated), 2 received
        common.status = got ? 2 : on ? 0 : 1;
        common.btnText = got ? "Received" : on ? "Receive" : "Locked";
        common.recDesc = "";
        GPassGameZoneIdentity identity = new GPassGameZoneIdentity();
        identity.commonInfo = common;
        identity.giftItems = zoneItems(g, got ? 1 : 0);
        GetGPassZone zone = new GetGPassZone();
        zone.ret = 0;
        zone.msg = "";
        zone.pageTitle = views.gameInfo(g).name;
        zone.pageTag = "G-Pass";
        zone.pageRule = catalog.gpass.rule;
        zone.tagIcon = server.image("gpass-tag", 48, 48);
        zone.giftNum = identity.giftItems.size();
        zone.timestamp = on ? activatedBy(call.user()).get(g.gid) : 0;
        zone.gameInfo = views.gameInfo(g);
        zone.cards = new ArrayList<>();
        zone.cards.add(card(CommonCardType._GPassGameZoneIdentityType, identity));
        zone.context = new byte[0];
        zone.isEnd = true;
        zone.friendShareUrl = "";
        zone.zoneShareUrl = "";
        zone.levelTabs = levelTabs(call.user());
        return zone;
    }

    /** condition: 1 when a G-Pass game is installed (it can be activated), else 0. */
    private Object queryGPass(StoreServer.Call call) {
        QueryGPassReq req = call.body(QueryGPassReq.class);
        Map<Integer, Long> mine = activatedBy(call.user());
        QueryGPass q = new QueryGPass();
        q.ret = 0;
        q.msg = "";
        q.glist = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : mine.entrySet()) {
            if (req.gids != null && !req.gids.isEmpty() && !req.gids.contains(e.getKey())) {
                continue;
            }
            Catalog.GiftGame g = catalog.giftGame(e.getKey(), null);
            GPassGameInfo info = new GPassGameInfo();
            info.gid = e.getKey();
            info.timestamp = e.getValue();
            info.gameInfo = g == null ? new GameInfo() : views.gameInfo(g);
            q.glist.add(info);
        }
        q.condition = installedGPassGames(call.user()).isEmpty() ? 0 : 1;
        return q;
    }

    private List<Catalog.GiftGame> installedGPassGames(String user) {
        List<Catalog.GiftGame> list = new ArrayList<>();
        for (Catalog.GiftGame g : gpassGameList()) {
            if (server.installedOn(user).containsKey(g.pkg)) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * Activates the asked G-Pass games the user has installed; gid 0 (or none installed) answers
     * why it cannot, with a link to the game list.
     */
    private Object activateGPass(StoreServer.Call call) {
        ActivateGPassReq req = call.body(ActivateGPassReq.class);
        List<Catalog.GiftGame> installed = installedGPassGames(call.user());
        ActivateGPass result = new ActivateGPass();
        result.actionName = "";
        result.actionUrl = "";
        List<Integer> done = new ArrayList<>();
        if (req.gids != null) {
            for (Integer gid : req.gids) {
                for (Catalog.GiftGame g : installed) {
                    if (gid != null && g.gid == gid) {
                        activatedBy(call.user()).putIfAbsent(g.gid, System.currentTimeMillis() / 1000);
                        done.add(g.gid);
                    }
                }
            }
        }
        if (done.isEmpty()) {
            result.ret = 1;
            result.msg = "G-Pass not activated#Install a G-Pass game from the store to activate G-Pass";
            result.actionName = "See G-Pass games";
            result.actionUrl = "sppage://gpassgamelist";
        } else {
            result.ret = 0;
            result.msg = "G-Pass activated for " + done.size() + " game(s)";
        }
        return result;
    }
}
