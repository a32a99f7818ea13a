/*
 * Carries one app's detail record as a JCE struct that serializes itself by numeric tag. writeTo
 * emits each field under a fixed tag, and readFrom reads the same tags back into the fields, so
 * the two methods must stay in step whenever a field is added or renumbered. Tags 0 to 18 are read
 * as required and all later tags as optional, while writeTo skips several optional tags when their
 * field is null. The static cache_ objects, built once in the static block, are the templates
 * readFrom hands to the stream for struct and list tags. Fields are declared in two groups, one
 * above the static block and one after readFrom.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SouthAppDetail extends JceStruct {
    /**
     * Template objects for the struct tags 8 and 9. They are set once in the static block, shared
     * by every instance, and used in this class only as the template argument of
     * jceInputStream.read.
     */
    static RatingInfo cache_appRating;
    static RatingInfo cache_apkRating;
    /**
     * List templates for tags 15, 17, 18, 34 and 44; cache_appIdentList below serves tag 58. The
     * static block puts exactly one element into each list. Because generic element types are
     * erased at runtime, that element is the only place the element type can be found.
     */
    static ArrayList<String> cache_permissions;
    static ArrayList<SnapshotsPic> cache_snapshotsUrl;
    static ArrayList<SouthVideo> cache_videoList;
    static ArrayList<TagMap> cache_tagMap;
    static ArrayList<GiftInfo> cache_gifts;
    static AppIdentList cache_appIdentList;
    /**
     * First group of instance fields; the rest are declared after readFrom. Declaration order has
     * no effect on the serialized form, which is fixed only by the tag numbers in writeTo and
     * readFrom.
     */
    public String appName;
    public long appDownCount;
    public long appDownCountPure;
    public RatingInfo appRating;
    public long appId;
    public long appPublishTime;
    public int appchannel;
    public String authorName;
    public long authorId;
    /**
     * Tag 34 is optional on both sides: writeTo leaves it out while the field is null, and
     * readFrom reads it with required set to false.
     */
    public ArrayList<TagMap> tagMap;
    public String channelId;
    public String rc;
    public long sflag;
    public int betaSubStatus;
    public int isBooking;
    public long bookingCount;
    public String predictPubDate;
    public long betaStartDate;
    public ArrayList<GiftInfo> gifts;
    public int templateId;
    public String headImgUrl;
    public String footImgUrl;
    public AppIdentList appIdentList;
    public String njId;
    public int parentCategoryID;
    public String pkgName;

    static {
        // Runs once at class load, before any readFrom can run, so every cache_ template is
        // non-null whenever it is passed to the stream.
        SouthAppDetail.cache_appRating = new RatingInfo();
        SouthAppDetail.cache_apkRating = new RatingInfo();
        // The String list template needs one element only so that its element type is present; the
        // element is never read back as data here.
        SouthAppDetail.cache_permissions = new ArrayList<String>();
        SouthAppDetail.cache_permissions.add("");
        SouthAppDetail.cache_snapshotsUrl = new ArrayList<SnapshotsPic>();
        SouthAppDetail.cache_snapshotsUrl.add(new SnapshotsPic());
        SouthAppDetail.cache_videoList = new ArrayList<SouthVideo>();
        SouthAppDetail.cache_videoList.add(new SouthVideo());
        SouthAppDetail.cache_tagMap = new ArrayList<TagMap>();
        SouthAppDetail.cache_tagMap.add(new TagMap());
        SouthAppDetail.cache_gifts = new ArrayList<GiftInfo>();
        SouthAppDetail.cache_gifts.add(new GiftInfo());
        SouthAppDetail.cache_appIdentList = new AppIdentList();
    }

    /**
     * Gives every field a neutral value: empty strings, zero numbers, and null for appRating,
     * apkRating, permissions, snapshotsUrl, videoList, tagMap, gifts and appIdentList. The first
     * five are written by writeTo without a null check, so a caller must assign them, or fill them
     * through readFrom where their tags are required, before calling writeTo.
     */
    public SouthAppDetail() {
        this.pkgName = "";
        this.appName = "";
        this.iconUrl = "";
        this.apkUrl = "";
        this.fileSize = 0L;
        this.versionCode = 0;
        this.versionName = "";
        this.appDownCount = 0L;
        this.appRating = null;
        this.apkRating = null;
        this.flag = 0L;
        this.minSdkVersion = 0;
        this.appId = 0L;
        this.description = "";
        this.newFeature = "";
        this.permissions = null;
        this.editorIntro = "";
        this.snapshotsUrl = null;
        this.videoList = null;
        this.apkId = 0L;
        this.authorId = 0L;
        this.authorName = "";
        this.apkPublishTime = 0L;
        this.categoryId = 0L;
        this.categoryName = "";
        this.englishName = "";
        this.signatureMd5 = "";
        this.apkMd5 = "";
        this.appDownCountPure = 0L;
        this.checkLevel = 0;
        this.signatureMd5Molo = "";
        this.parentCategoryID = 0;
        this.appPublishTime = 0L;
        this.tagMap = null;
        this.channelId = "";
        this.rc = "";
        this.appchannel = 0;
        this.sflag = 0L;
        this.betaSubStatus = 0;
        this.isBooking = 0;
        this.bookingCount = 0L;
        this.predictPubDate = "";
        this.betaStartDate = 0L;
        this.gifts = null;
        this.templateId = 0;
        this.headImgUrl = "";
        this.footImgUrl = "";
        this.appIdentList = null;
        this.njId = "";
        this.isBeta = 0;
        this.betaEndDate = 0;
        this.limitCount = 0;
        this.testLimitType = 0;
        this.privacyAgreement = "";
    }

    /**
     * Takes one argument per serialized field, in ascending tag order from pkgName (tag 0) to
     * privacyAgreement (tag 64). It first applies the same defaults as the no-argument constructor
     * and then overwrites every one of them with the arguments. The resulting object therefore
     * depends only on what is passed, nulls included, and it keeps the given list and struct
     * references rather than copies.
     */
    public SouthAppDetail(final String pkgName, final String appName, final String iconUrl, final String apkUrl, final long fileSize, final int versionCode, final String versionName, final long appDownCount, final RatingInfo appRating, final RatingInfo apkRating, final long flag, final int minSdkVersion, final long appId, final String description, final String newFeature, final ArrayList<String> permissions, final String editorIntro, final ArrayList<SnapshotsPic> snapshotsUrl, final ArrayList<SouthVideo> videoList, final long apkId, final long authorId, final String authorName, final long apkPublishTime, final long categoryId, final String categoryName, final String englishName, final String signatureMd5, final String apkMd5, final long appDownCountPure, final int checkLevel, final String signatureMd5Molo, final int parentCategoryID, final long appPublishTime, final ArrayList<TagMap> tagMap, final String channelId, final String rc, final int appchannel, final long sflag, final int betaSubStatus, final int isBooking, final long bookingCount, final String predictPubDate, final long betaStartDate, final ArrayList<GiftInfo> gifts, final int templateId, final String headImgUrl, final String footImgUrl, final AppIdentList appIdentList, final String njId, final int isBeta, final int betaEndDate, final int limitCount, final int testLimitType, final String privacyAgreement) {
        this.pkgName = "";
        this.appName = "";
        this.iconUrl = "";
        this.apkUrl = "";
        this.fileSize = 0L;
        this.versionCode = 0;
        this.versionName = "";
        this.appDownCount = 0L;
        this.appRating = null;
        this.apkRating = null;
        this.flag = 0L;
        this.minSdkVersion = 0;
        this.appId = 0L;
        this.description = "";
        this.newFeature = "";
        this.permissions = null;
        this.editorIntro = "";
        this.snapshotsUrl = null;
        this.videoList = null;
        this.apkId = 0L;
        this.authorId = 0L;
        this.authorName = "";
        this.apkPublishTime = 0L;
        this.categoryId = 0L;
        this.categoryName = "";
        this.englishName = "";
        this.signatureMd5 = "";
        this.apkMd5 = "";
        this.appDownCountPure = 0L;
        this.checkLevel = 0;
        this.signatureMd5Molo = "";
        this.parentCategoryID = 0;
        this.appPublishTime = 0L;
        this.tagMap = null;
        this.channelId = "";
        this.rc = "";
        this.appchannel = 0;
        this.sflag = 0L;
        this.betaSubStatus = 0;
        this.isBooking = 0;
        this.bookingCount = 0L;
        this.predictPubDate = "";
        this.betaStartDate = 0L;
        this.gifts = null;
        this.templateId = 0;
        this.headImgUrl = "";
        this.footImgUrl = "";
        this.appIdentList = null;
        this.njId = "";
        this.isBeta = 0;
        this.betaEndDate = 0;
        this.limitCount = 0;
        this.testLimitType = 0;
        this.privacyAgreement = "";
        this.pkgName = pkgName;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.apkUrl = apkUrl;
        this.fileSize = fileSize;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.appDownCount = appDownCount;
        this.appRating = appRating;
        this.apkRating = apkRating;
        this.flag = flag;
        this.minSdkVersion = minSdkVersion;
        this.appId = appId;
        this.description = description;
        this.newFeature = newFeature;
        this.permissions = permissions;
        this.editorIntro = editorIntro;
        this.snapshotsUrl = snapshotsUrl;
        this.videoList = videoList;
        this.apkId = apkId;
        this.authorId = authorId;
        this.authorName = authorName;
        this.apkPublishTime = apkPublishTime;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.englishName = englishName;
        this.signatureMd5 = signatureMd5;
        this.apkMd5 = apkMd5;
        this.appDownCountPure = appDownCountPure;
        this.checkLevel = checkLevel;
        this.signatureMd5Molo = signatureMd5Molo;
        this.parentCategoryID = parentCategoryID;
        this.appPublishTime = appPublishTime;
        this.tagMap = tagMap;
        this.channelId = channelId;
        this.rc = rc;
        this.appchannel = appchannel;
        this.sflag = sflag;
        this.betaSubStatus = betaSubStatus;
        this.isBooking = isBooking;
        this.bookingCount = bookingCount;
        this.predictPubDate = predictPubDate;
        this.betaStartDate = betaStartDate;
        this.gifts = gifts;
        this.templateId = templateId;
        this.headImgUrl = headImgUrl;
        this.footImgUrl = footImgUrl;
        this.appIdentList = appIdentList;
        this.njId = njId;
        this.isBeta = isBeta;
        this.betaEndDate = betaEndDate;
        this.limitCount = limitCount;
        this.testLimitType = testLimitType;
        this.privacyAgreement = privacyAgreement;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Writes the tags in ascending order, matching readFrom. Tags 0 to 20 are written
        // unconditionally; they cover the tags readFrom requires (0 to 18) plus the long fields at
        // 19 and 20. From tag 21 on, every object-typed field is written only when it is non-null,
        // while every primitive is always written.
        jceOutputStream.write(this.pkgName, 0);
        jceOutputStream.write(this.appName, 1);
        jceOutputStream.write(this.iconUrl, 2);
        jceOutputStream.write(this.apkUrl, 3);
        jceOutputStream.write(this.fileSize, 4);
        jceOutputStream.write(this.versionCode, 5);
        jceOutputStream.write(this.versionName, 6);
        jceOutputStream.write(this.appDownCount, 7);
        jceOutputStream.write(this.appRating, 8);
        jceOutputStream.write(this.apkRating, 9);
        jceOutputStream.write(this.flag, 10);
        jceOutputStream.write(this.minSdkVersion, 11);
        jceOutputStream.write(this.appId, 12);
        jceOutputStream.write(this.description, 13);
        jceOutputStream.write(this.newFeature, 14);
        jceOutputStream.write(this.permissions, 15);
        jceOutputStream.write(this.editorIntro, 16);
        jceOutputStream.write(this.snapshotsUrl, 17);
        jceOutputStream.write(this.videoList, 18);
        jceOutputStream.write(this.apkId, 19);
        jceOutputStream.write(this.authorId, 20);
        // A null authorName leaves tag 21 out of the stream. readFrom reads tag 21 as optional, so
        // decoding does not fail when the tag is missing.
        if (this.authorName != null) {
            jceOutputStream.write(this.authorName, 21);
        }
        jceOutputStream.write(this.apkPublishTime, 22);
        jceOutputStream.write(this.categoryId, 23);
        if (this.categoryName != null) {
            jceOutputStream.write(this.categoryName, 24);
        }
        if (this.englishName != null) {
            jceOutputStream.write(this.englishName, 25);
        }
        if (this.signatureMd5 != null) {
            jceOutputStream.write(this.signatureMd5, 26);
        }
        if (this.apkMd5 != null) {
            jceOutputStream.write(this.apkMd5, 27);
        }
        jceOutputStream.write(this.appDownCountPure, 28);
        jceOutputStream.write(this.checkLevel, 29);
        if (this.signatureMd5Molo != null) {
            jceOutputStream.write(this.signatureMd5Molo, 30);
        }
        // Tag 31 is neither written nor read, so numbering goes straight from 30 to 32. No field
        // in this struct uses tag 31.
        jceOutputStream.write(this.parentCategoryID, 32);
        jceOutputStream.write(this.appPublishTime, 33);
        if (this.tagMap != null) {
            jceOutputStream.write(this.tagMap, 34);
        }
        if (this.channelId != null) {
            jceOutputStream.write(this.channelId, 35);
        }
        if (this.rc != null) {
            jceOutputStream.write(this.rc, 36);
        }
        jceOutputStream.write(this.appchannel, 37);
        jceOutputStream.write(this.sflag, 38);
        jceOutputStream.write(this.betaSubStatus, 39);
        jceOutputStream.write(this.isBooking, 40);
        jceOutputStream.write(this.bookingCount, 41);
        if (this.predictPubDate != null) {
            jceOutputStream.write(this.predictPubDate, 42);
        }
        jceOutputStream.write(this.betaStartDate, 43);
        if (this.gifts != null) {
            jceOutputStream.write(this.gifts, 44);
        }
        jceOutputStream.write(this.templateId, 45);
        if (this.headImgUrl != null) {
            jceOutputStream.write(this.headImgUrl, 46);
        }
        if (this.footImgUrl != null) {
            jceOutputStream.write(this.footImgUrl, 47);
        }
        if (this.appIdentList != null) {
            // Tags 48 to 57 are not used by this struct, so appIdentList follows tag 47 directly
            // at 58.
            jceOutputStream.write(this.appIdentList, 58);
        }
        if (this.njId != null) {
            jceOutputStream.write(this.njId, 59);
        }
        // These int fields are written without any condition under tags 60 to 63, so an object
        // built with the default constructor still emits zero for each of them.
        jceOutputStream.write(this.isBeta, 60);
        jceOutputStream.write(this.betaEndDate, 61);
        jceOutputStream.write(this.limitCount, 62);
        jceOutputStream.write(this.testLimitType, 63);
        if (this.privacyAgreement != null) {
            jceOutputStream.write(this.privacyAgreement, 64);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Reads in the same tag order that writeTo uses. The boolean tells the stream whether the
        // tag must be present. Tags 0 to 18 pass true, so a stream missing any of them makes the
        // stream raise an error instead of returning a value; tags 19 onward pass false.
        this.pkgName = jceInputStream.readString(0, true);
        this.appName = jceInputStream.readString(1, true);
        this.iconUrl = jceInputStream.readString(2, true);
        this.apkUrl = jceInputStream.readString(3, true);
        // For primitive tags the current field value is passed in and the returned value is stored
        // back. The type of the passed value selects the read overload, for example long for
        // fileSize and int for versionCode.
        this.fileSize = jceInputStream.read(this.fileSize, 4, true);
        this.versionCode = jceInputStream.read(this.versionCode, 5, true);
        this.versionName = jceInputStream.readString(6, true);
        this.appDownCount = jceInputStream.read(this.appDownCount, 7, true);
        // Struct tags pass the static template and cast the returned object back to the field's
        // type, so the template's class must match the field's type.
        this.appRating = (RatingInfo) jceInputStream.read(SouthAppDetail.cache_appRating, 8, true);
        this.apkRating = (RatingInfo) jceInputStream.read(SouthAppDetail.cache_apkRating, 9, true);
        this.flag = jceInputStream.read(this.flag, 10, true);
        this.minSdkVersion = jceInputStream.read(this.minSdkVersion, 11, true);
        this.appId = jceInputStream.read(this.appId, 12, true);
        this.description = jceInputStream.readString(13, true);
        this.newFeature = jceInputStream.readString(14, true);
        // The cast to the generic list type is unchecked. The element type found in
        // cache_permissions must therefore agree with the field's declared element type, or the
        // mismatch only shows up later when elements are used.
        this.permissions = (ArrayList<String>) jceInputStream.read(SouthAppDetail.cache_permissions, 15, true);
        this.editorIntro = jceInputStream.readString(16, true);
        this.snapshotsUrl = (ArrayList<SnapshotsPic>) jceInputStream.read(SouthAppDetail.cache_snapshotsUrl, 17, true);
        this.videoList = (ArrayList<SouthVideo>) jceInputStream.read(SouthAppDetail.cache_videoList, 18, true);
        // From tag 19 on, every read is optional, which is what lets writeTo omit null object
        // fields from tag 21 on.
        this.apkId = jceInputStream.read(this.apkId, 19, false);
        this.authorId = jceInputStream.read(this.authorId, 20, false);
        // readString takes no default argument. Unlike the primitive reads, it cannot fall back to
        // the field's current value when tag 21 is absent.
        this.authorName = jceInputStream.readString(21, false);
        this.apkPublishTime = jceInputStream.read(this.apkPublishTime, 22, false);
        this.categoryId = jceInputStream.read(this.categoryId, 23, false);
        this.categoryName = jceInputStream.readString(24, false);
        this.englishName = jceInputStream.readString(25, false);
        this.signatureMd5 = jceInputStream.readString(26, false);
        this.apkMd5 = jceInputStream.readString(27, false);
        this.appDownCountPure = jceInputStream.read(this.appDownCountPure, 28, false);
        this.checkLevel = jceInputStream.read(this.checkLevel, 29, false);
        this.signatureMd5Molo = jceInputStream.readString(30, false);
        // Tag 31 is skipped here too, keeping readFrom aligned with writeTo.
        this.parentCategoryID = jceInputStream.read(this.parentCategoryID, 32, false);
        this.appPublishTime = jceInputStream.read(this.appPublishTime, 33, false);
        this.tagMap = (ArrayList<TagMap>) jceInputStream.read(SouthAppDetail.cache_tagMap, 34, false);
        this.channelId = jceInputStream.readString(35, false);
        this.rc = jceInputStream.readString(36, false);
        this.appchannel = jceInputStream.read(this.appchannel, 37, false);
        this.sflag = jceInputStream.read(this.sflag, 38, false);
        this.betaSubStatus = jceInputStream.read(this.betaSubStatus, 39, false);
        this.isBooking = jceInputStream.read(this.isBooking, 40, false);
        this.bookingCount = jceInputStream.read(this.bookingCount, 41, false);
        this.predictPubDate = jceInputStream.readString(42, false);
        this.betaStartDate = jceInputStream.read(this.betaStartDate, 43, false);
        this.gifts = (ArrayList<GiftInfo>) jceInputStream.read(SouthAppDetail.cache_gifts, 44, false);
        // The fallback here is the field's current value. For example, after the no-argument
        // constructor, a stream without tag 45 leaves templateId at 0; on an object that already
        // held 7, the value stays 7.
        this.templateId = jceInputStream.read(this.templateId, 45, false);
        this.headImgUrl = jceInputStream.readString(46, false);
        this.footImgUrl = jceInputStream.readString(47, false);
        // Tag 58 uses cache_appIdentList as its template; tags 48 to 57 are passed over exactly as
        // in writeTo.
        this.appIdentList = (AppIdentList) jceInputStream.read(SouthAppDetail.cache_appIdentList, 58, false);
        this.njId = jceInputStream.readString(59, false);
        this.isBeta = jceInputStream.read(this.isBeta, 60, false);
        this.betaEndDate = jceInputStream.read(this.betaEndDate, 61, false);
        this.limitCount = jceInputStream.read(this.limitCount, 62, false);
        this.testLimitType = jceInputStream.read(this.testLimitType, 63, false);
        this.privacyAgreement = jceInputStream.readString(64, false);
    }

    /**
     * Second group of instance fields, declared after the methods. They are serialized under tags
     * 2 to 6, 9 to 11, 13 to 19, 22 to 27, 29, 30 and 60 to 64, as laid out in writeTo.
     */
    public String iconUrl;
    public String apkUrl;
    public long fileSize;
    public int versionCode;
    public String versionName;
    public RatingInfo apkRating;
    public long flag;
    public int minSdkVersion;
    public String description;
    public String newFeature;
    public ArrayList<String> permissions;
    public String editorIntro;
    public ArrayList<SnapshotsPic> snapshotsUrl;
    public ArrayList<SouthVideo> videoList;
    public long apkId;
    public long apkPublishTime;
    public long categoryId;
    public String categoryName;
    public String englishName;
    public String signatureMd5;
    public String apkMd5;
    public int checkLevel;
    public String signatureMd5Molo;
    public String privacyAgreement;
    public int isBeta;
    /**
     * betaEndDate is an int, while betaStartDate is a long. Each is written and read with the
     * overload that matches its own type, under tags 61 and 43.
     */
    public int betaEndDate;
    public int limitCount;
    public int testLimitType;
}
