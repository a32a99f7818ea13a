/*
 * Carries the full record of one content item as a JCE struct with tags 0 through 42: title and
 * text, media lists, author, counters, share data and app details. writeTo and readFrom walk the
 * same tags in ascending order, and the constructor takes its parameters in that same order. The
 * field declarations follow a different, mostly alphabetical order, so writeTo is the place to
 * look up a field's tag. Five static one-element lists serve as type templates for decoding the
 * list fields at tags 25 to 29.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ContentDetail extends JceStruct {
    /**
     * Its ImgInfo element is added in the static block, which by textual order runs after this
     * declaration initializer. The element only tells the decoder what type to build for tag 25.
     */
    static ArrayList<ImgInfo> cache_coverList = new ArrayList();
    /**
     * These four string-list templates are created in the static block and each given one empty
     * string, marking tags 26 to 29 as lists of strings.
     */
    static ArrayList<String> cache_pics;
    static ArrayList<String> cache_picSizes;
    static ArrayList<String> cache_picType;
    static ArrayList<String> cache_gifHead;
    public String appName = "";
    public String author = "";
    public String authorId = "";
    /**
     * This int is an ordinary tag-33 field and plays no part in the static cache_ templates.
     */
    public int cache = 0;
    public int cmtNum = 0;
    public String content = "";
    public ArrayList<ImgInfo> coverList = null;
    public String created = "";
    public String desc = "";
    public String docId = "";
    public ArrayList<String> gifHead = null;
    /**
     * id is tag 2 and one of the nine required tags, unlike most of the int counters below.
     */
    public int id = 0;
    public String idxTime = "";
    public int infoType = 0;
    /**
     * isLike and isMark are tags 35 and 34, written as booleans unconditionally but optional on
     * read, so an absent tag keeps their current value.
     */
    public boolean isLike = false;
    public boolean isMark = false;
    public int isRedirect = 0;
    public int likeNum = 0;
    public int markNum = 0;
    public int readNum = 0;
    public String redirectUrl = "";
    public String sHeroId = "";
    public String sHeroTimeRate = "";
    public int shareNum = 0;
    public int status = 0;
    public int subBiz = 0;
    public int time = 0;
    public int topPos = 0;
    public int totalPlay = 0;
    public ArrayList<String> picSizes = null;
    public ArrayList<String> pics = null;
    public String img = "";
    public String vid = "";
    public String url = "";
    public String sHeroStartTime = "";
    public String shareImg = "";
    public String shareUrl = "";
    public String pkgName = "";
    public String tagids = "";
    public String tagInfo = "";
    public String title = "";
    public ArrayList<String> picType = null;
    public String avatar = "";

    static {
        cache_coverList.add(new ImgInfo());
        cache_pics = new ArrayList();
        cache_pics.add("");
        cache_picSizes = new ArrayList();
        cache_picSizes.add("");
        cache_picType = new ArrayList();
        cache_picType.add("");
        cache_gifHead = new ArrayList();
        cache_gifHead.add("");
    }

    public ContentDetail() {
    }

    /**
     * Each argument is stored as given, with object arguments kept by reference. The parameters
     * run in tag order, from title at tag 0 to subBiz at tag 42.
     */
    public ContentDetail(String title, String desc, int id, String docId, int status, String img, String idxTime,
            String created, int infoType, int topPos, String author, String authorId, int isRedirect,
            String redirectUrl, String tagids, String tagInfo, String vid, String url, int time, int cmtNum,
            int likeNum, int markNum, int shareNum, int readNum, String content, ArrayList<ImgInfo> coverList,
            ArrayList<String> pics, ArrayList<String> picSizes, ArrayList<String> picType, ArrayList<String> gifHead,
            String sHeroId, String sHeroTimeRate, String sHeroStartTime, int cache, boolean isMark, boolean isLike,
            String shareUrl, String shareImg, String pkgName, String appName, int totalPlay, String avatar, int subBiz) {
        this.title = title;
        this.desc = desc;
        this.id = id;
        this.docId = docId;
        this.status = status;
        this.img = img;
        this.idxTime = idxTime;
        this.created = created;
        this.infoType = infoType;
        this.topPos = topPos;
        this.author = author;
        this.authorId = authorId;
        this.isRedirect = isRedirect;
        this.redirectUrl = redirectUrl;
        this.tagids = tagids;
        this.tagInfo = tagInfo;
        this.vid = vid;
        this.url = url;
        this.time = time;
        this.cmtNum = cmtNum;
        this.likeNum = likeNum;
        this.markNum = markNum;
        this.shareNum = shareNum;
        this.readNum = readNum;
        this.content = content;
        this.coverList = coverList;
        this.pics = pics;
        this.picSizes = picSizes;
        this.picType = picType;
        this.gifHead = gifHead;
        this.sHeroId = sHeroId;
        this.sHeroTimeRate = sHeroTimeRate;
        this.sHeroStartTime = sHeroStartTime;
        this.cache = cache;
        this.isMark = isMark;
        this.isLike = isLike;
        this.shareUrl = shareUrl;
        this.shareImg = shareImg;
        this.pkgName = pkgName;
        this.appName = appName;
        this.totalPlay = totalPlay;
        this.avatar = avatar;
        this.subBiz = subBiz;
    }

    /**
     * Tags 0 to 9 and every int or boolean tag are written without a null check. Every string or
     * list tag from 10 onward is skipped when null, which readFrom then treats as an absent
     * optional tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.desc, 1);
        jceOutputStream.write(this.id, 2);
        jceOutputStream.write(this.docId, 3);
        jceOutputStream.write(this.status, 4);
        jceOutputStream.write(this.img, 5);
        jceOutputStream.write(this.idxTime, 6);
        jceOutputStream.write(this.created, 7);
        jceOutputStream.write(this.infoType, 8);
        jceOutputStream.write(this.topPos, 9);
        // From tag 10 on, string and list fields are null-guarded, so these tags can be missing
        // from the output.
        if (this.author != null) {
            jceOutputStream.write(this.author, 10);
        }
        if (this.authorId != null) {
            jceOutputStream.write(this.authorId, 11);
        }
        jceOutputStream.write(this.isRedirect, 12);
        if (this.redirectUrl != null) {
            jceOutputStream.write(this.redirectUrl, 13);
        }
        if (this.tagids != null) {
            jceOutputStream.write(this.tagids, 14);
        }
        if (this.tagInfo != null) {
            jceOutputStream.write(this.tagInfo, 15);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 16);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 17);
        }
        jceOutputStream.write(this.time, 18);
        jceOutputStream.write(this.cmtNum, 19);
        jceOutputStream.write(this.likeNum, 20);
        jceOutputStream.write(this.markNum, 21);
        jceOutputStream.write(this.shareNum, 22);
        jceOutputStream.write(this.readNum, 23);
        if (this.content != null) {
            jceOutputStream.write(this.content, 24);
        }
        if (this.coverList != null) {
            jceOutputStream.write(this.coverList, 25);
        }
        if (this.pics != null) {
            jceOutputStream.write(this.pics, 26);
        }
        if (this.picSizes != null) {
            jceOutputStream.write(this.picSizes, 27);
        }
        if (this.picType != null) {
            jceOutputStream.write(this.picType, 28);
        }
        if (this.gifHead != null) {
            jceOutputStream.write(this.gifHead, 29);
        }
        if (this.sHeroId != null) {
            jceOutputStream.write(this.sHeroId, 30);
        }
        if (this.sHeroTimeRate != null) {
            jceOutputStream.write(this.sHeroTimeRate, 31);
        }
        if (this.sHeroStartTime != null) {
            jceOutputStream.write(this.sHeroStartTime, 32);
        }
        // cache, isMark and isLike are primitives, so tags 33 to 35 are always present in the
        // output.
        jceOutputStream.write(this.cache, 33);
        jceOutputStream.write(this.isMark, 34);
        jceOutputStream.write(this.isLike, 35);
        if (this.shareUrl != null) {
            jceOutputStream.write(this.shareUrl, 36);
        }
        if (this.shareImg != null) {
            jceOutputStream.write(this.shareImg, 37);
        }
        if (this.pkgName != null) {
            jceOutputStream.write(this.pkgName, 38);
        }
        if (this.appName != null) {
            jceOutputStream.write(this.appName, 39);
        }
        jceOutputStream.write(this.totalPlay, 40);
        if (this.avatar != null) {
            jceOutputStream.write(this.avatar, 41);
        }
        jceOutputStream.write(this.subBiz, 42);
    }

    /**
     * Tags 0 through 8 are required, so a stream lacking any of them fails to decode. That covers
     * the title, description, id, docId, status, image, index time, creation time and info type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.title = jceInputStream.readString(0, true);
        this.desc = jceInputStream.readString(1, true);
        this.id = jceInputStream.read(this.id, 2, true);
        this.docId = jceInputStream.readString(3, true);
        this.status = jceInputStream.read(this.status, 4, true);
        this.img = jceInputStream.readString(5, true);
        this.idxTime = jceInputStream.readString(6, true);
        this.created = jceInputStream.readString(7, true);
        this.infoType = jceInputStream.read(this.infoType, 8, true);
        // topPos at tag 9 is the first optional read, even though writeTo always emits it.
        this.topPos = jceInputStream.read(this.topPos, 9, false);
        // From here every read is optional. An absent string or list tag sets the field to null,
        // replacing its "" or null default, while an absent int or boolean tag keeps the field's
        // current value. For example, a stream holding only tags 0 to 8 decoded into a fresh
        // instance leaves author null, topPos 0 and isLike false.
        this.author = jceInputStream.readString(10, false);
        this.authorId = jceInputStream.readString(11, false);
        this.isRedirect = jceInputStream.read(this.isRedirect, 12, false);
        this.redirectUrl = jceInputStream.readString(13, false);
        this.tagids = jceInputStream.readString(14, false);
        this.tagInfo = jceInputStream.readString(15, false);
        this.vid = jceInputStream.readString(16, false);
        this.url = jceInputStream.readString(17, false);
        this.time = jceInputStream.read(this.time, 18, false);
        this.cmtNum = jceInputStream.read(this.cmtNum, 19, false);
        this.likeNum = jceInputStream.read(this.likeNum, 20, false);
        this.markNum = jceInputStream.read(this.markNum, 21, false);
        this.shareNum = jceInputStream.read(this.shareNum, 22, false);
        this.readNum = jceInputStream.read(this.readNum, 23, false);
        this.content = jceInputStream.readString(24, false);
        // Each list read passes its static template, so the decoder builds ImgInfo elements for
        // tag 25 and strings for tags 26 to 29. The result is cast to the field's raw ArrayList
        // type.
        this.coverList = (ArrayList) jceInputStream.read(cache_coverList, 25, false);
        this.pics = (ArrayList) jceInputStream.read(cache_pics, 26, false);
        this.picSizes = (ArrayList) jceInputStream.read(cache_picSizes, 27, false);
        this.picType = (ArrayList) jceInputStream.read(cache_picType, 28, false);
        this.gifHead = (ArrayList) jceInputStream.read(cache_gifHead, 29, false);
        this.sHeroId = jceInputStream.readString(30, false);
        this.sHeroTimeRate = jceInputStream.readString(31, false);
        this.sHeroStartTime = jceInputStream.readString(32, false);
        // This reads the int field named cache at tag 33, passing its current value as the
        // fallback.
        this.cache = jceInputStream.read(this.cache, 33, false);
        this.isMark = jceInputStream.read(this.isMark, 34, false);
        this.isLike = jceInputStream.read(this.isLike, 35, false);
        this.shareUrl = jceInputStream.readString(36, false);
        this.shareImg = jceInputStream.readString(37, false);
        this.pkgName = jceInputStream.readString(38, false);
        this.appName = jceInputStream.readString(39, false);
        this.totalPlay = jceInputStream.read(this.totalPlay, 40, false);
        this.avatar = jceInputStream.readString(41, false);
        // subBiz holds the highest tag, so a new field needs a tag above 42 and a matching entry
        // in writeTo, readFrom and the constructor.
        this.subBiz = jceInputStream.read(this.subBiz, 42, false);
    }
}
