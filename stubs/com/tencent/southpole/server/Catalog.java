// Stand-in for the app store server's catalog database: the apps, categories, page layouts, posts,
// comments, gifts and G-Pass games that StoreServer answers from, read from catalog.json (a
// class-path resource next to this class).
package com.tencent.southpole.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final class Category {
        int id;
        String name;
        String kind;
        List<Category> children = new ArrayList<>();
    }

    static final class Booking {
        String predictPubDate;
        boolean released;
        long bookingCount;
    }

    static final class Beta {
        long startDate;
        int endDate;
        String typeText;
        int places;
    }

    static final class Resource {
        String name;
        String version;
        int size;
    }

    /** A video clip the server serves (see StoreServer.clipUrl): its name and length. */
    static final class Video {
        String clip;
        int seconds;
    }

    static final class App {
        String pkg;
        String name;
        long appId;
        int category;
        int versionCode;
        String versionName;
        long size;
        long downloads;
        long weeklyDownloads;
        double rating;
        long ratingCount;
        long publishTime;
        String author;
        boolean house;
        String shortDesc;
        String description;
        String newFeature;
        List<String> tags = new ArrayList<>();
        int screenshots;
        List<String> permissions = new ArrayList<>();
        Booking booking;
        Beta beta;
        List<Resource> resources = new ArrayList<>();
        Video video;
    }

    /** A QQ mini game on a card 90001. */
    static final class MiniGame {
        String appId;
        String name;
    }

    static final class Card {
        int cardId;
        int viewCardId;
        String title;
        String subTitle;
        String image;
        String detailUrl;
        List<String> apps;
        String sort;
        String kind;
        int limit;
        boolean house;
        boolean booking;
        String post;
        List<MiniGame> miniGames;
    }

    static final class Collection {
        long id;
        String title;
        String subTitle;
        String image;
        /** The rows between the header and the app list, in order. */
        List<CollectionRow> rows = new ArrayList<>();
        List<String> apps = new ArrayList<>();
    }

    /**
     * A row of a collection page: an article (type 1), its text and the app it names, which the
     * page's floating bar offers; or a video (type 2), its clip and cover picture.
     */
    static final class CollectionRow {
        int type;
        String text;
        String pkg;
        String image;
        Video video;
    }

    static final class Essentials {
        String title;
        int showType;
        List<String> apps = new ArrayList<>();
    }

    static final class HotWord {
        String word;
        String pkg;
        int mark;
    }

    static final class Comment {
        String id;
        String pkg;
        String nick;
        /** The maker of the device the review was written on. */
        String brand;
        int score;
        String content;
        long time;
        int likes;
    }

    static final class Post {
        String docId;
        String pkg;
        String title;
        String tag;
        String tagBgColor;
        String author;
        long time;
        int likes;
        int reads;
        int marks;
        String image;
        String content;
        Video video;
    }

    static final class GiftItem {
        String name;
        int count;
    }

    static final class Gift {
        String packageId;
        String title;
        String intro;
        String validDate;
        int roleType;
        List<GiftItem> items = new ArrayList<>();
    }

    static final class Partition {
        int id;
        String name;
    }

    static final class GiftGame {
        int gid;
        String pkg;
        String banner;
        List<Partition> partitions = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
    }

    static final class Button {
        int id;
        String name;
        String desc;
        String jump;
    }

    static final class Privilege {
        String text;
        String subText;
    }

    static final class Level {
        int level;
        String title;
        String subTitle;
    }

    static final class GPass {
        String title;
        String subTitle;
        String rule;
        List<Privilege> privileges = new ArrayList<>();
        List<Level> levels = new ArrayList<>();
        List<Integer> games = new ArrayList<>();
    }

    static final class Popup {
        int msgID;
        String title;
        String content;
        String jumpUrl;
    }

    /** A notice-centre message, published hoursAgo hours before the server started. */
    static final class Message {
        String msgId;
        int type;
        String typeName;
        int style;
        String title;
        String content;
        int hoursAgo;
        int redDot;
        String pkg;
        String jumpUrl;
        /** The picture of the image styles (1 and 2), drawn 720x360. */
        String image;
    }

    static final class Template {
        String title;
        String content;
    }

    /** The main screen's fifth (topic) tab: its picture and the link it opens. */
    static final class TopicTab {
        int id;
        String image;
        String jumpUrl;
    }

    /** An ad position of the store's own ad server and the promotions it runs (see AdApi). */
    static final class AdPosition {
        int adPosId;
        int browserRule;
        List<Promotion> promotions = new ArrayList<>();
    }

    static final class Promotion {
        long resId;
        String resName;
        String image;
        int width;
        int height;
        int countdown;
        String pkg;
        String jumpUrl;
    }

    List<Category> categories = new ArrayList<>();
    List<App> apps = new ArrayList<>();
    Map<String, List<Card>> pages = new LinkedHashMap<>();
    List<Collection> collections = new ArrayList<>();
    List<Essentials> essentials = new ArrayList<>();
    List<HotWord> hotWords = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<GiftGame> giftGames = new ArrayList<>();
    List<Button> welfareButtons = new ArrayList<>();
    GPass gpass = new GPass();
    Map<String, String> config = new LinkedHashMap<>();
    List<Popup> popups = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    Template preDownloadTemplate = new Template();
    /** None: the main screen shows four tabs. */
    TopicTab topicTab;
    List<AdPosition> ads = new ArrayList<>();

    static Catalog load(Gson gson) {
        try (InputStream in = Catalog.class.getResourceAsStream("catalog.json")) {
            if (in == null) {
                throw new IllegalStateException("catalog.json is not on the class path next to " + Catalog.class.getName());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return gson.fromJson(reader, Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    App app(String pkg) {
        for (App a : apps) {
            if (a.pkg.equals(pkg)) {
                return a;
            }
        }
        return null;
    }

    /** The child category an app belongs to. */
    Category child(int id) {
        for (Category parent : categories) {
            for (Category c : parent.children) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The top-level category holding the given child (or itself when it is a top level). */
    Category parentOf(int id) {
        for (Category parent : categories) {
            if (parent.id == id) {
                return parent;
            }
            for (Category c : parent.children) {
                if (c.id == id) {
                    return parent;
                }
            }
        }
        return null;
    }

    boolean isGame(App a) {
        Category p = parentOf(a.category);
        return p != null && "game".equals(p.kind);
    }

    Post post(String docId) {
        for (Post p : posts) {
            if (p.docId.equals(docId)) {
                return p;
            }
        }
        return null;
    }

    GiftGame giftGame(int gid, String pkg) {
        for (GiftGame g : giftGames) {
            if ((gid != 0 && g.gid == gid) || (gid == 0 && pkg != null && g.pkg.equals(pkg))) {
                return g;
            }
        }
        return null;
    }

    GiftGame giftGameOfPackage(String packageId) {
        for (GiftGame g : giftGames) {
            for (Gift gift : g.gifts) {
                if (gift.packageId.equals(packageId)) {
                    return g;
                }
            }
        }
        return null;
    }

    Gift gift(String packageId) {
        GiftGame g = giftGameOfPackage(packageId);
        if (g == null) {
            return null;
        }
        for (Gift gift : g.gifts) {
            if (gift.packageId.equals(packageId)) {
                return gift;
            }
        }
        return null;
    }

    Collection collection(long id) {
        for (Collection c : collections) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Card card(int cardId) {
        for (List<Card> page : pages.values()) {
            for (Card c : page) {
                if (c.cardId == cardId) {
                    return c;
                }
            }
        }
        return null;
    }
}
