/*
 * Carries one app record of strings, numbers, nested structs and a list as a JCE struct. writeTo
 * and readFrom share tags 0 to 23 in ascending order. Tags 0 to 8 are required on read and written
 * without null checks, while later object fields are written only when non-null. The static cache_
 * objects supply the templates readFrom needs for the struct and list tags. The fields are split
 * into two declaration groups around the methods, which does not affect the serialized layout.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SouthUpdateInfo extends JceStruct {
    /**
     * Templates passed to jceInputStream.read for tags 3, 5, 16, 19 and 21. They are created once
     * in the static block and never reassigned elsewhere in this class.
     */
    static PicInfo cache_iconUrl;
    static RatingInfo cache_rating;
    static RecommendInfo cache_recommendInfo;
    static ArrayList<ApkDownUrl> cache_urlList;
    static DiffAppInfo cache_diffAppInfo;
    /**
     * First group of instance fields; apkMd5, apkUrl, fileSize, the diff fields, versionName,
     * cutEocdMd5 and urlList are declared after readFrom.
     */
    public int betaSubStatus;
    public DiffAppInfo diffAppInfo;
    public RatingInfo rating;
    public long downCount;
    public long appId;
    public RecommendInfo recommendInfo;
    public long apkId;
    public String rc;
    public int isBeta;
    public String packageName;
    public String appName;
    public int versionCode;
    public PicInfo iconUrl;
    public String newFeature;
    public String signatureMd5;

    static {
        // Runs at class load, before any readFrom. The urlList template receives one ApkDownUrl so
        // that the list's element type is available at runtime despite erasure.
        SouthUpdateInfo.cache_iconUrl = new PicInfo();
        SouthUpdateInfo.cache_rating = new RatingInfo();
        SouthUpdateInfo.cache_recommendInfo = new RecommendInfo();
        (SouthUpdateInfo.cache_urlList = new ArrayList<ApkDownUrl>()).add(new ApkDownUrl());
        SouthUpdateInfo.cache_diffAppInfo = new DiffAppInfo();
    }

    /**
     * Defaults are empty strings, zeros, and null for iconUrl, rating, recommendInfo, urlList and
     * diffAppInfo. iconUrl (tag 3) and rating (tag 5) stay null here even though writeTo writes
     * them without a check, so they need values before writeTo is called.
     */
    public SouthUpdateInfo() {
        this.packageName = "";
        this.appName = "";
        this.versionCode = 0;
        this.iconUrl = null;
        this.newFeature = "";
        this.rating = null;
        this.apkMd5 = "";
        this.apkUrl = "";
        this.fileSize = 0L;
        this.diffApkMd5 = "";
        this.diffApkUrl = "";
        this.diffFileSize = 0L;
        this.versionName = "";
        this.downCount = 0L;
        this.signatureMd5 = "";
        this.appId = 0L;
        this.recommendInfo = null;
        this.apkId = 0L;
        this.cutEocdMd5 = "";
        this.urlList = null;
        this.rc = "";
        this.diffAppInfo = null;
        this.betaSubStatus = 0;
        this.isBeta = 0;
    }

    /**
     * Arguments follow tag order 0 to 23. Every default set first is overwritten, so the object
     * holds exactly the passed values and references, nulls included.
     */
    public SouthUpdateInfo(final String packageName, final String appName, final int versionCode, final PicInfo iconUrl, final String newFeature, final RatingInfo rating, final String apkMd5, final String apkUrl, final long fileSize, final String diffApkMd5, final String diffApkUrl, final long diffFileSize, final String versionName, final long downCount, final String signatureMd5, final long appId, final RecommendInfo recommendInfo, final long apkId, final String cutEocdMd5, final ArrayList<ApkDownUrl> urlList, final String rc, final DiffAppInfo diffAppInfo, final int betaSubStatus, final int isBeta) {
        this.packageName = "";
        this.appName = "";
        this.versionCode = 0;
        this.iconUrl = null;
        this.newFeature = "";
        this.rating = null;
        this.apkMd5 = "";
        this.apkUrl = "";
        this.fileSize = 0L;
        this.diffApkMd5 = "";
        this.diffApkUrl = "";
        this.diffFileSize = 0L;
        this.versionName = "";
        this.downCount = 0L;
        this.signatureMd5 = "";
        this.appId = 0L;
        this.recommendInfo = null;
        this.apkId = 0L;
        this.cutEocdMd5 = "";
        this.urlList = null;
        this.rc = "";
        this.diffAppInfo = null;
        this.betaSubStatus = 0;
        this.isBeta = 0;
        this.packageName = packageName;
        this.appName = appName;
        this.versionCode = versionCode;
        this.iconUrl = iconUrl;
        this.newFeature = newFeature;
        this.rating = rating;
        this.apkMd5 = apkMd5;
        this.apkUrl = apkUrl;
        this.fileSize = fileSize;
        this.diffApkMd5 = diffApkMd5;
        this.diffApkUrl = diffApkUrl;
        this.diffFileSize = diffFileSize;
        this.versionName = versionName;
        this.downCount = downCount;
        this.signatureMd5 = signatureMd5;
        this.appId = appId;
        this.recommendInfo = recommendInfo;
        this.apkId = apkId;
        this.cutEocdMd5 = cutEocdMd5;
        this.urlList = urlList;
        this.rc = rc;
        this.diffAppInfo = diffAppInfo;
        this.betaSubStatus = betaSubStatus;
        this.isBeta = isBeta;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Tags 0 to 8 are the ones readFrom requires, and they are written without null checks.
        // From tag 9 on, object fields are written only when non-null, and primitives are always
        // written.
        jceOutputStream.write(this.packageName, 0);
        jceOutputStream.write(this.appName, 1);
        jceOutputStream.write(this.versionCode, 2);
        jceOutputStream.write(this.iconUrl, 3);
        jceOutputStream.write(this.newFeature, 4);
        jceOutputStream.write(this.rating, 5);
        jceOutputStream.write(this.apkMd5, 6);
        jceOutputStream.write(this.apkUrl, 7);
        jceOutputStream.write(this.fileSize, 8);
        // A null diffApkMd5 drops tag 9 from the stream. readFrom reads tag 9 as optional, so the
        // missing tag is tolerated when decoding.
        if (this.diffApkMd5 != null) {
            jceOutputStream.write(this.diffApkMd5, 9);
        }
        if (this.diffApkUrl != null) {
            jceOutputStream.write(this.diffApkUrl, 10);
        }
        jceOutputStream.write(this.diffFileSize, 11);
        if (this.versionName != null) {
            jceOutputStream.write(this.versionName, 12);
        }
        jceOutputStream.write(this.downCount, 13);
        if (this.signatureMd5 != null) {
            jceOutputStream.write(this.signatureMd5, 14);
        }
        jceOutputStream.write(this.appId, 15);
        if (this.recommendInfo != null) {
            jceOutputStream.write(this.recommendInfo, 16);
        }
        jceOutputStream.write(this.apkId, 17);
        if (this.cutEocdMd5 != null) {
            jceOutputStream.write(this.cutEocdMd5, 18);
        }
        if (this.urlList != null) {
            jceOutputStream.write(this.urlList, 19);
        }
        if (this.rc != null) {
            jceOutputStream.write(this.rc, 20);
        }
        if (this.diffAppInfo != null) {
            jceOutputStream.write(this.diffAppInfo, 21);
        }
        // These ints are always written, so a default object emits zero under tags 22 and 23.
        jceOutputStream.write(this.betaSubStatus, 22);
        jceOutputStream.write(this.isBeta, 23);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Tags 0 to 8 are read with required set to true, so a stream missing any of them makes
        // the stream raise an error. Tags 9 to 23 are optional.
        this.packageName = jceInputStream.readString(0, true);
        this.appName = jceInputStream.readString(1, true);
        this.versionCode = jceInputStream.read(this.versionCode, 2, true);
        // The returned object is cast back to PicInfo, which matches the class of the template
        // passed in.
        this.iconUrl = (PicInfo) jceInputStream.read(SouthUpdateInfo.cache_iconUrl, 3, true);
        this.newFeature = jceInputStream.readString(4, true);
        this.rating = (RatingInfo) jceInputStream.read(SouthUpdateInfo.cache_rating, 5, true);
        this.apkMd5 = jceInputStream.readString(6, true);
        this.apkUrl = jceInputStream.readString(7, true);
        this.fileSize = jceInputStream.read(this.fileSize, 8, true);
        this.diffApkMd5 = jceInputStream.readString(9, false);
        this.diffApkUrl = jceInputStream.readString(10, false);
        // The current value is passed as the fallback. An absent tag 11 therefore leaves
        // diffFileSize as it was, which is 0 after the default constructor.
        this.diffFileSize = jceInputStream.read(this.diffFileSize, 11, false);
        this.versionName = jceInputStream.readString(12, false);
        this.downCount = jceInputStream.read(this.downCount, 13, false);
        this.signatureMd5 = jceInputStream.readString(14, false);
        this.appId = jceInputStream.read(this.appId, 15, false);
        this.recommendInfo = (RecommendInfo) jceInputStream.read(SouthUpdateInfo.cache_recommendInfo, 16, false);
        this.apkId = jceInputStream.read(this.apkId, 17, false);
        this.cutEocdMd5 = jceInputStream.readString(18, false);
        // This is an unchecked cast. The single ApkDownUrl element in cache_urlList supplies the
        // element type decoded for tag 19.
        this.urlList = (ArrayList<ApkDownUrl>) jceInputStream.read(SouthUpdateInfo.cache_urlList, 19, false);
        this.rc = jceInputStream.readString(20, false);
        this.diffAppInfo = (DiffAppInfo) jceInputStream.read(SouthUpdateInfo.cache_diffAppInfo, 21, false);
        this.betaSubStatus = jceInputStream.read(this.betaSubStatus, 22, false);
        this.isBeta = jceInputStream.read(this.isBeta, 23, false);
    }

    /**
     * Second group of instance fields, serialized under tags 6 to 12, 18 and 19.
     */
    public String apkMd5;
    public String apkUrl;
    public long fileSize;
    public String diffApkMd5;
    public String diffApkUrl;
    public long diffFileSize;
    public String versionName;
    public String cutEocdMd5;
    public ArrayList<ApkDownUrl> urlList;
}
